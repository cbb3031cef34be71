package unnamed;

/**
 * resetBackoff runs the delegate Task and never returns normally. It rethrows whatever run threw,
 * or else a new DeviceException, unchecked through sneakyThrow.
 */
public final class ThrowingTask extends AppHelpers {
    public final Task delegate;

    public ThrowingTask(Task task) {
        this.delegate = task;
    }

    @Override // unnamed.AppHelpers
    public final void resetBackoff() {
        try {
            this.delegate.run();
            throw new DeviceException();
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
