package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.res.StringResources_androidKt;

/** Compose members of this bag: stringResource(id) (Q) and with format arguments (R). */
public final class UnsignedUtil {
   private UnsignedUtil() {
   }

   public static String Q(int id, Composer composer) {
      return StringResources_androidKt.stringResource(id, composer, 0);
   }

   public static String R(int id, Object[] formatArgs, Composer composer) {
      return StringResources_androidKt.stringResource(id, formatArgs, composer, 0);
   }
}
