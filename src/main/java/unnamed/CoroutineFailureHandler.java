package unnamed;

import kotlin.jvm.functions.Function4;

/**
 * Kotlin's Function4 under the name these files use: a route's composable content
 * (AnimatedContentScope, NavBackStackEntry, Composer, changed flags), as ConditionalAction is.
 */
public interface CoroutineFailureHandler extends Function4<Object, Object, Object, Object, Object> {
}
