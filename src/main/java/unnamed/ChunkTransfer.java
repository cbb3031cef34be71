package unnamed;

import kotlin.coroutines.Continuation;

/**
 * Owner of the suspending transfer that ResumeState re-enters with the frame, which holds the
 * buffer, offsets and channel (the first argument is then unused). The suspend body itself is not
 * in the tree: nothing implements this.
 */
public interface ChunkTransfer {
   Object transfer(Object input, Continuation continuation);
}
