/*
 * Stateless value type: every instance equals every other instance, and all share one hash built
 * from constants.
 */
package unnamed;

public final class ZeroPaddingValues {
    @Override
    public final boolean equals(final Object o) {
        boolean equal = true;
        if (this != o) {
            if (o == null || !(o instanceof ZeroPaddingValues)) {
                return false;
            }
            // Every comparison is between identical constants, so once o is a ZeroPaddingValues
            // the result is true.
            equal = (FloatUtils.floatEquals(0.0f, 0.0f) && FloatUtils.floatEquals(0.0f, 0.0f) && FloatUtils.floatEquals(0.0f, 0.0f) && FloatUtils.floatEquals(1.0f, 1.0f) && FloatUtils.floatEquals(0.0f, 0.0f));
        }

        return equal;
    }

    @Override
    public final int hashCode() {
        // Folds constant float hashes with a multiplier of 31, giving the same value for every
        // instance.
        return Float.hashCode(0.0f) + FloatMath.combineHash(1.0f, FloatMath.combineHash(0.0f, FloatMath.combineHash(0.0f, Float.hashCode(0.0f) * 31, 31), 31), 31);
    }
}
