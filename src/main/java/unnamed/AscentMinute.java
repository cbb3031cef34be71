/*
 * Immutable value that pairs an epoch-millisecond timestamp with an integer decimetre reading.
 * Equality, hashing and the text form all use both fields.
 */
package unnamed;

public final class AscentMinute {
    public final int decimetres;
    public final long epochMillis;

    /**
     * The arguments come as (decimetres, epochMillis), which is the reverse of the order that
     * toString prints.
     */
    public AscentMinute(int i, long j) {
        this.epochMillis = j;
        this.decimetres = i;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AscentMinute)) {
            return false;
        }
        AscentMinute ascentMinute = (AscentMinute) obj;
        if (this.epochMillis != ascentMinute.epochMillis) {
            return false;
        }
        return this.decimetres == ascentMinute.decimetres;
    }

    @Override
    public final int hashCode() {
        // The hash is 31 times the timestamp hash plus the decimetre hash, so it agrees with
        // equals; for example epochMillis 0 and decimetres 5 give 0 * 31 + 5 = 5.
        return Integer.hashCode(this.decimetres) + ((Long.hashCode(this.epochMillis) + 0) * 31);
    }

    @Override
    public final String toString() {
        return "AscentMinute(epochMillis=" + this.epochMillis + ", decimetres=" + this.decimetres + ")";
    }
}
