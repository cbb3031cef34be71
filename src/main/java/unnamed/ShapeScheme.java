/*
 * Holds eight shape values, from extraSmall to extraExtraLarge, and compares them by value.
 * Callers supply five sizes; largeIncreased, extralargeIncreased and extraExtraLarge always come
 * from ShapeDefaults. equals, hashCode and toString cover all eight fields.
 */
package unnamed;

public final class ShapeScheme {
    public final ShapeValue extraSmall;
    public final ShapeValue small;
    public final ShapeValue medium;
    public final ShapeValue large;
    public final ShapeValue largeIncreased;
    public final ShapeValue extraLarge;
    public final ShapeValue extralargeIncreased;
    public final ShapeValue extraExtraLarge;

    public ShapeScheme(ShapeValue extraSmall, ShapeValue small, ShapeValue medium, ShapeValue large, ShapeValue extraLarge) {
        // These three are never parameters, so two schemes built from equal five arguments are
        // always equal.
        ShapeValue largeIncreased = ShapeDefaults.LARGE_INCREASED;
        ShapeValue extraLargeIncreased = ShapeDefaults.EXTRA_LARGE_INCREASED;
        ShapeValue extraExtraLarge = ShapeDefaults.EXTRA_EXTRA_LARGE;
        this.extraSmall = extraSmall;
        this.small = small;
        this.medium = medium;
        this.large = large;
        this.extraLarge = extraLarge;
        this.largeIncreased = largeIncreased;
        this.extralargeIncreased = extraLargeIncreased;
        this.extraExtraLarge = extraExtraLarge;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof ShapeScheme)) {
            return false;
        } else {
            ShapeScheme shapes = (ShapeScheme)other;
            // Fields are compared in declaration order, and the first mismatch returns false.
            if (!AppUtils.equal(this.extraSmall, shapes.extraSmall)) {
                return false;
            } else if (!AppUtils.equal(this.small, shapes.small)) {
                return false;
            } else if (!AppUtils.equal(this.medium, shapes.medium)) {
                return false;
            } else if (!AppUtils.equal(this.large, shapes.large)) {
                return false;
            } else if (!AppUtils.equal(this.extraLarge, shapes.extraLarge)) {
                return false;
            } else if (!AppUtils.equal(this.largeIncreased, shapes.largeIncreased)) {
                return false;
            } else if (!AppUtils.equal(this.extralargeIncreased, shapes.extralargeIncreased)) {
                return false;
            } else {
                return AppUtils.equal(this.extraExtraLarge, shapes.extraExtraLarge);
            }
        }
    }

    @Override
    public final int hashCode() {
        // Folds the eight hashes with multiplier 31, wrapping in int; e.g. all eight hashing to 1
        // gives -1635069824. Each field is dereferenced here, so every field must be non-null for
        // hashCode.
        return ((((((this.extraSmall.hashCode() * 31 + this.small.hashCode()) * 31 + this.medium.hashCode()) * 31 + this.large.hashCode()) * 31
                + this.extraLarge.hashCode()) * 31 + this.largeIncreased.hashCode()) * 31 + this.extralargeIncreased.hashCode()) * 31
                + this.extraExtraLarge.hashCode();
    }

    @Override
    public final String toString() {
        // Prints largeIncreased before extraLarge, which is not the declaration order.
        return "Shapes(extraSmall=" + this.extraSmall + ", small=" + this.small + ", medium=" + this.medium + ", large=" + this.large + ", largeIncreased=" + this.largeIncreased + ", extraLarge=" + this.extraLarge + ", extralargeIncreased=" + this.extralargeIncreased + ", extraExtraLarge=" + this.extraExtraLarge + ")";
    }

    /**
     * Takes all five supplied sizes from ShapeDefaults as well.
     */
    public ShapeScheme() {
        this(ShapeDefaults.EXTRA_SMALL, ShapeDefaults.SMALL, ShapeDefaults.MEDIUM, ShapeDefaults.LARGE, ShapeDefaults.EXTRA_LARGE);
    }
}
