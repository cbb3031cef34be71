/*
 * ViewModel with no state. Its constructor takes a SavedStateHandle but does not keep it.
 */
package unnamed;

import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

public final class ScopeWrapper extends ViewModel {
   public ScopeWrapper(SavedStateHandle handle) {
      super();
   }
}
