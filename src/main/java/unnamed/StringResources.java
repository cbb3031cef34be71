package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.res.StringResources_androidKt;

/** stringResource under this bag's names. */
public final class StringResources {
   private StringResources() {
   }

   public static String getString(int id, Composer composer) {
      return StringResources_androidKt.stringResource(id, composer, 0);
   }

   public static String Q(int id, Composer composer) {
      return StringResources_androidKt.stringResource(id, composer, 0);
   }

   public static String R(int id, Object[] formatArgs, Composer composer) {
      return StringResources_androidKt.stringResource(id, formatArgs, composer, 0);
   }
}
