package unnamed;

/** The peak heart rate found in the window before a workout's stop, filled in as it is found. */
public final class PeakRecord {
    public long peak;
    public Object time;
    public int windowSeconds;
    public int sampleCount;
}
