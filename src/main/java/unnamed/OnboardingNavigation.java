/*
 * Click action bound to the onboarding activity, where kind picks the target. Kind 0 opens the
 * main screen and closes onboarding; any other kind opens the permissions rationale on top of it.
 */
package unnamed;

import kotlin.Unit;
import android.content.Intent;

import tech.obdelix.openwatch.HealthConnectOnboardingActivity;
import tech.obdelix.openwatch.MainActivity;
import tech.obdelix.openwatch.PermissionsRationaleActivity;
import kotlin.jvm.functions.Function0;

public final class OnboardingNavigation implements Function0 {
   public final byte kind;
   public final HealthConnectOnboardingActivity activity;

   public OnboardingNavigation(HealthConnectOnboardingActivity activity, byte kind) {
      this.kind = kind;
      this.activity = activity;
   }

   @Override
   public final Object invoke() {
      byte kind = this.kind;
      Unit unit = Unit.INSTANCE;
      HealthConnectOnboardingActivity activity = this.activity;
      Intent intent;
      int requestCode;
      switch(kind) {
         case 0:
            requestCode = HealthConnectOnboardingActivity.REQUEST_CODE;
            intent = new Intent(activity, MainActivity.class);
            intent.setFlags(603979776);
            activity.startActivity(intent);
            // Finishing removes onboarding from the back stack, so Back from the main screen does
            // not return here.
            activity.finish();
            break;
         default:
            requestCode = HealthConnectOnboardingActivity.REQUEST_CODE;
            intent = new Intent(activity, PermissionsRationaleActivity.class);
            // The onboarding activity stays open, so Back from the rationale returns to it.
            activity.startActivity(intent);
      }

      return unit;
   }
}
