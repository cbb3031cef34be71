// Stand-in for the app's first-party OpenLink arrays (their shipped values are not in the tree):
// a Robolectric shadow of Resources that lists one test package and its signer, keytool-style.
package unnamed;

import static org.robolectric.util.reflector.Reflector.reflector;

import android.content.res.Resources;

import java.security.MessageDigest;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowResources;
import org.robolectric.util.reflector.Direct;
import org.robolectric.util.reflector.ForType;

@Implements(Resources.class)
public class FirstPartyResources extends ShadowResources {
   public static final String PACKAGE = "com.example.first";
   public static final byte[] CERTIFICATE = {7, 7, 7, 7};

   @RealObject
   private Resources real;

   @Implementation
   protected String[] getStringArray(int id) throws Exception {
      if (id == tech.obdelix.openwatch.R.array.openlink_first_party_packages) {
         return new String[] {PACKAGE};
      }
      if (id == tech.obdelix.openwatch.R.array.openlink_known_signers) {
         // Upper case with ':' between bytes, as keytool prints a SHA-256 fingerprint.
         StringBuilder signer = new StringBuilder();
         for (byte b : MessageDigest.getInstance("SHA-256").digest(CERTIFICATE)) {
            signer.append(signer.length() == 0 ? "" : ":").append(String.format("%02X", b));
         }
         return new String[] {signer.toString()};
      }
      return reflector(ResourcesReflector.class, this.real).getStringArray(id);
   }

   @ForType(Resources.class)
   interface ResourcesReflector {
      @Direct
      String[] getStringArray(int id);
   }
}
