package unnamed;

import androidx.lifecycle.ViewModel;

/** androidx.lifecycle.ViewModel under its shortened name (PermissionViewModel extends it). */
public abstract class l74 extends ViewModel {
   protected l74() {
      super();
   }
}
