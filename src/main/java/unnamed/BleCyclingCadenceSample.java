/*
 * Immutable value holding one cadence reading and the Instant it was taken, with equality, hashing
 * and text output built from those two fields.
 */
package unnamed;

import java.time.Instant;

public final class BleCyclingCadenceSample {
    public BleCyclingCadenceSample(long cadence, Instant time) {
        this.time = time;
        this.cadence = cadence;
    }

    public final Instant time;
    public final long cadence;

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof BleCyclingCadenceSample)) {
            return false;
        }
        BleCyclingCadenceSample other = (BleCyclingCadenceSample) o;
        if (!ot1.p(time, other.time)) {
            return false;
        }
        return cadence == other.cadence;
    }

    @Override
    public final int hashCode() {
        // The hash is 31 times the time's hash plus Long.hashCode(cadence), so it draws on the
        // same two fields that equals compares.
        int result = time.hashCode() * 31;
        return Long.hashCode(cadence) + result;
    }

    @Override
    public final String toString() {
        return "BleCyclingCadenceSample(time=" + time + "" + cadence + ")";
    }
}
