/*
 * An immutable key-value pair usable as a Map.Entry. With type 0 it follows the Map.Entry contract
 * for equals, hashCode and toString. With any other type those three fall back to Object's
 * identity-based versions, while getKey and getValue return the stored fields either way.
 */
package unnamed;

import java.util.Map;
import kotlin.jvm.internal.markers.KMappedMarker;
import kotlin.jvm.internal.Intrinsics;

public class ReadOnlyEntry implements Map.Entry, KMappedMarker {
    public final byte type;
    public final Object key;
    public final Object value;

    public ReadOnlyEntry(Object key, Object value, byte type) {
        this.type = type;
        this.key = key;
        this.value = value;
    }

    @Override
    public final Object getKey() {
        switch (type) {
            case 0: return key;
            default: return key;
        }
    }

    @Override
    public Object getValue() {
        switch (type) {
            case 0: return value;
            default: return value;
        }
    }

    @Override
    public boolean equals(Object other) {
        switch (type) {
            case 0:
                // Any Map.Entry with an equal key and value matches, including entries of other
                // classes, and a null key or value equals only null.
                Map.Entry entry = other instanceof Map.Entry ? (Map.Entry) other : null;
                if (entry != null) {
                    if (Intrinsics.areEqual(entry.getKey(), key) && Intrinsics.areEqual(entry.getValue(), this.getValue())) {
                        return true;
                    }
                }

                return false;
            default: return super.equals(other);
        }
    }

    @Override
    public Object setValue(final Object object) {
        switch (type) {
            // Every type rejects mutation.
            case 0: throw new UnsupportedOperationException("Operation is not supported for read-only collection");
            default: throw new UnsupportedOperationException("Operation is not supported for read-only collection");
        }
    }

    @Override
    public int hashCode() {
        switch (type) {
            case 0:
                Object currentKey = key;
                // The hash is the key's hash XOR the value's hash, counting null as 0, so key "a"
                // with value null hashes to "a".hashCode().
                int keyHash = currentKey != null ? currentKey.hashCode() : 0;
                Object currentValue = this.getValue();
                return keyHash ^ (currentValue != null ? currentValue.hashCode() : 0);
            default: return super.hashCode();
        }
    }

    @Override
    public String toString() {
        switch (type) {
            case 0:
                Object currentValue = this.getValue();
                // Prints key=value, such as a=1, writing a null as the text null.
                return key + "=" + currentValue;
            default: return super.toString();
        }
    }
}
