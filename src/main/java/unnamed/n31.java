package unnamed;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;
import kotlinx.coroutines.CoroutineScope;

/** Static bag (shortened name); this is its lifecycle member. */
public final class n31 {
   private n31() {
   }

   /** viewModel.viewModelScope. */
   public static CoroutineScope x(ViewModel viewModel) {
      return ViewModelKt.getViewModelScope(viewModel);
   }
}
