package unnamed;

import androidx.compose.runtime.Composer;
import androidx.lifecycle.ViewModelProvider;

/** The hiltViewModel() steps under this bag's names (see HiltViewModels). */
public final class ComposeHelpers {
   private ComposeHelpers() {
   }

   public static ViewModelProvider.Factory rememberViewModelFactory(ViewModelProvider.Factory delegate, Composer composer) {
      return HiltViewModels.hiltFactory(delegate, composer);
   }

   /** The root layout coordinates of {@code coordinates}' hierarchy. */
   public static androidx.compose.ui.layout.LayoutCoordinates rootOf(androidx.compose.ui.layout.LayoutCoordinates coordinates) {
      return androidx.compose.ui.layout.LayoutCoordinatesKt.findRootCoordinates(coordinates);
   }

   /** The layout node's companion (ComposeUiNode.Companion), read before a node is created. */
   public static final androidx.compose.ui.node.ComposeUiNode.Companion d = androidx.compose.ui.node.ComposeUiNode.Companion;
}
