/*
 * Tells whether a package is installed by probing the PackageManager, which is taken once from the
 * given context.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageManager;

/** Whether an OpenLink client package is installed on this device. */
public final class OpenLinkPackageChecker {
   public final PackageManager packageManager;

   public OpenLinkPackageChecker(Context context) {
      this.packageManager = context.getPackageManager();
   }

   /**
    * Flags 0 request no extra package details; only NameNotFoundException yields FALSE, and the
    * result is never null.
    */
   public Boolean isInstalled(String packageName) {
      try {
         this.packageManager.getPackageInfo(packageName, 0);
         return Boolean.TRUE;
      } catch (PackageManager.NameNotFoundException e) {
         return Boolean.FALSE;
      }
   }
}
