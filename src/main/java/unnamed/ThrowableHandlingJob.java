package unnamed;

import kotlin.coroutines.CoroutineContext;

public class ThrowableHandlingJob extends BaseCoroutineJob {
    public ThrowableHandlingJob(CoroutineContext context, boolean active) {
        super(context, active);
    }

    @Override
    public final boolean handleJobException(Throwable throwable) {
        // Returning true tells the base job that the exception was handled here.
        f22.W(this.context, throwable);
        return true;
    }
}
