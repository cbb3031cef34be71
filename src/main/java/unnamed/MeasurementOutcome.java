/*
 * Immutable result of a measurement run: written and pending counts, a set of withheld entries,
 * and a failure that may be null. The masked constructor zeroes or drops chosen fields and then
 * delegates to the full one. equals, hashCode and toString all use the same four fields.
 */
package unnamed;

import kotlin.collections.EmptySet;
import java.util.Set;
import java.util.TreeSet;

public final class MeasurementOutcome {
    /**
     * Null means no failure was recorded. Bit 8 of the masked constructor forces it to null.
     */
    public final SyncError failure;
    public final int pending;
    public final int written;
    public final Set withheld;

    /**
     * Bits of n reset fields: 1 zeroes written, 2 zeroes pending, 4 puts EmptySet.INSTANCE in
     * withheld, 8 drops failure. For example, n = 6 keeps only written and failure.
     */
    public MeasurementOutcome(int written, int pending, TreeSet withheld, SyncError failure, int n) {
        this((n & 1) != 0 ? 0 : written, (n & 2) != 0 ? 0 : pending, (n & 4) != 0 ? (Set) EmptySet.INSTANCE : withheld, (n & 8) != 0 ? null : failure);
    }
    
    public MeasurementOutcome(final int written, final int pending, final Set withheld, final SyncError failure) {
        super();
        this.written = written;
        this.pending = pending;
        this.withheld = withheld;
        this.failure = failure;
    }
    
    @Override
    public final boolean equals(final Object o) {
        // A same-reference comparison returns true at once. Otherwise the fields are compared in
        // order: written, pending, withheld, then failure.
        if (this != o) {
            if (!(o instanceof MeasurementOutcome)) {
                return false;
            }
            final MeasurementOutcome measurementOutcome = (MeasurementOutcome)o;
            if (this.written != measurementOutcome.written) {
                return false;
            }
            if (this.pending != measurementOutcome.pending) {
                return false;
            }
            if (!ot1.p(this.withheld, measurementOutcome.withheld)) {
                return false;
            }
            if (!ot1.p(this.failure, measurementOutcome.failure)) {
                return false;
            }
        }
        return true;
    }
    
    @Override
    public final int hashCode() {
        // withheld.hashCode() is called directly, so withheld must not be null here, while a null
        // failure hashes as 0. For example, written 1, pending 2, an empty set (hash 0) and no
        // failure give (0 + (2 + 31) * 31) * 31 = 31713.
        final int hashCode = this.withheld.hashCode();
        final int hashCode2 = Integer.hashCode(this.pending);
        final int hashCode3 = Integer.hashCode(this.written);
        final SyncError failure = this.failure;
        return (hashCode + (hashCode2 + hashCode3 * 31) * 31) * 31 + ((failure == null) ? 0 : failure.hashCode());
    }
    
    @Override
    public final String toString() {
        final StringBuilder sb = new StringBuilder("MeasurementOutcome(written=");
        sb.append(this.written);
        sb.append(", pending=");
        sb.append(this.pending);
        sb.append(", withheld=");
        sb.append(this.withheld);
        sb.append(", failure=");
        sb.append(this.failure);
        sb.append(")");
        return sb.toString();
    }
}
