/*
 * Wraps a Rect2 key and returns it as the bounds. Equality and hashing delegate to the key, so
 * wrappers of equal keys are interchangeable in hash-based collections.
 */
package unnamed;

public final class KeyWrapper extends HealthRecordUtils {
    public final Rect2 key;

    public KeyWrapper(Rect2 key) {
        this.key = key;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }

        if (other instanceof KeyWrapper) {
            KeyWrapper wrapper = (KeyWrapper) other;

            return this.key.equals(wrapper.key);
        }

        return false;
    }

    @Override
    public int hashCode() {
        return this.key.hashCode();
    }

    @Override
    public Rect2 getBounds() {
        return this.key;
    }
}
