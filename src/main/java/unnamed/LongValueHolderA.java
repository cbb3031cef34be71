package unnamed;

/** A heart-rate reading from a watch workout: the time in epoch milliseconds and the rate. */
public final class LongValueHolderA {
    public final long timeMillis;
    public final long bpm;

    public LongValueHolderA(long timeMillis, long bpm) {
        this.timeMillis = timeMillis;
        this.bpm = bpm;
    }
}
