package unnamed

/**
 * kotlin.Result's members for Java callers, which hold a Result as its raw value (the value, or
 * the failure ResultKt.createFailure made).
 */
object ResultFacade {
    @JvmStatic
    @JvmName("isFailure")
    fun isFailure(result: Result<Any?>): Boolean = result.isFailure

    @JvmStatic
    @JvmName("exceptionOrNull")
    fun exceptionOrNull(result: Result<Any?>): Throwable? = result.exceptionOrNull()

    /** Throws the failure a Kotlin caller passed as a boxed Result (a Result handed on as Any?). */
    @JvmStatic
    fun throwIfBoxedFailure(result: Any?) {
        if (result is Result<*>) result.getOrThrow()
    }
}
