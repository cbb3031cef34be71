package unnamed;

import androidx.lifecycle.ViewModel;

/** Clears a view model the way its store does (the library keeps the member internal). */
public final class ViewModels {
   private ViewModels() {
   }

   public static void clear(ViewModel model) {
      model.clear$lifecycle_viewmodel_release();
   }
}
