/*
 * Wraps an int as a key whose equality compares only the value. Its hash is the value times 31, so
 * 3 hashes to 93.
 */
package unnamed;

public final class IntKey extends HealthRecordUtils {
    public final int value;

    public IntKey(int value) {
        this.value = value;
    }

    @Override
    public final boolean equals(Object obj) {
        return (obj instanceof IntKey) && ((IntKey) obj).value == this.value;
    }

    @Override
    public final int hashCode() {
        return this.value * 31;
    }
}
