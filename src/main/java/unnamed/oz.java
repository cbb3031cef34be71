package unnamed;

import java.util.Collection;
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

    /** The items in natural order (sorted), as a new list. */
    public static List M0(Iterable items) {
        return kotlin.collections.CollectionsKt.sorted(items);
    }

    /** The items followed by the other items (plus). */
    public static List I0(Collection items, Iterable other) {
        return kotlin.collections.CollectionsKt.plus(items, other);
    }

    /** joinToString(separator, prefix, postfix, transform); the mask's bits mark the arguments left at their defaults. */
    public static String z0(Iterable items, CharSequence separator, CharSequence prefix, CharSequence postfix,
            kotlin.jvm.functions.Function1 transform, int mask) {
        return CollectionsKt.joinToString(items, (mask & 1) != 0 ? ", " : separator, (mask & 2) != 0 ? "" : prefix,
                (mask & 4) != 0 ? "" : postfix, -1, "...", (mask & 32) != 0 ? null : transform);
    }
}
