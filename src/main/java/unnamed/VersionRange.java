package unnamed;

/** The watch speaks only protocol versions min..max, none of which this phone offered. */
public final class VersionRange extends CommandResult {
   public final int min;
   public final int max;

   public VersionRange(int min, int max) {
      this.min = min;
      this.max = max;
   }

   @Override
   public boolean equals(Object o) {
      return o instanceof VersionRange && ((VersionRange) o).min == min && ((VersionRange) o).max == max;
   }

   @Override
   public int hashCode() {
      return 31 * min + max;
   }

   @Override
   public String toString() {
      return "VersionRange(min=" + min + ", max=" + max + ")";
   }
}
