package unnamed;

import android.content.Context;

import java.io.File;

/**
 * Binding 40: the Garmin assisted-GPS store. Its files live under the app's files directory
 * ("garmin-agps", made by MultiTask kind 26 from {@link #context}).
 */
public final class SettingsProvider {
   public final Context context;

   public SettingsProvider(Context context) {
      this.context = context;
   }

   /**
    * The source a watch link answers the watch's assisted-GPS requests from: it gives the store's
    * directory (made when missing). The code names no file in it: which file serves a request is
    * the link's choice.
    */
   public final Supplier2<Object> g() {
      return () -> {
         File dir = new File(this.context.getFilesDir(), "garmin-agps");
         dir.mkdirs();
         return dir;
      };
   }
}
