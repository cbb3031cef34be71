package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.Collections;
import java.util.Locale;
import java.util.Map;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

/**
 * The Wear OS link settings. preferences holds, per watch, "link_address_<ID>" (the bonded
 * address a watch id was last reached at, both upper-cased with Locale.ROOT) and
 * "watch_token_<ADDRESS>" (the pairing secret, sealed by secrets). linkedAccounts holds, by device
 * id, the watch app's status as the last check found it (StatusEntry); linkState is its read-only
 * view.
 */
public final class WatchPreferences {
   public static final String FILE_NAME = "wearos_link";

   public final SharedPreferences preferences;
   /** The same preferences, under the name the session code reads. */
   public final SharedPreferences sharedPreferences;
   public final SecretProviderHolder secrets;
   public final MutableStateFlow<Map<String, StatusEntry>> linkedAccounts = StateFlowKt.MutableStateFlow(Collections.<String, StatusEntry>emptyMap());
   public final StateFlow<Map<String, StatusEntry>> linkState = linkedAccounts;

   public WatchPreferences(Context context, SecretProviderHolder secrets) {
      this.preferences = context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
      this.sharedPreferences = preferences;
      this.secrets = secrets;
   }

   /**
    * The id this phone gives in HELLO to the watch at address: the pairing token kept sealed under
    * "watch_token_<ADDRESS>", made on first use (16 random bytes as hex). A watch that allowed this
    * phone knows it by that token; a new token (after the device was removed) has to be allowed
    * again. watch names the link and does not change the token.
    */
   public synchronized String clientName(String watch, String address) {
      String key = "watch_token_" + address.toUpperCase(Locale.ROOT);
      String sealed = preferences.getString(key, null);
      if (sealed != null) {
         byte[] plain = secrets.decrypt(sealed);
         if (plain != null) {
            return new String(plain, StandardCharsets.US_ASCII);
         }
      }
      byte[] random = new byte[16];
      new SecureRandom().nextBytes(random);
      StringBuilder token = new StringBuilder(32);
      for (byte b : random) {
         token.append(String.format(Locale.ROOT, "%02x", b & 0xff));
      }
      String id = token.toString();
      preferences.edit().putString(key, secrets.encrypt(id.getBytes(StandardCharsets.US_ASCII))).apply();
      return id;
   }
}
