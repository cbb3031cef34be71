package unnamed;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Composable content blocks; {@link #kind} names the body. Kind 2, the one built here, is the
 * Health Connect setup screen's status card (SyncContentBody) with the permission request, the
 * Health Connect page and the back action.
 */
public final class rj implements Function2 {
   public final byte kind;
   public final Object arg0;
   public final Object arg1;
   public final Object arg2;
   public final Object arg3;

   /** Kind 2. */
   public rj(HealthConnectSetupUiState state, Function0 onRequestPermissions, Function0 onOpenHealthConnect, Function0 onBack, byte kind) {
      this.kind = kind;
      this.arg0 = state;
      this.arg1 = onRequestPermissions;
      this.arg2 = onOpenHealthConnect;
      this.arg3 = onBack;
   }

   @Override
   public final Object invoke(Object first, Object second) {
      Composer composer = (Composer) first;
      int changed = (Integer) second;
      // Kind 2 is the only kind built here: the card.
      if ((changed & 3) != 2 || !composer.getSkipping()) {
         SetupScreenJoinsKt.healthConnectStatusCard((HealthConnectSetupUiState) arg0, (Function0) arg1, (Function0) arg2,
               (Function0) arg3, composer);
      } else {
         composer.skipToGroupEnd();
      }
      return Unit.INSTANCE;
   }
}
