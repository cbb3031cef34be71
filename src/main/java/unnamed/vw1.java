package unnamed;

import androidx.compose.ui.node.ComposeUiNode;

import kotlin.jvm.functions.Function0;

/** W is the layout-node factory that createNode takes (ComposeUiNode.Companion.getConstructor()). */
public final class vw1 {
   public static final Function0<ComposeUiNode> W = ComposeUiNode.Companion.getConstructor();

   private vw1() {
   }
}
