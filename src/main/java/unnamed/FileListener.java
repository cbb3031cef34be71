package unnamed;

import kotlin.jvm.functions.Function1;

/** Kotlin's Function1 under the name these files use. */
public interface FileListener<P1, R> extends Function1<P1, R> {
}
