/*
 * Value object for one breathing-rate window: its start instant, breaths per minute and a routes
 * count, with field-wise equals, hashCode and toString.
 */
package unnamed;

import java.time.Instant;

public final class WearOsRespiratoryWindow {
   public final Instant start;
   public final double breathsPerMinute;
   public final int routes;

   public WearOsRespiratoryWindow(Instant start, double breathsPerMinute, int routes) {
      super();
      this.start = start;
      this.breathsPerMinute = breathsPerMinute;
      this.routes = routes;
   }

   @Override
   public final boolean equals(Object other) {
      if (this != other) {
         if (other instanceof WearOsRespiratoryWindow) {
            WearOsRespiratoryWindow window = (WearOsRespiratoryWindow)other;
            // Double.compare makes NaN equal to NaN and 0.0 unequal to -0.0, unlike ==; start must
            // be non-null.
            if (this.start.equals(window.start) && Double.compare(this.breathsPerMinute, window.breathsPerMinute) == 0 && this.routes == window.routes) {
               return true;
            }
         }

         return false;
      } else {
         return true;
      }
   }

   @Override
   public final int hashCode() {
      // start's hash times 31 seeds HashUtils.hashDouble with the rate, and the routes hash is
      // added to that result.
      return Integer.hashCode(this.routes) + HashUtils.hashDouble(this.breathsPerMinute, this.start.hashCode() * 31, 31);
   }

   @Override
   public final String toString() {
      return "WearOsRespiratoryWindow(start=" + this.start + ", breathsPerMinute=" + this.breathsPerMinute + ", routes=" + this.routes + ')';
   }
}
