/*
 * Iterator over a SourceList from a start position with a JobResult range. remove always throws
 * UnsupportedOperationException.
 */
package unnamed;

import java.util.Iterator;
import kotlin.jvm.internal.markers.KMappedMarker;

public final class ReadOnlyListIterator implements Iterator, KMappedMarker {
    public final int start;
    public final SourceList list;
    public int position;
    public final JobResult range;
    public final int size;

    public ReadOnlyListIterator(SourceList linkedListChars, int start, SourceEntry entry, JobResult range) {
        this.list = linkedListChars;
        this.start = start;
        this.range = range;
        // The list's size is read once here, so later changes to the list are not reflected in
        // this field.
        this.size = linkedListChars.size;
    }

    @Override // java.util.Iterator
    public final boolean hasNext() {
        throw null;
    }

    @Override // java.util.Iterator
    public final Object next() {
        throw null;
    }

    @Override // java.util.Iterator
    public final void remove() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }
}
