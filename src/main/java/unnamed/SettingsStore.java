package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The Garmin notification settings (enabled, disclosure accepted, allowed-only, hide sensitive
 * content). They live in the app's shared "openwatch_prefs" file: the code names no file of
 * their own.
 */
public final class SettingsStore {
   public static final Companion Companion = new Companion();

   public final SharedPreferences preferences;

   public SettingsStore(Context context) {
      this.preferences = context.getSharedPreferences("openwatch_prefs", Context.MODE_PRIVATE);
   }

   /** The Kotlin companion the graph touches before it builds the store (case 37). */
   public static final class Companion {
      private Companion() {
      }
   }
}
