/*
 * Immutable wrapper around one string, equal and hashed exactly as that string.
 */
package unnamed;

public final class SameText {
    public final String usualText;

    public SameText(String usualText) {
        this.usualText = usualText;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof SameText) {
                SameText sameText = (SameText) obj;
                if (this.usualText.equals(sameText.usualText)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return this.usualText.hashCode();
    }

    @Override
    public final String toString() {
        // The label passed is "Same(usualText=", not the class name, so the printed form does not
        // match SameText.
        return FloatMath.concat("Same(usualText=", this.usualText, ")");
    }
}
