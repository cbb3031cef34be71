package unnamed;

import androidx.compose.ui.node.ComposeUiNode;

import kotlin.jvm.functions.Function0;

/** ComposeUiNode.Constructor (the layout-node factory) under the name WatchMetricsUi uses. */
public final class ViewModelBase {
   public static final Function0<ComposeUiNode> constructor = ComposeUiNode.Companion.getConstructor();

   private ViewModelBase() {
   }
}
