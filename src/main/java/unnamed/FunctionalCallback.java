package unnamed;

import kotlin.jvm.functions.Function1;

/** Kotlin's Function1 under the name these files use (e.g. a NavHost's graph builder). */
public interface FunctionalCallback<P, R> extends Function1<P, R> {
}
