package unnamed;

import kotlin.jvm.functions.Function2;

/** A semantics key's default merge (ComparatorLambda kind 0, moved here): the parent's value unless it is null, else the child's. */
public final class FirstNonNullMerge implements Function2 {
    @Override
    public final Object invoke(Object obj, Object obj2) {
                // Kind 0 returns the first argument unless it is null.
                return obj != null ? obj : obj2;
    }
}
