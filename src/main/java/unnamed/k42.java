package unnamed;

import androidx.work.Logger;

/** WorkManager's Logger statics under their renamed name. */
public final class k42 {
   private k42() {
   }

   /** The tag WorkManager logs under for the given name (Logger.tagWithPrefix). */
   public static String f(String name) {
      return Logger.tagWithPrefix(name);
   }
}
