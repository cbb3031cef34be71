package unnamed;

import android.content.Context;
import androidx.core.app.NotificationManagerCompat;
import java.util.HashSet;
import java.util.Set;

/** Static bag (shortened name); this is its androidx.core notification member. */
public final class ci2 {
   private ci2() {
   }

   /**
    * NotificationManagerCompat.getEnabledListenerPackages(context), as a HashSet (the callers read
    * it as one).
    */
   public static Set a(Context context) {
      return new HashSet<>(NotificationManagerCompat.getEnabledListenerPackages(context));
   }
}
