/*
 * Two shared continuations that differ by kind. Kind 0 (COMPLETED_INSTANCE) throws
 * IllegalStateException from getContext and resumeWith, using its toString text as the message.
 * Kind 1 (RETURNING_INSTANCE) reports the empty coroutine context and ignores every result it is
 * resumed with.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.coroutines.Continuation;

public final class EmptyContinuation implements Continuation {
    public static final EmptyContinuation COMPLETED_INSTANCE;
    public static final EmptyContinuation RETURNING_INSTANCE;

    public final byte kind;

    static {
        COMPLETED_INSTANCE = new EmptyContinuation((byte) 0);
        RETURNING_INSTANCE = new EmptyContinuation((byte) 1);
    }

    public EmptyContinuation(byte kind) {
        this.kind = kind;
    }

    @Override
    public final CoroutineContext getContext() {
        switch (this.kind) {
            case 0:
                // Any use of a finished continuation is an error, reported with the same text
                // toString returns.
                throw new IllegalStateException((String) toString());
            default:
                return EmptyCoroutineContext.INSTANCE;
        }
    }


    private final void consume(Object result) {
    }

    @Override
    public final void resumeWith(Object result) {
        switch (this.kind) {
            case 0:
                throw new IllegalStateException((String) toString());
            default:
                return;

        }
    }


    @Override
    public String toString() {
        switch (this.kind) {
            case 0:
                return "This continuation is already complete";
            default:
                return super.toString();
        }
    }
}
