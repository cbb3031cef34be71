/*
 * An immutable path segment holding two points, with equality, hashing and a text form built over
 * all four coordinates.
 */
package unnamed;

public final class QuadTo extends PathNode {

  public final float x1;
  public final float y1;
  public final float x2;
  public final float y2;

  public QuadTo(float x1, float y1, float x2, float y2) {
    super(1);
    this.x1 = x1;
    this.y1 = y1;
    this.x2 = x2;
    this.y2 = y2;
  }

  @Override
  public final boolean equals(Object obj) {
    if (this == obj) {
      return true;
    }
    if (!(obj instanceof QuadTo)) {
      return false;
    }
    QuadTo quadTo = (QuadTo) obj;
    // Float.compare treats NaN as equal to itself and 0.0 as different from -0.0, unlike ==, so
    // equal objects also hash alike.
    return Float.compare(this.x1, quadTo.x1) == 0 && Float.compare(this.y1, quadTo.y1) == 0 && Float.compare(this.x2, quadTo.x2) == 0 && Float.compare(this.y2, quadTo.y2) == 0;
  }

  @Override
  public final int hashCode() {
    // Combines the coordinate hashes in the order x1, y1, x2, y2 through FloatMath.hash with
    // multiplier 31, and adds y2's hash last.
    return Float.hashCode(this.y2) + FloatMath.hash(this.x2, FloatMath.hash(this.y1, Float.hashCode(this.x1) * 31, 31), 31);
  }

  @Override
  public final String toString() {
    return FloatMath.builder("QuadTo(x1=", this.x1, ", y1=", this.y1, ", x2=").append(this.x2).append(", y2=").append(this.y2).append(")").toString();
  }
}
