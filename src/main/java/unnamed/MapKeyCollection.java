/*
 * Live Collection of the values held by the map field: reads and removals go straight to it
 * through indexOfValue, valueAt, removeAt and size, so a change made through either one shows in
 * both. add and addAll throw UnsupportedOperationException. Iteration is delegated to an
 * IndexedIterator built with the map and the byte 1.
 */
package unnamed;

import java.lang.reflect.Array;

public final class MapKeyCollection implements java.util.Collection {

    public final bl map;

    public MapKeyCollection(bl map) {
        this.map = map;
    }

    @java.lang.Override
    public boolean add(Object element) {
        throw new UnsupportedOperationException();
    }

    @java.lang.Override
    public boolean addAll(java.util.Collection elements) {
        throw new UnsupportedOperationException();
    }

    @java.lang.Override
    public void clear() {
        this.map.clear();
    }

    @java.lang.Override
    public boolean contains(Object o) {
        // A value counts as present when indexOfValue returns any non-negative index.
        return this.map.indexOfValue(o) >= 0;
    }

    @java.lang.Override
    public boolean containsAll(java.util.Collection elements) {
        for (Object element : elements) {
            if (!contains(element)) {
                return false;
            }
        }
        return true;
    }

    @java.lang.Override
    public boolean isEmpty() {
        return this.map.isEmpty();
    }

    @java.lang.Override
    public java.util.Iterator iterator() {
        return new IndexedIterator(this.map, (byte) 1);
    }

    @java.lang.Override
    public boolean remove(Object o) {
        ArrayMapData data = this.map;
        // Only the index that indexOfValue reports is removed; other entries holding an equal
        // value stay.
        int index = data.indexOfValue(o);
        if (index >= 0) {
            data.removeAt(index);
            return true;
        }
        return false;
    }

    @java.lang.Override
    public boolean removeAll(java.util.Collection elements) {
        ArrayMapData data = this.map;
        int index = 0;
        int size = data.size();
        boolean changed = false;
        while (index < size) {
            // After a removal the loop re-examines the same index with size reduced by one, so if
            // removeAt shifts later entries down, none is skipped. Example: values [a, b, b] with
            // elements {b}: index 1 removes b, size drops from 3 to 2, and index 1 is tested again
            // and removes the second b.
            if (elements.contains(data.valueAt(index))) {
                data.removeAt(index);
                size--;
                index--;
                changed = true;
            }
            index++;
        }
        return changed;
    }

    @java.lang.Override
    public boolean retainAll(java.util.Collection elements) {
        ArrayMapData data = this.map;
        int index = 0;
        int size = data.size();
        boolean changed = false;
        while (index < size) {
            // retainAll is removeAll with the test inverted; changed reports whether anything was
            // removed.
            if (!elements.contains(data.valueAt(index))) {
                data.removeAt(index);
                size--;
                index--;
                changed = true;
            }
            index++;
        }
        return changed;
    }

    @Override // java.util.Collection
    public int size() {
        return this.map.size();
    }

    @java.lang.Override
    public Object[] toArray(Object[] array) {
        ArrayMapData data = this.map;
        int size = data.size();
        Object[] objArr = array;
        // Follows the Collection.toArray(T[]) contract: a too-small array is replaced by a new one
        // of the same component type and length size, and a larger one gets null right after the
        // last value. Example: size 2 with a length-4 array fills slots 0 and 1 and nulls slot 2.
        if (objArr.length < size) {
            objArr = (Object[]) Array.newInstance(objArr.getClass().getComponentType(), size);
        }
        for (int i = 0; i < size; i++) {
            objArr[i] = data.valueAt(i);
        }
        if (objArr.length > size) {
            objArr[size] = null;
        }
        return objArr;
    }

    @java.lang.Override
    public Object[] toArray() {
        ArrayMapData data = this.map;
        int size = data.size();
        Object[] result = new Object[size];
        for (int i = 0; i < size; i++) {
            result[i] = data.valueAt(i);
        }
        return result;
    }
}
