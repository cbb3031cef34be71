package unnamed;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.DelayKt;

/**
 * kotlinx.coroutines' awaitCancellation under the name its frame (ResumeSuspendState) calls.
 */
public final class Suspension {
    private Suspension() {
    }

    public static Object suspend(Continuation continuation) {
        return DelayKt.awaitCancellation(continuation);
    }
}
