package unnamed;

import androidx.compose.runtime.Composer;
import androidx.lifecycle.ViewModelProvider;

/** Compose member of this bag: Hilt's view-model factory over the owner's default (see HiltViewModels). */
public class InsertHelper {
   public static ViewModelProvider.Factory rememberFactory(ViewModelProvider.Factory delegate, Composer composer) {
      return HiltViewModels.hiltFactory(delegate, composer);
   }

   /**
    * The signer fingerprint OpenLink labels a client with: SHA-256 of each signature, as lower-case
    * hex, in sorted order joined by ','. With one signer it is that certificate's digest, the same
    * form as the certificate-history digests. Null when there are no signatures.
    */
   public static String fingerprint(android.content.pm.Signature[] signatures) {
      if (signatures.length == 0) {
         return null;
      }
      java.util.TreeSet<String> digests = new java.util.TreeSet<>();
      try {
         for (android.content.pm.Signature signature : signatures) {
            byte[] hash = java.security.MessageDigest.getInstance("SHA-256").digest(signature.toByteArray());
            StringBuilder hex = new StringBuilder(hash.length * 2);
            for (byte b : hash) {
               hex.append(String.format("%02x", b));
            }
            digests.add(hex.toString());
         }
      } catch (java.security.NoSuchAlgorithmException e) {
         return null;
      }
      return String.join(",", digests);
   }
}
