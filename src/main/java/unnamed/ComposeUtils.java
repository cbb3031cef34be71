package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.res.StringResources_androidKt;

/** Compose members of this bag: stringResource and updateChangedFlags. */
public final class ComposeUtils {
   private ComposeUtils() {
   }

   public static String stringResource(int id, Composer composer) {
      return StringResources_androidKt.stringResource(id, composer, 0);
   }

   public static int updateChangedFlags(int flags) {
      return RecomposeScopeImplKt.updateChangedFlags(flags);
   }
}
