package unnamed;

import androidx.compose.runtime.Composer;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.viewmodel.CreationExtras;

import kotlin.reflect.KClass;
import kotlinx.coroutines.CoroutineScope;

/** The hiltViewModel() steps under this bag's names (see HiltViewModels), and viewModelScope. */
public final class ViewModels {
   private ViewModels() {
   }

   public static <VM extends ViewModel> VM obtain(KClass<VM> modelClass, ViewModelStoreOwner owner, ViewModelProvider.Factory factory,
         CreationExtras extras, Composer composer) {
      return HiltViewModels.viewModel(modelClass, owner, factory, extras, composer);
   }

   public static <VM extends ViewModel> VM resolve(KClass<VM> modelClass, ViewModelStoreOwner owner, ViewModelProvider.Factory factory,
         CreationExtras extras, Composer composer) {
      return HiltViewModels.viewModel(modelClass, owner, factory, extras, composer);
   }

   /** viewModelScope. */
   public static CoroutineScope scopeOf(ViewModel viewModel) {
      return androidx.lifecycle.ViewModelKt.getViewModelScope(viewModel);
   }
}
