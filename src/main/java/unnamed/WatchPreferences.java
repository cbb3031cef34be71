package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Collections;
import java.util.Set;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

/**
 * The Wear OS link settings. preferences holds, per watch, "link_address_<ID>" (the bonded
 * address a watch id was last reached at, both upper-cased with Locale.ROOT) and
 * "watch_token_<ADDRESS>" (the pairing secret, sealed by secrets). linkedAccounts holds the ids
 * of the accounts whose link state is cached in this process; linkState is its read-only view.
 */
public final class WatchPreferences {
   public static final String FILE_NAME = "wearos_link";

   public final SharedPreferences preferences;
   /** The same preferences, under the name the session code reads. */
   public final SharedPreferences sharedPreferences;
   public final SecretProviderHolder secrets;
   public final MutableStateFlow<Set<String>> linkedAccounts = StateFlowKt.MutableStateFlow(Collections.<String>emptySet());
   public final StateFlow<Set<String>> linkState = linkedAccounts;

   public WatchPreferences(Context context, SecretProviderHolder secrets) {
      this.preferences = context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
      this.sharedPreferences = preferences;
      this.secrets = secrets;
   }
}
