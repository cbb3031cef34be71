package unnamed;

import androidx.lifecycle.ViewModel;

/**
 * What an injected activity keeps across configuration changes (Hilt's saved-state handle holder,
 * kept in the activity's ViewModelStore): owner is the creation extras of the first instance,
 * dropped (set to null) when an instance is destroyed so the holder no longer refers to it.
 */
public final class RetainedComponent extends ViewModel {
   public Object owner;

   public RetainedComponent() {
   }
}
