package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.intercepted as interceptedContinuation

/**
 * Result checks the hand-written continuation bodies make on their resume value. The body gets a
 * Result; where it is kept as Any? it is boxed, so both forms are read.
 */
object CommonHelpers {
    @JvmStatic
    fun throwOnFailure(result: Any?) {
        if (result is Result<*>) result.getOrThrow()
    }
}

/** The throw a continuation body makes when it is resumed before it was started. */
object ErrorHelpers {
    @JvmStatic
    fun illegalState(message: String): Nothing = throw IllegalStateException(message)
}

/** kotlin.coroutines.intrinsics under the name the continuation bodies use. */
object IntrinsicsHelpers {
    @JvmStatic
    fun <T> intercepted(continuation: Continuation<T>): Continuation<T> = continuation.interceptedContinuation()
}
