package unnamed;

import android.content.Context;

/**
 * Binding 40: the Garmin assisted-GPS store. Its files live under the app's files directory
 * ("garmin-agps", made by MultiTask kind 26 from {@link #context}).
 */
public final class SettingsProvider {
   public final Context context;

   public SettingsProvider(Context context) {
      this.context = context;
   }
}
