/*
 * Wraps Compose's fling calculator so callers get a fling's start velocity, distance and duration
 * as one plain Info value. The constructor builds one calculator from a friction and a Density,
 * and each flingInfo call asks it about the given velocity and copies the three results out.
 */
package unnamed;

import androidx.compose.ui.unit.Density;

/** Compose's fling calculator (a library-internal class) under the members the fling decay uses. */
public final class FlingCalculator {
   /**
    * Built once per instance, so every flingInfo call reuses the same friction and density.
    */
   public final androidx.compose.animation.FlingCalculator calculator;

   public FlingCalculator(float friction, Density density) {
      this.calculator = new androidx.compose.animation.FlingCalculator(friction, density);
   }

   public Info flingInfo(float velocity) {
      androidx.compose.animation.FlingCalculator.FlingInfo info = calculator.flingInfo(velocity);
      // The three values are read once and copied, so the returned Info does not refer to the
      // library's result object.
      return new Info(info.getInitialVelocity(), info.getDistance(), info.getDuration());
   }

   /** A fling's start velocity, distance and duration (milliseconds). */
   public static final class Info {
      public final float initialVelocity;
      public final float distance;
      public final long duration;

      public Info(float initialVelocity, float distance, long duration) {
         this.initialVelocity = initialVelocity;
         this.distance = distance;
         this.duration = duration;
      }

      public float getInitialVelocity() {
         return initialVelocity;
      }

      public float getDistance() {
         return distance;
      }

      public long getDuration() {
         return duration;
      }
   }
}
