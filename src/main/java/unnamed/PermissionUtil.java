/*
 * A static wrapper over ContextCompat's self-permission check, returning its granted or denied
 * code unchanged.
 */
package unnamed;

import android.content.Context;

import androidx.core.content.ContextCompat;

/** Permission checks, forwarded to androidx core. */
public final class PermissionUtil {
   private PermissionUtil() {
   }

   public static int checkSelfPermission(Context context, String permission) {
      return ContextCompat.checkSelfPermission(context, permission);
   }
}
