/*
 * Mutable map entry owned by a SortedEntryMap: entries order among themselves by key alone, while
 * equals and hashCode follow the Map.Entry rules over key and value, and setValue asks the owner
 * to confirm it is mutable first.
 */
package unnamed;

import java.util.Map;

public final class SortedMapEntry implements Map.Entry, Comparable {
    public final Comparable key;
    public final SortedEntryMap owner;
    public Object value;

    public SortedMapEntry(SortedEntryMap map, Comparable comparable, Object obj) {
        this.owner = map;
        this.key = comparable;
        this.value = obj;
    }

    @Override
    public final int compareTo(Object obj) {
        // Throws ClassCastException when given anything but another SortedMapEntry, and
        // NullPointerException on a null key in this entry.
        return this.key.compareTo(((SortedMapEntry) obj).key);
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof Map.Entry) {
            Map.Entry entry = (Map.Entry) obj;
            Object otherKey = entry.getKey();
            if ((this.key == null ? otherKey == null : this.key.equals(otherKey))) {
                Object otherValue = entry.getValue();
                if (this.value == null ? otherValue == null : this.value.equals(otherValue)) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public final Object getKey() {
        return this.key;
    }

    @Override
    public final Object getValue() {
        return this.value;
    }

    @Override
    public final int hashCode() {
        Object keyObj = this.key;
        int keyHash = keyObj == null ? 0 : keyObj.hashCode();
        Object valueObj = this.value;
        // Key hash XOR value hash, with 0 for null, so it matches any other equal Map.Entry.
        return keyHash ^ (valueObj != null ? valueObj.hashCode() : 0);
    }

    @Override
    public final Object setValue(Object obj) {
        // Checked before the write, so a refused change leaves the old value in place.
        this.owner.ensureMutable();
        Object previous = this.value;
        this.value = obj;
        return previous;
    }

    @Override
    public final String toString() {
        return this.key + "=" + this.value;
    }
}
