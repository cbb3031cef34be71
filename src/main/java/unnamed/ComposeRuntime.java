package unnamed;

import androidx.compose.ui.node.ComposeUiNode;

/** ComposeUiNode's companion (the layout-node factory and setters) under the name WatchMetricsUi uses. */
public final class ComposeRuntime {
   public static final ComposeUiNode.Companion INSTANCE = ComposeUiNode.Companion;

   private ComposeRuntime() {
   }
}
