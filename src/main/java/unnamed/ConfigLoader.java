package unnamed;

import android.content.Context;

/**
 * Binding 92 of the app graph (ServiceProvider). Nothing reads it yet; it keeps what the graph hands it.
 */
public final class ConfigLoader {
   public final Context context;

   public ConfigLoader(Context context) {
      this.context = context;
   }
}
