package unnamed;

/** A maximum heart rate, and whether it was estimated from age rather than stored. */
public final class MaxHeartRate {
    public final int bpm;
    public final boolean estimated;

    public MaxHeartRate(int bpm, boolean estimated) {
        this.bpm = bpm;
        this.estimated = estimated;
    }
}
