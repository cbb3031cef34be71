package unnamed;

import androidx.compose.ui.node.ComposeUiNode;

/** ComposeUiNode's companion (the layout node's constructor and setters) under its short name. */
public final class b30 {
   public static final ComposeUiNode.Companion d = ComposeUiNode.Companion;

   private b30() {
   }
}
