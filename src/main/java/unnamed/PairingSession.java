package unnamed;

import android.content.IntentSender;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.IntentSenderRequest;

/** One activity's registration of the companion-device chooser launcher. */
public final class PairingSession {
   public final ActivityResultLauncher<IntentSenderRequest> launcher;

   public PairingSession(ActivityResultLauncher<IntentSenderRequest> launcher) {
      this.launcher = launcher;
   }

   /** Shows the system chooser the IntentSender stands for. */
   public void launch(IntentSender sender) {
      this.launcher.launch(new IntentSenderRequest.Builder(sender).build());
   }

   /** Drops the registration; its activity no longer receives results. */
   public void close() {
      this.launcher.unregister();
   }
}
