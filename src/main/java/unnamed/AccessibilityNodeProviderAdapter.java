/*
 * Exposes an AccessibilityNodeProviderCompat through the platform AccessibilityNodeProvider API,
 * so the framework can query it directly. Platform nodes passed in are wrapped with
 * AccessibilityNodeInfoCompat.wrap before the delegate sees them. Node ids, action codes and
 * bundles pass through unchanged.
 */
package unnamed;

import android.os.Bundle;
import android.view.accessibility.AccessibilityNodeInfo;
import android.view.accessibility.AccessibilityNodeProvider;

import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;
import androidx.core.view.accessibility.AccessibilityNodeProviderCompat;
import java.util.List;

/**
 * Adapts the platform provider to delegate. Results arrive as AccessibilityNodeInfoCompat and are unwrapped; a
 * null wrapper becomes a null node.
 */
public final class AccessibilityNodeProviderAdapter extends AccessibilityNodeProvider {
    /**
     * Receives every forwarded call; it is set once in the constructor.
     */
    public final AccessibilityNodeProviderCompat delegate;

    public AccessibilityNodeProviderAdapter(AccessibilityNodeProviderCompat typedHolder) {
        this.delegate = typedHolder;
    }

    @Override
    public final void addExtraDataToAccessibilityNodeInfo(int i, AccessibilityNodeInfo accessibilityNodeInfo, String str, Bundle bundle) {
        AccessibilityNodeInfoCompat wrapper = AccessibilityNodeInfoCompat.wrap(accessibilityNodeInfo);
        this.delegate.addExtraDataToAccessibilityNodeInfo(i, wrapper, str, bundle);
    }

    @Override
    public final AccessibilityNodeInfo createAccessibilityNodeInfo(int i) {
        // The delegate builds the node for virtual view id i. A null from the delegate reaches the
        // framework as null instead of failing on unwrap.
        AccessibilityNodeInfoCompat wrapper = this.delegate.createAccessibilityNodeInfo(i);
        if (wrapper == null) {
            return null;
        }
        return wrapper.unwrap();
    }

    @Override
    public final List findAccessibilityNodeInfosByText(String str, int i) {
        return null;
    }

    @Override
    public final AccessibilityNodeInfo findFocus(int i) {
        AccessibilityNodeInfoCompat wrapper = this.delegate.findFocus(i);
        if (wrapper == null) {
            return null;
        }
        return wrapper.unwrap();
    }

    @Override
    public final boolean performAction(int i, int i2, Bundle bundle) {
        // The delegate gets the view id, action code and arguments with no translation. Its
        // boolean, which tells the framework whether action i2 on view i was handled, is returned
        // as is.
        return this.delegate.performAction(i, i2, bundle);
    }
}
