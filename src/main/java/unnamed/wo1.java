/*
 * Abstract base for a read-only random-access List that builds equality, hashing, searching,
 * iteration and sublists entirely on size() and get(index). The index-based add, addAll, remove
 * and set declared here all throw UnsupportedOperationException. listIterator and subList hand
 * back shared empty instances when there is nothing to cover, and otherwise build to1 iterators or
 * uo1 views over this list.
 */
package unnamed;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.RandomAccess;

public abstract class wo1 extends so1
        implements List,
        RandomAccess {

    /**
     * Shared iterator, built over b23.l at position 0, that is returned for every empty list.
     */
    public static final to1 i = new to1(b23.l, 0);

    /**
     * Copies the elements into buffer starting at slot 0 and returns how many were copied. The
     * buffer must have at least size() slots, or an ArrayIndexOutOfBoundsException follows.
     */
    @Override
    public int a(Object[] buffer) {
        int count = this.size();
        for (int index = 0; index < count; index++) {
            buffer[index] = this.get(index);
        }
        return count;
    }

    @Override
    public final void add(int index, Object element) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final boolean addAll(int index, Collection elements) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final boolean contains(Object element) {
        // Because it relies on indexOf, contains(null) is always false.
        return this.indexOf(element) >= 0;
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof List)) {
            return false;
        }
        List other = (List) o;
        int n = this.size();
        if (n != other.size()) {
            return false;
        }

        // Random-access lists are compared by index. Any other list is compared by walking both
        // iterators in step.
        if (other instanceof RandomAccess) {
            for (int index = 0; index < n; index++) {
                Object obj1 = this.get(index);
                Object obj2 = other.get(index);
                // Two elements match when they are the same reference or when this list's element
                // equals the other list's element.
                if (obj1 != obj2 && (obj1 == null || !obj1.equals(obj2))) {
                    return false;
                }
            }
            return true;
        }

        Iterator iterator1 = this.iterator();
        Iterator iterator2 = other.iterator();
        Object obj1;
        Object obj2;
        do {
            // The result is true only when both iterators run out together. The first mismatch
            // leaves the do-while and returns false.
            if (!iterator1.hasNext()) {
                return !iterator2.hasNext();
            }
            if (!iterator2.hasNext()) {
                return false;
            }
            obj1 = iterator1.next();
            obj2 = iterator2.next();
        } while (obj1 == obj2 || obj1 != null && obj1.equals(obj2));
        return false;
    }

    @Override
    public final to1 listIterator(int index) {
        qh0.k(index, this.size());
        // Empty lists share the static iterator rather than allocating a new one.
        if (this.isEmpty()) {
            return wo1.i;
        }
        return new to1(this, index);
    }

    @Override
    public wo1 subList(int start, int end) {
        qh0.l(start, end, this.size());
        int count = end - start;
        // A full-range request returns this list itself and an empty range returns b23.l. Any
        // other range becomes a uo1 view that starts at start and holds count elements; for
        // example, subList(2, 5) gives a 3-element view.
        if (count == this.size()) {
            return this;
        }
        if (count == 0) {
            return b23.l;
        }
        return new uo1(this, start, count);
    }

    @Override
    public final int hashCode() {
        int count = this.size();
        int hashCode = 1;
        for (int index = 0; index < count; index++) {
            // This is the same 31-based formula as List.hashCode, starting from 1. The double
            // bitwise NOT leaves the value unchanged.
            hashCode = ~~(this.get(index).hashCode() + hashCode * 31);
        }
        return hashCode;
    }

    @Override
    public final int indexOf(Object element) {
        // null is never searched for, so indexOf and lastIndexOf both return -1 for it.
        if (element == null) {
            return -1;
        }
        int count = this.size();
        for (int index = 0; index < count; index++) {
            if (element.equals(this.get(index))) {
                return index;
            }
        }
        return -1;
    }

    @Override
    public Iterator iterator() {
        return this.listIterator(0);
    }

    @Override
    public final int lastIndexOf(Object element) {
        if (element == null) {
            return -1;
        }
        // Scans backwards from the end, so the highest matching index is the one returned.
        for (int index = this.size() - 1; index >= 0; index--) {
            if (element.equals(this.get(index))) {
                return index;
            }
        }
        return -1;
    }

    @Override
    public ListIterator listIterator() {
        return this.listIterator(0);
    }

    @Override
    public final Object remove(int index) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final Object set(int index, Object obj) {
        throw new UnsupportedOperationException();
    }
}
