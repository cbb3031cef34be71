package unnamed;

import androidx.compose.runtime.Composer;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.viewmodel.CreationExtras;

import kotlin.reflect.KClass;

/** The hiltViewModel() steps under this bag's names (see HiltViewModels). */
public final class vr3 {
   private vr3() {
   }

   public static <VM extends ViewModel> VM n(KClass<VM> modelClass, ViewModelStoreOwner owner, ViewModelProvider.Factory factory,
         CreationExtras extras, Composer composer) {
      return HiltViewModels.viewModel(modelClass, owner, factory, extras, composer);
   }
}
