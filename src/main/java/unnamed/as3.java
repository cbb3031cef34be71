package unnamed;

import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.viewmodel.CreationExtras;

/** The hiltViewModel() steps under this bag's names (see HiltViewModels). */
public final class as3 {
   private as3() {
   }

   public static CreationExtras k(ViewModelStoreOwner owner) {
      return HiltViewModels.defaultExtras(owner);
   }

   public static ViewModelProvider.Factory l(ViewModelStoreOwner owner) {
      return HiltViewModels.defaultFactory(owner);
   }
}
