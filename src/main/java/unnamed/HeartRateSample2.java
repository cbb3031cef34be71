/*
 * Holds one immutable heart-rate reading, a rate paired with the instant it was taken, with value
 * equality over both fields and a text form.
 */
package unnamed;

import java.time.Instant;

public final class HeartRateSample2 {
    public final long beatsPerMinute;
    public final Instant time;
    // The same rate under the name the recovery and workout summaries read.
    public final long bpm;

    public HeartRateSample2(long beatsPerMinute, Instant time) {
        this.time = time;
        this.beatsPerMinute = beatsPerMinute;
        this.bpm = beatsPerMinute;
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof HeartRateSample2)) {
            return false;
        }
        HeartRateSample2 that = (HeartRateSample2) other;
        // bpm is left out because the constructor always sets it equal to beatsPerMinute, so
        // comparing it would add nothing.
        return this.time.equals(that.time) && this.beatsPerMinute == that.beatsPerMinute;
    }

    public final int hashCode() {
        return HashUtil.combine(this.time.hashCode() * 31, 31, this.beatsPerMinute);
    }

    public final String toString() {
        return "HeartRateSample(time=" + this.time + ", beatsPerMinute=" + this.beatsPerMinute + ", source=)";
    }
}
