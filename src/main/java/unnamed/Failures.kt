package unnamed

/**
 * Throw helpers: each builds its exception from the arguments and throws it, so Kotlin callers
 * see Nothing.
 */
object Failures {
    @JvmStatic
    fun invalidArgument(message: String): Nothing = throw IllegalArgumentException(message)

    /** require(...) failed. */
    @JvmStatic
    fun invalidRequirement(message: String): Nothing = throw IllegalArgumentException(message)

    @JvmStatic
    fun illegalState(message: String): Nothing = throw IllegalStateException(message)

    /** The message is [prefix] followed by [value]. */
    @JvmStatic
    fun unsupported(value: Any?, prefix: String): Nothing = throw UnsupportedOperationException(prefix + value)

    /** The message is [type] followed by [suffix]. */
    @JvmStatic
    fun fail(type: Any?, suffix: String): Nothing = throw IllegalArgumentException(type.toString() + suffix)

    /** The message is [prefix] followed by [type]; [cause] is kept. */
    @JvmStatic
    fun creationFailed(prefix: String, type: Any?, cause: Throwable): Nothing =
        throw RuntimeException(prefix + type, cause)

    /** The message is [prefix], [path], then [suffix]. */
    @JvmStatic
    fun invalidSerializer(path: Any?, suffix: String, prefix: String): Nothing =
        throw IllegalArgumentException(prefix + path + suffix)
}
