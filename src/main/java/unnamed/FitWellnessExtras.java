/*
 * Holds six fields as an immutable value with field-wise equals, hashCode and toString. The two
 * lists are dereferenced directly in hashCode, while the four other fields may be null and count
 * as 0 when hashed.
 */
package unnamed;

import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class FitWellnessExtras {
    public final FunctionalMetrics functionalMetrics;
    public final HillScore hillScore;
    public final List hrvValues;
    public final EnduranceScore enduranceScore;
    /**
     * spo2 and hrvValues are treated as non-null: hashCode calls into them without a null check,
     * so a null list makes hashCode throw.
     */
    public final List spo2;
    public final Integer restlessMoments;

    public FitWellnessExtras(List spo2, List hrvValues, FunctionalMetrics functionalMetrics, HillScore hillScore, EnduranceScore enduranceScore, Integer restlessMoments) {
        this.spo2 = spo2;
        this.hrvValues = hrvValues;
        this.functionalMetrics = functionalMetrics;
        this.hillScore = hillScore;
        this.enduranceScore = enduranceScore;
        this.restlessMoments = restlessMoments;
    }

    /**
     * Two instances are equal only when all six fields match under Intrinsics.areEqual.
     */
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // instanceof rejects null and other types, so every comparison below works on a
        // FitWellnessExtras.
        if (!(obj instanceof FitWellnessExtras)) {
            return false;
        }
        FitWellnessExtras fitWellnessExtras = (FitWellnessExtras) obj;
        if (!Intrinsics.areEqual(this.spo2, fitWellnessExtras.spo2)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.hrvValues, fitWellnessExtras.hrvValues)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.functionalMetrics, fitWellnessExtras.functionalMetrics)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.hillScore, fitWellnessExtras.hillScore)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.enduranceScore, fitWellnessExtras.enduranceScore)) {
            return false;
        }
        return Intrinsics.areEqual(this.restlessMoments, fitWellnessExtras.restlessMoments);
    }

    @Override
    public final int hashCode() {
        // The 31-multiplier chain starts from the two lists through Messages.mixHash. Each
        // nullable field then adds its own hash, or 0 when null, before the next multiply by 31.
        // Because equals also tolerates nulls through Intrinsics.areEqual, equal instances hash
        // alike.
        int listsHash = Messages.mixHash(this.spo2.hashCode() * 31, 31, this.hrvValues);
        FunctionalMetrics functionalMetrics = this.functionalMetrics;
        int hash = (listsHash + (functionalMetrics == null ? 0 : functionalMetrics.hashCode())) * 31;
        HillScore hillScore = this.hillScore;
        int hash2 = (hash + (hillScore == null ? 0 : hillScore.hashCode())) * 31;
        EnduranceScore enduranceScore = this.enduranceScore;
        int hash3 = (hash2 + (enduranceScore == null ? 0 : enduranceScore.hashCode())) * 31;
        Integer num = this.restlessMoments;
        // restlessMoments comes last, so its hash is added with no trailing multiply.
        return hash3 + (num != null ? num.hashCode() : 0);
    }

    @Override
    public final String toString() {
        // Nested objects and lists print through their own toString, and null fields print as
        // null.
        return "FitWellnessExtras(spo2=" + this.spo2 + ", hrvValues=" + this.hrvValues + ", functionalMetrics=" + this.functionalMetrics + ", hillScore=" + this.hillScore + ", enduranceScore=" + this.enduranceScore + ", restlessMoments=" + this.restlessMoments + ")";
    }
}
