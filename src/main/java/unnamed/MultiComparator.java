/*
 * Each case casts both arguments to its own type, so sorting items of another type, or using a key
 * that does not match the items, throws ClassCastException. Most cases sort ascending by a key, a
 * time, an int form or a value. Case 8 alone sorts map entries by their Integer value in
 * descending order.
 */
package unnamed;

import java.util.Comparator;
import kotlin.comparisons.ComparisonsKt;
import java.util.Map;

// Comparator that selects its comparison logic by the given key. Nullable keys compare with
// Kotlin's compareValues (nulls first), the function ScaleScreenUtils.compareNullable copies.
public final class MultiComparator implements Comparator {

    /**
     * Selects the case in compare; any value outside 0..9, negatives included, uses the default,
     * which orders LongValueHolderC by timeMillis.
     */
    public final byte sortKey;

    public MultiComparator(byte key) {
        this.sortKey = key;
    }

    @Override
    public final int compare(Object o1, Object o2) {
        switch (sortKey) {
            case 0:
                return ComparisonsKt.compareValues(((SortableRecordA)o1).key,
                                                        ((SortableRecordA)o2).key);
            case 1:
                return ComparisonsKt.compareValues(((SortableRecordB)o1).key,
                                                        ((SortableRecordB)o2).key);
            case 2:
                // LocalTime2 values are ordered by their toInt form, smaller first.
                return Integer.valueOf(((LocalTime2)o1).toInt())
                        .compareTo((((LocalTime2)o2)).toInt());
            case 3:
                // These raw Comparable casts throw NullPointerException on a null value, unlike
                // the nulls-first handling in cases 0 and 1.
                return ((Comparable)((ComparableValueA)o1).value)
                        .compareTo(((ComparableValueA)o2).value);
            case 4:
                return ((Comparable)((WearOsHeartRateSample)o1).time)
                        .compareTo(((WearOsHeartRateSample)o2).time);
            case 5:
                return ((Comparable)((ComparableValueC)o1).value)
                        .compareTo(((ComparableValueC)o2).value);
            case 6:
                // Same ordering as case 3.
                return ((Comparable)((ComparableValueA)o1).value)
                        .compareTo(((ComparableValueA)o2).value);
            case 7:
                // Ascending numeric order of timeMillis.
                return Long.valueOf(((LongValueHolderA)o1).timeMillis)
                        .compareTo(((LongValueHolderA)o2).timeMillis);
            case 8:
                // Descending by entry value.
                return ComparisonsKt.compareValues((Integer)((Map.Entry)o2).getValue(),
                                                        (Integer)((Map.Entry)o1).getValue());
            case 9:
                return Long.valueOf(((Pause)o1).startMillis)
                        .compareTo(((Pause)o2).startMillis);
            default:
                return Long.valueOf(((LongValueHolderC)o1).timeMillis)
                        .compareTo(((LongValueHolderC)o2).timeMillis);
        }
    }
}
