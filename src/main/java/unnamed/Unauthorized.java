/*
 * Represents an unauthorized outcome carrying a reason, built as a TextRanges with constructor
 * argument 0; equality compares reasons by reference and the hash is the reason's hash.
 */
package unnamed;

public final class Unauthorized extends TextRanges {
    public final UnauthorizedReason reason;

    public Unauthorized(UnauthorizedReason reason) {
        super(0);
        this.reason = reason;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof Unauthorized) {
                Unauthorized unauthorized = (Unauthorized) obj;
                if (this.reason == unauthorized.reason) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // reason must be non-null, or hashCode throws.
        return this.reason.hashCode();
    }

    @Override
    public final String toString() {
        return "Unauthorized(reason=" + this.reason + ")";
    }
}
