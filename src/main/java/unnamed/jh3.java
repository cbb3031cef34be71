package unnamed;

import java.util.LinkedHashSet;
import java.util.Set;

import kotlin.collections.SetsKt;

/** Kotlin's Set.plus(element), as the insertion-ordered set it builds. */
public final class jh3 {
    private jh3() {
    }

    public static LinkedHashSet V(Set set, Object element) {
        return new LinkedHashSet(SetsKt.plus(set, element));
    }
}
