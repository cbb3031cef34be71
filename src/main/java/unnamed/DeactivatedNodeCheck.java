package unnamed;

import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.node.LayoutNode;

import kotlin.Unit;

/**
 * SwitchFunction's opcode 10, moved here (SwitchFunction cannot compile whole): the layout-node
 * apply check. Only a LayoutNode can be flagged as deactivated. Other node types pass without
 * logging, and a deactivated node is logged but not rejected.
 */
public final class DeactivatedNodeCheck implements ValueCallback {
    @Override
    public final Object invoke(final Object o) {
        final Unit instance = Unit.INSTANCE;
        final ComposeUiNode o2 = (ComposeUiNode)o;
        Object instance2;
        if (o2 instanceof LayoutNode) {
            instance2 = o2;
        }
        else {
            instance2 = null;
        }
        if (instance2 != null && ((LayoutNode)instance2).isDeactivated()) {
            Logger.error("Apply is called on deactivated node " + o2);
        }
        return instance;
    }
}
