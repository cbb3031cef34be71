package unnamed

/** Static bag (shortened name); l is kotlinx.coroutines' null array factory of combine (the latest-values array is handed on itself). */
object sl {
    @JvmField
    val l: () -> Array<Any?>? = { null }
}
