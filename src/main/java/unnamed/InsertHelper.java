package unnamed;

import androidx.compose.runtime.Composer;
import androidx.lifecycle.ViewModelProvider;

/** Compose member of this bag: Hilt's view-model factory over the owner's default (see HiltViewModels). */
public class InsertHelper {
   public static ViewModelProvider.Factory rememberFactory(ViewModelProvider.Factory delegate, Composer composer) {
      return HiltViewModels.hiltFactory(delegate, composer);
   }
}
