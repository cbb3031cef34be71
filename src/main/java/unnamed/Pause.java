/*
 * Value type for one paused interval. It holds a start and an end time, and equality and hashing
 * are both computed from the two values.
 */
package unnamed;

/**
 * One paused interval. Times in ms.
 */
public final class Pause {
   public final long startMillis;

   public final long endMillis;

   public Pause(long startMillis, long endMillis) {
      this.startMillis = startMillis;
      this.endMillis = endMillis;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof Pause)) {
         return false;
      } else {
         Pause that = (Pause) other;
         // Two pauses are equal only when both ends match, so (1000, 2000) differs from (1000,
         // 2500).
         if (this.startMillis != that.startMillis) {
            return false;
         }
         return this.endMillis == that.endMillis;
      }
   }

   @Override
   public final String toString() {
      return "Pause(startMillis=" + this.startMillis + ", endMillis=" + this.endMillis + ")";
   }

   @Override
   public final int hashCode() {
      // Computes 31 * hash(start) + hash(end), which uses the same fields as equals and so stays
      // consistent with it.
      return Long.hashCode(this.startMillis) * 31 + Long.hashCode(this.endMillis);
   }
}
