/*
 * Iterates by position over an IndexedSource or an ArraySet, and switchingField picks what is
 * returned: 0 returns values, 1 returns keys, and any other value reads the ArraySet's backing
 * array. size is captured at construction and changes only through remove, so the source must not
 * be altered elsewhere during iteration.
 */
package unnamed;

import androidx.collection.ArraySet;

import java.util.Iterator;
import kotlin.jvm.internal.markers.KMappedMarker;

public final class IndexedIterator implements Iterator, KMappedMarker {
    /**
     * Set by next and cleared by remove, so each next allows exactly one remove.
     */
    public boolean canRemove;
    public int index;
    public int size;
    public byte switchingField;
    public Object value;

    public IndexedIterator(ArraySet arraySet) {
        this(arraySet.size());
        this.switchingField = (byte) 2;
        this.value = arraySet;
    }

    public IndexedIterator(IndexedSource indexedSource, byte b) {
        this(indexedSource.size());
        this.switchingField = b;
        this.value = indexedSource;
    }

    public IndexedIterator(int i) {
        this.size = i;
    }

    @Override // java.util.Iterator
    public final boolean hasNext() {
        return this.index < this.size;
    }

    @Override // java.util.Iterator
    public final Object next() {
        if (!hasNext()) {
            IteratorErrors.noSuchElement();
            return null;
        }
        final int index = this.index;
        final byte b = switchingField;
        final Object value = this.value;
        Object element;
        switch (b) {
            case 0:
                element = ((IndexedSource) value).getValue(index);
                break;
            case 1:
                element = ((IndexedSource) value).getKey(index);
                break;
            default:
                element = ((ArraySet) value).getArray$collection()[index];
                break;
        }
        this.index++;
        this.canRemove = true;
        return element;
    }

    @Override // java.util.Iterator
    public final void remove() {
        // Without a preceding next, the call only logs and returns; nothing is removed and no
        // exception is thrown.
        if (!this.canRemove) {
            Logger.info("Call next() before removing an element.");
            return;
        }
        // Example: with size 3, two next calls leave index at 2. remove then deletes position 1
        // and leaves index at 1 and size at 2, so the following next reads position 1.
        int i = this.index - 1;
        this.index = i;
        final byte b = switchingField;
        final Object obj = value;
        switch (b) {
            case 0:
                ((IndexedSource) obj).removeAt(i);
                break;
            case 1:
                ((IndexedSource) obj).removeAt(i);
                break;
            default:
                ((ArraySet) obj).removeAt(i);
                break;
        }
        this.size--;
        this.canRemove = false;
    }
}
