package unnamed;

import kotlin.comparisons.ComparisonsKt;

/** Kotlin's maxOf/minOf over comparable values, under the names SleepSessions calls. */
public final class Ranges {
   private Ranges() {
   }

   public static <T extends Comparable<? super T>> T max(T a, T b) {
      return ComparisonsKt.maxOf(a, b);
   }

   public static <T extends Comparable<? super T>> T min(T a, T b) {
      return ComparisonsKt.minOf(a, b);
   }
}
