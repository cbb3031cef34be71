package unnamed;

import androidx.compose.ui.node.SemanticsModifierNode;
import androidx.compose.ui.semantics.SemanticsPropertyReceiver;

/**
 * A modifier node whose semantics are empty: applySemantics sets nothing on the receiver.
 */
public final class MessageObserver extends BaseLifecycleObserver implements SemanticsModifierNode {
    @Override // SemanticsModifierNode
    public final void applySemantics(SemanticsPropertyReceiver viewState) {
    }
}
