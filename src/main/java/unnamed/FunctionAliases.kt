package unnamed

/** Kotlin's function interfaces over Any?, under the names the suspend bodies implement. */
typealias Invokable3 = Function3<Any?, Any?, Any?, Any?>
typealias Invokable4 = Function4<Any?, Any?, Any?, Any?, Any?>
