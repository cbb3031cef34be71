/*
 * Three static forwarders to HiltViewModels: defaultFactory and factorySource both return
 * HiltViewModels.defaultFactory(owner), and defaultExtras returns
 * HiltViewModels.defaultExtras(owner).
 */
package unnamed;

import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.viewmodel.CreationExtras;

/** The hiltViewModel() steps under this bag's names (see HiltViewModels). */
public final class OwnerDefaults {
   private OwnerDefaults() {
   }

   public static ViewModelProvider.Factory defaultFactory(ViewModelStoreOwner owner) {
      return HiltViewModels.defaultFactory(owner);
   }

   /**
    * Gives the same factory as defaultFactory, so callers may use either name.
    */
   public static ViewModelProvider.Factory factorySource(ViewModelStoreOwner owner) {
      return HiltViewModels.defaultFactory(owner);
   }

   public static CreationExtras defaultExtras(ViewModelStoreOwner owner) {
      return HiltViewModels.defaultExtras(owner);
   }
}
