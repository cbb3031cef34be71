package unnamed;

import java.time.Instant;

/**
 * Representation of a single wear os heart rate sample.
 *
 * @property time The time of the heart rate measurement.
 * @property beatsPerMinute The heart rate measurement in beats per minute.
 */
public final class WearOsHeartRateSample {

    public final Instant time;

    public final int beatsPerMinute;

    /**
     * Beats per minute comes first and time second, the reverse of the field order. The time must
     * be non-null, because equals and hashCode dereference it.
     */
    public WearOsHeartRateSample(
            int beatsPerMinute,
            Instant time
    ) {
        this.time = time;

        this.beatsPerMinute = beatsPerMinute;
    }

    @Override
    public boolean equals(Object other) {

        return this == other ||
                other instanceof WearOsHeartRateSample &&
                        time.equals(
                                ((WearOsHeartRateSample)
                                        other).time) &&
                        beatsPerMinute ==
                                ((WearOsHeartRateSample)
                                        other).beatsPerMinute;
    }

    @Override
    public int hashCode() {

        // For example, a time hash of 10 and 60 bpm give 10 × 31 + 60 = 370.
        int result = time.hashCode();

        return result * 31 +
                beatsPerMinute;
    }

    @Override
    public String toString() {
        return "WearOsHeartRateSample(time=" +
                time +
                ", beatsPerMinute=" +
                beatsPerMinute +
                ')';
    }
}
