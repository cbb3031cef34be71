package unnamed;

import android.content.Context;

import java.util.Set;

/** The packages allowed as notification listeners (androidx.core's NotificationManagerCompat, as a HashSet). */
public final class NotificationAccess {
   private NotificationAccess() {
   }

   public static Set enabledListenerPackages(Context context) {
      return ci2.a(context);
   }
}
