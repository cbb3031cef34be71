package unnamed;

public final class ComponentSupplier implements InstanceProvider {
    @Override
    public final Object get() {
        MainThreadPendingGuard guard = new MainThreadPendingGuard();
        return guard;
    }
}
