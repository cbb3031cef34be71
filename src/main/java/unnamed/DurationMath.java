package unnamed;

import kotlin.time.DurationKt;
import kotlin.time.DurationUnit;

/** Static bag: kotlin.time's Duration builders (a Duration is its raw long from Java). */
public final class DurationMath {
   private DurationMath() {
   }

   public static long toDuration(int value, DurationUnit unit) {
      return DurationKt.toDuration(value, unit);
   }

   public static long toDuration(long value, DurationUnit unit) {
      return DurationKt.toDuration(value, unit);
   }
}
