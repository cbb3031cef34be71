/*
 * Performs an activity's one-time dependency injection when its context becomes available, with
 * kind telling which activity class the stored object is. onContextAvailable casts the object,
 * tests and sets its injected flag so a repeated callback does nothing, and for MainActivity
 * copies four values out of the component that provide returns.
 */
package unnamed;

import android.content.Context;
import androidx.activity.contextaware.OnContextAvailableListener;

import tech.obdelix.openwatch.HealthConnectOnboardingActivity;
import tech.obdelix.openwatch.MainActivity;

/**
 * An injected activity's injection, run once when its context is available (before onCreate).
 * Kind 1: HealthConnectOnboardingActivity (nothing to inject); kind 2: MainActivity.
 */
public final class ContextListener implements OnContextAvailableListener {
   /**
    * Typed Object so one listener serves both activities; a kind that disagrees with the object's
    * runtime class fails with ClassCastException.
    */
   public final Object activity;
   public final byte kind;

   public ContextListener(Object activity, byte kind) {
      this.activity = activity;
      this.kind = kind;
   }

   @Override
   public void onContextAvailable(Context context) {
      switch (this.kind) {
         case 1: {
            HealthConnectOnboardingActivity activity = (HealthConnectOnboardingActivity)this.activity;
            if (!activity.injected) {
               activity.injected = true;
               // The returned component is discarded, so this activity receives no fields.
               activity.provide();
            }
            return;
         }
         case 2: {
            MainActivity activity = (MainActivity)this.activity;
            if (!activity.injected) {
               activity.injected = true;
               AppComponent component = (AppComponent)activity.provide();
               activity.preferences = (BodyProfilePrefs)component.bodyProfilePrefsProvider.get();
               activity.healthConnect = (HealthConnectRepository)component.healthConnectRepositoryProvider.get();
               activity.weightFormatter = (WeightFormatter)component.weightFormatterProvider.get();
               activity.companionDevicePairing = (CompanionPairing)component.companionPairingProvider.get();
            }
            return;
         }
         default:
            // Any other kind fails at the first callback, with the kind in the message.
            throw new IllegalStateException("ContextListener kind " + this.kind);
      }
   }
}
