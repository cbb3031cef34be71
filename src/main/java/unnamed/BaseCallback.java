package unnamed;

import kotlin.ranges.RangesKt;

/** Static bag: Kotlin range helpers. */
public final class BaseCallback {
   private BaseCallback() {
   }

   /** coerceIn: value limited to [min, max]. */
   public static int clamp(int value, int min, int max) {
      return RangesKt.coerceIn(value, min, max);
   }

   /** A FIT timestamp (seconds since 1989-12-31 UTC) as an instant (ExerciseTypeMappingKt). */
   public static java.time.Instant toInstant(long fitSeconds) {
      return FitPayloadKt.fitInstant(fitSeconds);
   }
}
