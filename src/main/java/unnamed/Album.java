package unnamed;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import kotlinx.coroutines.CoroutineScope;

/** Lifecycle's viewModelScope under the name WatchActionTask's kinds call it by. */
public final class Album {
   private Album() {
   }

   public static CoroutineScope getViewModelScope(ViewModel viewModel) {
      return ViewModelKt.getViewModelScope(viewModel);
   }
}
