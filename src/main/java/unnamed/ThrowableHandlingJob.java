/*
 * Coroutine job that sends any exception it handles to the coroutine exception handler for its
 * context.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineExceptionHandlerKt;

public class ThrowableHandlingJob extends BaseCoroutineJob {
    public ThrowableHandlingJob(CoroutineContext context, boolean active) {
        super(context, active);
    }

    @Override
    public final boolean handleJobException(Throwable throwable) {
        // Returning true tells the base job the exception was handled.
        CoroutineExceptionHandlerKt.handleCoroutineException(this.context, throwable);
        return true;
    }
}
