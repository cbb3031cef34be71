package unnamed;

import kotlin.jvm.functions.Function0;

/**
 * Kotlin's Function0 under the name these files use; callers call invoke().
 */
public interface FlowSource<R> extends Function0<R> {
}
