/*
 * Immutable heart-rate reading made of a beats-per-minute value and the time it was taken in
 * milliseconds. Equality and hashing use both.
 */
package unnamed;

public final class HeartRateSample {
    public final long atMillis;
    public final int beatsPerMinute;

    /**
     * The argument order is beatsPerMinute then atMillis, the reverse of the field declarations
     * and of toString, so call sites must pass them in this order.
     */
    public HeartRateSample(int beatsPerMinute, long atMillis) {
        this.atMillis = atMillis;
        this.beatsPerMinute = beatsPerMinute;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof HeartRateSample)) return false;
        HeartRateSample other = (HeartRateSample)obj;
        if (this.atMillis != other.atMillis) return false;
        return this.beatsPerMinute == other.beatsPerMinute;
    }

    @Override
    public final int hashCode() {
        return Long.hashCode(this.atMillis) * 31 + Integer.hashCode(this.beatsPerMinute);
    }

    @Override
    public final String toString() {
        return "HeartRateSample(atMillis=" + this.atMillis + ", beatsPerMinute=" + this.beatsPerMinute + ")";
    }
}
