/*
 * Exposes a ReadableState as a LocalValueReader whose read returns the state's current value and
 * ignores the map passed in.
 */
package unnamed;

public final class DynamicValueHolder implements LocalValueReader {
    public final ReadableState state;

    public DynamicValueHolder(ReadableState state) {
        this.state = state;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DynamicValueHolder)) {
            return false;
        }
        DynamicValueHolder holder = (DynamicValueHolder) obj;
        // Two holders are equal only when they wrap the very same state object, not an equal one.
        return this.state == holder.state;
    }

    @Override
    public final Object read(LocalValueMap map) {
        return this.state.getValue();
    }

    public final int hashCode() {
        return this.state.hashCode();
    }

    public final String toString() {
        return "DynamicValueHolder(state=" + this.state + ')';
    }
}
