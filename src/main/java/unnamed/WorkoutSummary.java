/*
 * Holds a workout's results: two lists named for zone seconds and zone lower bounds, an optional
 * trimp and two optional integer metrics, with field-wise equals, hashCode and toString.
 * OpenLinkRecordingState nests it in its parcel Bundle.
 */
package unnamed;

import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class WorkoutSummary {
    /**
     * Must hold Integers, since OpenLinkRecordingState copies both lists into Bundle integer array
     * lists.
     */
    public final List zoneSeconds;
    public final List zoneLowerBoundsBpm;
    /**
     * Nullable; a null is left out of the parcel Bundle and hashes as 0.
     */
    public final Double trimp;
    public final Integer firstMetric;
    public final Integer secondMetric;

    /**
     * The lists are stored as passed, without a copy.
     */
    public WorkoutSummary(List zoneSeconds, List zoneLowerBoundsBpm, Double trimp, Integer firstMetric, Integer secondMetric) {
        this.zoneSeconds = zoneSeconds;
        this.zoneLowerBoundsBpm = zoneLowerBoundsBpm;
        this.trimp = trimp;
        this.firstMetric = firstMetric;
        this.secondMetric = secondMetric;
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof WorkoutSummary) {
                WorkoutSummary workoutSummary = (WorkoutSummary) obj;
                // trimp is compared with CloseableUtils.areEqual and the metrics with
                // Intrinsics.areEqual; the lists use List.equals, so element order matters.
                if (!this.zoneSeconds.equals(workoutSummary.zoneSeconds) || !this.zoneLowerBoundsBpm.equals(workoutSummary.zoneLowerBoundsBpm) || !CloseableUtils.areEqual(this.trimp, workoutSummary.trimp) || !Intrinsics.areEqual(this.firstMetric, workoutSummary.firstMetric) || !Intrinsics.areEqual(this.secondMetric, workoutSummary.secondMetric)) {
                    return false;
                }
                return true;
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Folds the fields in order with multiplier 31, the first list first, over the same fields
        // equals compares; each null optional adds 0, and both lists must be non-null.
        int e = HashUtil.combineList(this.zoneSeconds.hashCode() * 31, 31, this.zoneLowerBoundsBpm);
        Double d = this.trimp;
        int i = 0;
        int hashCode = (e + (d == null ? 0 : d.hashCode())) * 31;
        Integer num = this.firstMetric;
        int hashCode2 = (hashCode + (num == null ? 0 : num.hashCode())) * 31;
        Integer num2 = this.secondMetric;
        if (num2 != null) {
            i = num2.hashCode();
        }
        return hashCode2 + i;
    }

    @Override
    public String toString() {
        return "OpenLinkWorkoutSummary(zoneSeconds=" + this.zoneSeconds + ", zoneLowerBoundsBpm=" + this.zoneLowerBoundsBpm
                + ", trimp=" + this.trimp + "" + this.firstMetric + "" + this.secondMetric + ")";
    }
}
