/*
 * Set helpers that, apart from the empty case of minus, build their results in new LinkedHashSets,
 * so results keep the receiver's iteration order. minus picks how to remove elements by the
 * runtime type of its argument. The other helpers size the new set through
 * CapacityUtils.mapCapacity before copying.
 */
package unnamed;

import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.Set;
import kotlin.jvm.internal.Intrinsics;

public abstract class SetOperationsKt {
    public static Set minus(Set receiver, Iterable elements) {
        Collection threshold;
        if (elements instanceof Collection) {
            threshold = (Collection) elements;
        } else {
            threshold = CollectionUtils2.toList(elements);
        }
        // With nothing to remove, the receiver's contents are returned through
        // CollectionUtils2.toSet.
        if (threshold.isEmpty()) {
            return CollectionUtils2.toSet((Iterable) receiver);
        }
        // With a Set argument, each receiver element is tested with contains. For example, {a, b,
        // c} minus {b} gives {a, c} in that order.
        if (threshold instanceof Set) {
            LinkedHashSet result = new LinkedHashSet();
            for (Object element : (Iterable) receiver) {
                if (!((Set) threshold).contains(element)) {
                    result.add(element);
                }
            }
            return result;
        }
        // Other collections, such as lists, are handed to removeAll on a copy of the receiver.
        LinkedHashSet result = new LinkedHashSet((Collection) receiver);
        result.removeAll(threshold);
        return result;
    }

    public static LinkedHashSet excludeFirst(Set receiver, Object value) {
        LinkedHashSet result = new LinkedHashSet(CapacityUtils.mapCapacity(receiver.size()));
        boolean consumed = false;
        for (Object element : receiver) {
            boolean keep = true;
            // only the first element equal to the value is left out
            if (!consumed && Intrinsics.areEqual(element, value)) {
                consumed = true;
                keep = false;
            }
            if (keep) {
                result.add(element);
            }
        }
        return result;
    }

    public static LinkedHashSet plusElement(Set receiver, Object element) {
        // The capacity allows for one extra element. An element already present leaves the size
        // unchanged, because the set ignores duplicates.
        LinkedHashSet result = new LinkedHashSet(CapacityUtils.mapCapacity(receiver.size() + 1));
        result.addAll((Collection) receiver);
        result.add(element);
        return result;
    }

    public static LinkedHashSet union(Set receiver, Iterable elements) {
        Number collectionSizeOrNull;
        if (elements instanceof Collection) {
            collectionSizeOrNull = ((Collection) elements).size();
        } else {
            collectionSizeOrNull = null;
        }
        // When elements is a collection, the capacity covers both sizes: 3 plus 2 gives
        // mapCapacity(5). Otherwise it doubles the receiver's size, giving mapCapacity(6).
        LinkedHashSet result = new LinkedHashSet(CapacityUtils.mapCapacity(collectionSizeOrNull != null ? receiver.size() + collectionSizeOrNull.intValue() : receiver.size() * 2));
        result.addAll((Collection) receiver);
        Collections2.addAll(result, elements);
        return result;
    }
}
