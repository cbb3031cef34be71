/*
 * An immutable failed result holding a SyncError and an optional PartialResult, with equality,
 * hashing and a readable string over both fields. The one-argument constructor leaves partial
 * null.
 */
package unnamed;

public final class Failed extends ResultBase {
    public final SyncError failure;
    public final PartialResult partial;

    @Override
    public final int hashCode() {
        // failure must not be null here, because its hashCode is called directly.
        int result = this.failure.hashCode();

        result *= 31;

        PartialResult p = this.partial;
        // For a failure hash of 5 and no partial, the result is 5 × 31 + 0 = 155.
        if (p == null) {
            result += 0;
        } else {
            result += p.hashCode();
        }
        return result;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Failed)) {
            return false;
        }
        Failed emptyList = (Failed) obj;
        // Objects.equals treats two nulls as equal, so two failures that both lack a partial
        // match.
        if (!java.util.Objects.equals(this.failure, emptyList.failure)) {
            return false;
        }
        if (!java.util.Objects.equals(this.partial, emptyList.partial)) {
            return false;
        }
        return true;
    }

    @Override
    public final String toString() {
        return "Failed(failure=" + this.failure + ", partial=" + this.partial + ')';
    }

    public Failed(SyncError syncError, PartialResult partialResult) {
        this.failure = syncError;
        this.partial = partialResult;
    }

    public Failed(SyncError syncError) {
        this(syncError, null);
    }
}
