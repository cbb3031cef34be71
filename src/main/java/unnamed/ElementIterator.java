/*
 * Read-only iterator over entries of an ElementTable from index up to end, yielding one IndexRange
 * per entry. It snapshots source.version when built and throws through TableErrors if the version
 * later differs, and it also throws at construction when the source's modifiable flag is set.
 */
package unnamed;

import java.util.Iterator;
import kotlin.jvm.internal.markers.KMappedMarker;

public final class ElementIterator implements Iterator, KMappedMarker {
    public final int end;
    public final ElementTable source;
    public final int expectedModCount;
    public int index;

    public ElementIterator(ElementTable source, int index, int end) {
        this.source = source;
        this.end = end;
        this.index = index;
        this.expectedModCount = source.version;
        if (source.modifiable) {
            TableErrors.throwError();
        }
    }

    @Override
    public final boolean hasNext() {
        return this.index < this.end;
    }

    @Override
    public final Object next() {
        ElementTable source = this.source;
        if (source.version != this.expectedModCount) {
            TableErrors.throwError();
        }
        int current = this.index;
        // Each entry spans five ints and slot 3 holds the step to the next entry; e.g. current 2
        // with table[13] = 3 moves index to 5.
        this.index = source.table[current * 5 + 3] + current;
        return new IndexRange(source, current, expectedModCount);
    }

    @Override
    public final void remove() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }
}
