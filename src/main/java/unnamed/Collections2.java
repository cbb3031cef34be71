package unnamed;

import java.util.Collection;
import kotlin.collections.CollectionsKt;

/** Static bag: Kotlin's CollectionsKt.addAll under the name SetOperationsKt uses. */
public final class Collections2 {
    private Collections2() {
    }

    public static boolean addAll(Collection collection, Iterable elements) {
        return CollectionsKt.addAll(collection, elements);
    }
}
