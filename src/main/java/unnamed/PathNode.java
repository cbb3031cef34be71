package unnamed;

/**
 * Base of the vector path commands (QuadTo, ReflectiveCurveSegment): whether a command is a
 * curve and whether it is a quadratic one. The constructor takes the mask of the flags the
 * command leaves at their default (false): bit 1 leaves isCurve, bit 2 leaves isQuad, so
 * QuadTo's 1 is a quadratic command and ReflectiveCurveSegment's 2 a curve.
 */
public abstract class PathNode {
   public final boolean isCurve;
   public final boolean isQuad;

   public PathNode(int defaultsMask) {
      this.isCurve = (defaultsMask & 1) == 0;
      this.isQuad = (defaultsMask & 2) == 0;
   }
}
