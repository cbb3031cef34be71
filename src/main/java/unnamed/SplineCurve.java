package unnamed;

import androidx.compose.animation.AndroidFlingSpline;

/** Compose's Android fling spline (library-internal) under the name the fling decay uses. */
public final class SplineCurve {
   private SplineCurve() {
   }

   /** Distance and velocity coefficients at [time], a fraction of the fling's duration. */
   public static Position flingPosition(float time) {
      AndroidFlingSpline.FlingResult result = AndroidFlingSpline.INSTANCE.flingPosition(time);
      return new Position(result.getDistanceCoefficient(), result.getVelocityCoefficient());
   }

   public static final class Position {
      public final float distanceCoefficient;
      public final float velocityCoefficient;

      public Position(float distanceCoefficient, float velocityCoefficient) {
         this.distanceCoefficient = distanceCoefficient;
         this.velocityCoefficient = velocityCoefficient;
      }

      public float getDistanceCoefficient() {
         return distanceCoefficient;
      }

      public float getVelocityCoefficient() {
         return velocityCoefficient;
      }
   }
}
