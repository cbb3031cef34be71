package unnamed;

import java.util.Comparator;
import java.util.List;

import kotlin.collections.CollectionsKt;

/** Kotlin collection functions (sortedWith, first, last). */
public final class oz {
    private oz() {
    }

    public static List N0(Iterable items, Comparator comparator) {
        return CollectionsKt.sortedWith(items, comparator);
    }

    public static Object s0(List items) {
        return CollectionsKt.first(items);
    }

    public static Object A0(List items) {
        return CollectionsKt.last(items);
    }

    /** toList: a copy of the items in iteration order. */
    public static List W0(Iterable items) {
        return CollectionsKt.toList(items);
    }
}
