package unnamed;

import androidx.compose.runtime.Composer;
import androidx.lifecycle.ViewModelProvider;

/** The hiltViewModel() steps under this bag's names (see HiltViewModels). */
public final class ViewModelFactories {
   private ViewModelFactories() {
   }

   public static ViewModelProvider.Factory forOwner(ViewModelProvider.Factory delegate, Composer composer) {
      return HiltViewModels.hiltFactory(delegate, composer);
   }
}
