package unnamed;

/**
 * The curve commands' name for PathNode (ReflectiveCurveSegment); the mask goes on unchanged.
 */
public abstract class CurveSegmentBase extends PathNode {
   public CurveSegmentBase(int defaultsMask) {
      super(defaultsMask);
   }
}
