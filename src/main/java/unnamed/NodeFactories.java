package unnamed;

import androidx.compose.ui.node.ComposeUiNode;

import kotlin.jvm.functions.Function0;

/** ComposeUiNode.Constructor: the factory the layout code creates its layout nodes with. */
public final class NodeFactories {
   public static final Function0<ComposeUiNode> layoutNode = ComposeUiNode.Companion.getConstructor();

   private NodeFactories() {
   }
}
