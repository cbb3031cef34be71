package unnamed;

import androidx.compose.runtime.Composer;
import androidx.lifecycle.ViewModelProvider;

/** The hiltViewModel() steps under this bag's names (see HiltViewModels). */
public final class vk0 {
   private vk0() {
   }

   public static ViewModelProvider.Factory R(ViewModelProvider.Factory delegate, Composer composer) {
      return HiltViewModels.hiltFactory(delegate, composer);
   }
}
