/*
 * Value holder for a maximum heart rate and an optional resting rate, with equality, hashing and a
 * text form built from both fields.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class Threshold {
    public final int maxBpm;
    public final Integer restingBpm;

    public Threshold(int maxBpm, Integer restingBpm) {
        this.maxBpm = maxBpm;
        this.restingBpm = restingBpm;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Threshold)) {
            return false;
        }
        Threshold basis = (Threshold) obj;
        return this.maxBpm == basis.maxBpm && Intrinsics.areEqual(this.restingBpm, basis.restingBpm);
    }

    @Override
    public final int hashCode() {
        // The hash is 31 * maxBpm plus the resting rate's hash, or plus 0 when there is none. For
        // example, maxBpm 190 gives 5890 with no resting rate and 5950 with a resting rate of 60.
        int hashCodeValueOf = Integer.hashCode(this.maxBpm) * 31;
        Integer num = this.restingBpm;
        return hashCodeValueOf + (num == null ? 0 : num.hashCode());
    }

    @Override
    public final String toString() {
        return "Basis(maxBpm=" + this.maxBpm + ", restingBpm=" + this.restingBpm + ")";
    }
}
