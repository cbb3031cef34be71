/*
 * Holds two back-handling dispatchers, of which either may be null, and refuses construction when
 * both are null.
 */
package unnamed;

import androidx.activity.OnBackPressedDispatcher;

public final class BackDispatchers {
    public final WearDataHolder navigationDispatcher;
    public final OnBackPressedDispatcher onBackPressedDispatcher;

    public BackDispatchers(WearDataHolder wearDataHolder, OnBackPressedDispatcher backInvoker) {
        this.navigationDispatcher = wearDataHolder;
        this.onBackPressedDispatcher = backInvoker;
        // Picks the holder when present and the back invoker otherwise, so the test is null only
        // when both arguments are null.
        if ((wearDataHolder == null ? backInvoker : wearDataHolder) == null) {
            Logger.fail("At least one dispatcher (NavigationEventDispatcher or OnBackPressedDispatcher) must be non-null.");
            throw null;
        }
    }
}
