/*
 * Wraps a throwable raised by a coroutine dispatcher, names the dispatcher and the coroutine
 * context in the message, and returns the wrapped throwable from getCause.
 */
package unnamed;

import kotlinx.coroutines.CoroutineDispatcher;

import kotlin.coroutines.CoroutineContext;

public final class CoroutineDispatchException extends Exception {
    public final Throwable cause;

    public CoroutineDispatchException(final Throwable cause, final CoroutineDispatcher dispatcher, final CoroutineContext context) {
        super("Coroutine dispatcher " + dispatcher + " threw an exception, context = " + context, cause);
        this.cause = cause;
    }

    @Override
    public final Throwable getCause() {
        return this.cause;
    }
}
