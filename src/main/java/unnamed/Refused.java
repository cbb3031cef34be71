/*
 * Send status holding one refusal reason; equality and hash both rest on that reason.
 */
package unnamed;

public final class Refused implements SendStatus {
    public final RefusalReason reason;

    public Refused(RefusalReason refusalReason) {
        this.reason = refusalReason;
    }

    @Override
    public final String toString() {
        return "Refused(reason=" + this.reason + ")";
    }

    @Override
    public final int hashCode() {
        // A null reason makes hashCode throw NullPointerException.
        return this.reason.hashCode();
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Refused)) {
            return false;
        }
        // Compares the reasons by reference, so only the same reason object counts as equal.
        if (this.reason != ((Refused) obj).reason) {
            return false;
        }
        return true;
    }
}
