/*
 * Key for a sample range in a data source at a given index. Equality and hashing combine all three
 * fields, and iterating the key walks the same source, index and range through a
 * ReadOnlyListIterator.
 */
package unnamed;

import java.util.Iterator;
import kotlin.jvm.internal.markers.KMappedMarker;

public final class SampleRangeKey implements Keyed, Iterable, KMappedMarker {
    public final DataSource source;
    public final int index;
    public final SampleRange range;

    public SampleRangeKey(DataSource dataSource, int i, Placeholder placeholder, SampleRange sampleRange) {
        this.source = dataSource;
        this.index = i;
        this.range = sampleRange;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj instanceof SampleRangeKey) {
            SampleRangeKey other = (SampleRangeKey) obj;
            // source is compared by reference, while range uses equals. range must be non-null
            // here and in hashCode, and hashCode also calls source.hashCode().
            if (other.index == this.index && other.source == this.source && other.range.equals(this.range)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return (((this.index * 31) + this.source.hashCode()) * 31) + this.range.hashCode();
    }

    @Override // java.lang.Iterable
    public final Iterator iterator() {
        return new ReadOnlyListIterator(this.source, this.index, null, this.range);
    }
}
