package unnamed;

import kotlin.jvm.functions.Function3;

/** Kotlin's Function3 under the name these files use. */
public interface SuspendFunction3 extends Function3 {
}
