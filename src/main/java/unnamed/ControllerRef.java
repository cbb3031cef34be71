package unnamed;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

/**
 * Result callbacks bound to one object (invoker), told apart by kind. Kind 3: the companion-device
 * chooser's result, handed to the CompanionPairing.
 */
public final class ControllerRef implements ActivityResultCallback<ActivityResult> {
   public final Object invoker;
   public final byte kind;

   public ControllerRef(Object invoker, byte kind) {
      this.invoker = invoker;
      this.kind = kind;
   }

   @Override
   public void onActivityResult(ActivityResult result) {
      if (this.kind != 3) {
         throw new IllegalStateException("ControllerRef kind " + this.kind + " takes no activity result");
      }
      ((CompanionPairing) this.invoker).onResult(result);
   }
}
