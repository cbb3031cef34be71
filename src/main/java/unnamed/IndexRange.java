/*
 * Iterable view of one group in a GapBuffer, fixed by its start index and a version number.
 * Equality needs the same table instance, start and version, while hashCode leaves version out.
 * iterator() checks the version before it reads the group's bounds.
 */
package unnamed;

import java.util.Iterator;
import kotlin.jvm.internal.markers.KMappedMarker;

public final class IndexRange implements Keyed, Iterable, KMappedMarker {

    public final GapBuffer table;

    public final int start;

    public final int version;

    public IndexRange(GapBuffer table, int start, int version) {
        this.table = table;
        this.start = start;
        this.version = version;
    }

    public final boolean equals(Object other) {
        if (other instanceof IndexRange) {
            IndexRange range = (IndexRange) other;
            if (range.start == start && range.version == version && range.table == table) {
                return true;
            }
        }
        return false;
    }

    public final int hashCode() {
        return table.hashCode() * 31 + start;
    }

    public final Iterator iterator() {
        GapBuffer buffer = table;
        int bufferVersion = buffer.version;
        int expectedVersion = version;
        if (bufferVersion != expectedVersion) {
            ModCheck.concurrentModification();
        }
        int index = start;
        buffer.checkGroup(index);
        // Each group record is five ints, and slot 3 plus start gives the end bound; for example,
        // start 2 with groups[13] = 4 iterates from 3 with bound 6.
        return new ElementIterator(buffer, index + 1, buffer.groups[index * 5 + 3] + index);
    }
}
