/*
 * Holds one heart rate reading: beats per minute, a sensor contact state, an optional energy
 * figure and a list kept in rrIntervals1024, with equals, hashCode and toString over all four
 * fields.
 */
package unnamed;

import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class HeartRateMeasurement {
    public final int beatsPerMinute;
    public final DetectionState sensorContact;
    /**
     * May be null; equals compares it null-tolerantly through Intrinsics.areEqual, and hashCode
     * counts it as 0.
     */
    public final Integer energyExpendedKilojoules;
    public final List rrIntervals1024;

    /**
     * The list is stored as passed, without a copy.
     */
    public HeartRateMeasurement(int bpm, DetectionState sensor, Integer energy, List rr) {
        this.beatsPerMinute = bpm;
        this.sensorContact = sensor;
        this.energyExpendedKilojoules = energy;
        this.rrIntervals1024 = rr;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof HeartRateMeasurement) {
                HeartRateMeasurement hr = (HeartRateMeasurement) obj;
                // sensorContact is compared by identity, and the lists through List.equals, so
                // element order matters.
                if (this.beatsPerMinute == hr.beatsPerMinute && this.sensorContact == hr.sensorContact && Intrinsics.areEqual(this.energyExpendedKilojoules, hr.energyExpendedKilojoules) && this.rrIntervals1024.equals(hr.rrIntervals1024)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Folds the fields in declaration order with multiplier 31, over the same fields equals
        // compares, so equal readings hash alike; sensorContact and the list must be non-null
        // here.
        int hashCode = Integer.hashCode(this.beatsPerMinute);
        int hashCode2 = hashCode * 31;
        DetectionState detectionState = this.sensorContact;
        int i = 0;
        int hashCode3 = (hashCode2 + detectionState.hashCode()) * 31;
        Integer num = this.energyExpendedKilojoules;
        if (num != null) {
            i = num.hashCode();
        }
        return this.rrIntervals1024.hashCode() + ((hashCode3 + i) * 31);
    }

    @Override
    public final String toString() {
        return "HeartRateMeasurement(beatsPerMinute=" + this.beatsPerMinute + ", sensorContact=" + this.sensorContact
                + ", energyExpendedKilojoules=" + this.energyExpendedKilojoules + ", rrIntervals1024=" + this.rrIntervals1024 + ")";
    }
}
