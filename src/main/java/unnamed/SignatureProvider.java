/*
 * Returns the signing signatures of a named package. getPackageInfo throws NameNotFoundException
 * when no such package is installed.
 */
package unnamed;

import android.content.pm.PackageManager;
import android.content.pm.Signature;

public final class SignatureProvider extends WorkSpecMigration {
   @Override
   public final Signature[] getSignatures(PackageManager manager, String packageName) throws PackageManager.NameNotFoundException {
      // 64 is PackageManager.GET_SIGNATURES
      return manager.getPackageInfo(packageName, 64).signatures;
   }

   /**
    * kind is passed unchanged to WorkSpecMigration.
    */
   public SignatureProvider(byte kind) {
      super(kind);
   }
}
