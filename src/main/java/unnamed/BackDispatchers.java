package unnamed;

public final class BackDispatchers {
    public final WearDataHolder navigationDispatcher;
    public final BackInvoker onBackPressedDispatcher;

    public BackDispatchers(WearDataHolder wearDataHolder, BackInvoker backInvoker) {
        this.navigationDispatcher = wearDataHolder;
        this.onBackPressedDispatcher = backInvoker;
        if ((wearDataHolder == null ? backInvoker : wearDataHolder) == null) {
            Logger.fail("At least one dispatcher (NavigationEventDispatcher or OnBackPressedDispatcher) must be non-null.");
            throw null;
        }
    }
}
