package unnamed;

import android.os.Bundle;
import android.view.accessibility.AccessibilityNodeInfo;
import android.view.accessibility.AccessibilityNodeProvider;

import java.util.List;

/**
 * Adapts the platform provider to delegate. Results arrive as NodeInfoWrapper and are unwrapped; a
 * null wrapper becomes a null node.
 */
public final class AccessibilityNodeProviderAdapter extends AccessibilityNodeProvider {
    public final TypedHolder delegate;

    public AccessibilityNodeProviderAdapter(TypedHolder typedHolder) {
        this.delegate = typedHolder;
    }

    @Override
    public final void addExtraDataToAccessibilityNodeInfo(int i, AccessibilityNodeInfo accessibilityNodeInfo, String str, Bundle bundle) {
        NodeInfoWrapper wrapper = new NodeInfoWrapper(accessibilityNodeInfo);
        this.delegate.handleEvent(i, wrapper, str, bundle);
    }

    @Override
    public final AccessibilityNodeInfo createAccessibilityNodeInfo(int i) {
        NodeInfoWrapper wrapper = this.delegate.getSession(i);
        if (wrapper == null) {
            return null;
        }
        return wrapper.nodeInfo;
    }

    @Override
    public final List findAccessibilityNodeInfosByText(String str, int i) {
        // Text search always returns null, so nothing is ever found by text through this provider.
        return null;
    }

    @Override
    public final AccessibilityNodeInfo findFocus(int i) {
        NodeInfoWrapper wrapper = this.delegate.getItem(i);
        if (wrapper == null) {
            return null;
        }
        return wrapper.nodeInfo;
    }

    @Override
    public final boolean performAction(int i, int i2, Bundle bundle) {
        return this.delegate.performAction2(i, i2, bundle);
    }
}
