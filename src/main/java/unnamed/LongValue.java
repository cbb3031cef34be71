/*
 * Holds one long, fixed at construction, and returns it from every a() call.
 */
package unnamed;

public final class LongValue implements LongSource {
    public final long value;

    public LongValue(long value) {
        this.value = value;
    }

    @Override
    public final long a() {
        return this.value;
    }
}
