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

   /**
    * Encodes the player state for the watch (WatchLink.sendPlayerState). The code holds no layout
    * for the watch's music-state message: the encoder is supplied here, and while none is the state
    * is not sent (null).
    */
   public static volatile kotlin.jvm.functions.Function1<PlayerState, byte[]> playerStateEncoder;

   @androidx.annotation.Nullable
   public static byte[] encode(PlayerState state) {
      kotlin.jvm.functions.Function1<PlayerState, byte[]> encoder = playerStateEncoder;
      return encoder == null ? null : encoder.invoke(state);
   }

   /** The merged class's kind; subclasses (LogLevel) are built with theirs. */
   public final byte kind;

   public InsertHelper() {
      this.kind = 0;
   }

   public InsertHelper(byte kind) {
      this.kind = kind;
   }
}
