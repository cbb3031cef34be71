package unnamed;

import androidx.compose.runtime.Composer;
import androidx.lifecycle.ViewModelProvider;

/** The hiltViewModel() steps under this bag's names (see HiltViewModels). */
public final class FactoryHelpers {
   private FactoryHelpers() {
   }

   public static ViewModelProvider.Factory rememberFactory(ViewModelProvider.Factory delegate, Composer composer) {
      return HiltViewModels.hiltFactory(delegate, composer);
   }
}
