package unnamed

/** Kotlin's function interface over Any?, under the name the suspend bodies implement. */
typealias Invokable4 = Function4<Any?, Any?, Any?, Any?, Any?>
