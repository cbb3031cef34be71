package unnamed;

import androidx.compose.runtime.Composer;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.viewmodel.CreationExtras;

import kotlin.reflect.KClass;

/** Clears a view model the way its store does (the library keeps the member internal). */
public final class ViewModels {
   private ViewModels() {
   }

   public static void clear(ViewModel model) {
      model.clear$lifecycle_viewmodel_release();
   }

   /** The owner's view model of {@code modelClass}, made by {@code factory} at first use (hiltViewModel's last step). */
   public static <VM extends ViewModel> VM resolve(KClass<VM> modelClass, ViewModelStoreOwner owner, ViewModelProvider.Factory factory,
         CreationExtras extras, Composer composer) {
      return HiltViewModels.viewModel(modelClass, owner, factory, extras, composer);
   }
}
