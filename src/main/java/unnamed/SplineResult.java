package unnamed;

/**
 * One point of the fling spline (BezierEasing.easingFor): the share of the distance covered by
 * that time, and the curve's slope there.
 */
public final class SplineResult {
   public final float distance;
   public final float velocity;

   public SplineResult(float distance, float velocity) {
      this.distance = distance;
      this.velocity = velocity;
   }
}
