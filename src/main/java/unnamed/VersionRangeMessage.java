/*
 * Holds one version-range message as two int bounds with value equality, so messages with the same
 * bounds compare and hash alike.
 */
package unnamed;

/** "VERSION min max": the protocol versions the watch speaks, both bounds inclusive. */
public final class VersionRangeMessage extends TextRanges {
   public final int min;
   public final int max;

   public VersionRangeMessage(int min, int max) {
      super(0);
      this.min = min;
      this.max = max;
   }

   @Override
   public boolean equals(Object o) {
      return o instanceof VersionRangeMessage && ((VersionRangeMessage) o).min == min && ((VersionRangeMessage) o).max == max;
   }

   @Override
   public int hashCode() {
      // Uses only min and max, the fields equals compares; for example min 2, max 5 hashes to 2 *
      // 31 + 5 = 67.
      return min * 31 + max;
   }

   @Override
   public String toString() {
      return "VersionRange(min=" + min + ", max=" + max + ")";
   }
}
