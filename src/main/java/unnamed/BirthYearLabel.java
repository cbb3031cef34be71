/*
 * A composable lambda: unless Compose lets it skip, it looks up the birth-year string resource and
 * passes it, with default arguments, to bw3.b.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import kotlin.Unit;

import tech.obdelix.openwatch.R;
import androidx.compose.ui.res.StringResources_androidKt;
import kotlin.jvm.functions.Function2;

/** The birth year field's label (ComposeSwitchLambda's id 13, moved into its own class). */
public final class BirthYearLabel implements Function2 {
   @Override
   public final Object invoke(Object p1, Object p2) {
      Unit unit = Unit.INSTANCE;
      Composer composer = (Composer)p1;
      int flags = ((Integer)p2).intValue();
      // Skips only when the low two change bits equal 2 and the composer is skipping; e.g. flags 2
      // while skipping takes the else branch, and flags 0 always runs the body.
      if ((flags & 3) != 2 || !composer.getSkipping()) {
         bw3.b(StringResources_androidKt.stringResource(R.string.body_profile_birth_year, composer, 0), null, 0L, 0L, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
      } else {
         composer.skipToGroupEnd();
      }

      return unit;
   }
}
