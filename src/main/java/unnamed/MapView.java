/*
 * Set view over a map, with kind choosing the backing type. Kind 0 wraps a CompactArrayMap and
 * supplies only iteration and size, so other operations use AbstractSet's iterator-based defaults.
 * Kind 1 is an entry set over a SortedEntryMap, where add, remove, contains and clear act on the
 * map directly.
 */
package unnamed;

import java.util.AbstractSet;
import java.util.Iterator;
import java.util.Map;

public class MapView extends AbstractSet {
    public final byte kind;
    public final Map backing;

    public MapView(Map backing, byte kind) {
        super();
        this.kind = kind;
        this.backing = backing;
    }

    @Override
    public boolean add(Object obj) {
        switch (kind) {
            case 1:
                Map.Entry entry = (Map.Entry) obj;
                boolean z = false;
                if (!contains(entry)) {
                    ((SortedEntryMap) backing).putSorted((Comparable) entry.getKey(), entry.getValue());
                    z = true;
                }
                return z;
            default:
                // AbstractCollection.add throws UnsupportedOperationException, so adding to a
                // kind-0 view fails.
                return super.add(obj);
        }

    }

    @Override
    public void clear() {
        switch (kind) {
            case 1:
                ((SortedEntryMap) backing).clear();
                return;
            default:
                // Kind 0 clears through the iterator's remove, so it depends on CompactMapIterator
                // supporting removal.
                super.clear();
                return;
        }
    }

    @Override
    public boolean contains(Object obj) {
        switch (kind) {
            case 1:
                Map.Entry entry = (Map.Entry) obj;

                Object current = ((SortedEntryMap) backing).get(entry.getKey());
                Object value = entry.getValue();
                // Value equality is null-safe, so an entry with a null value matches whenever get
                // returns null for its key.
                return current == value || (current != null && current.equals(value));
            default:
                return super.contains(obj);
        }
    }

    @Override
    public Iterator iterator() {
        byte b = kind;
        Object obj = backing;
        switch (b) {
            case 0:
                return new CompactMapIterator((CompactArrayMap) obj);
            default:
                return new SortedEntryIterator((SortedEntryMap) obj);
        }
    }

    @Override
    public boolean remove(Object obj) {
        switch (kind) {
            case 1:
                Map.Entry entry = (Map.Entry) obj;
                boolean z = false;
                // Removes the key only when its current value equals the entry's, so an entry with
                // a stale value leaves the map unchanged.
                if (contains(entry)) {
                    ((SortedEntryMap) backing).remove(entry.getKey());
                    z = true;
                }
                return z;
            default:
                return super.remove(obj);
        }
    }

    @Override
    public final int size() {
        byte b = kind;
        Object obj = backing;
        switch (b) {
            case 0:
                // Size comes from the map's count field rather than from counting iterations.
                return ((CompactArrayMap) obj).count;
            default:
                return ((SortedEntryMap) obj).size();
        }
    }
}
