package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The body profile as OpenLink serves it: source is the app's profile (BodyProfilePrefs), state
 * the OpenLink prefs holding when a client last changed it (updated_at).
 */
public final class OpenLinkTrustStore {
   public final BodyProfilePrefs source;
   public final SharedPreferences state;

   public OpenLinkTrustStore(BodyProfilePrefs source, SharedPreferences state) {
      this.source = source;
      this.state = state;
   }

   public OpenLinkTrustStore(Context context, BodyProfilePrefs source) {
      this(source, context.getSharedPreferences("openlink_profile", Context.MODE_PRIVATE));
   }
}
