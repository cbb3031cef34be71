package unnamed;

import kotlin.ranges.RangesKt;

/**
 * Range helpers.
 */
public final class RangeUtils {
   private RangeUtils() {
   }

   /** value limited to [min, max] (Kotlin's coerceIn). */
   public static float clamp(float value, float min, float max) {
      return RangesKt.coerceIn(value, min, max);
   }
}
