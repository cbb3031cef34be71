package unnamed;

import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.viewmodel.CreationExtras;

/** The hiltViewModel() steps under this bag's names (see HiltViewModels). */
public final class StoreOwners {
   private StoreOwners() {
   }

   public static ViewModelProvider.Factory factorySource(ViewModelStoreOwner owner) {
      return HiltViewModels.defaultFactory(owner);
   }

   public static CreationExtras creationExtras(ViewModelStoreOwner owner) {
      return HiltViewModels.defaultExtras(owner);
   }
}
