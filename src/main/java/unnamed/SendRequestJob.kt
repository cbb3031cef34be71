/*
 * Coroutine that runs g72.D once with a RequestTask built from its fields, unless tag is closed,
 * and returns the result; after a suspension, the resumed result is returned as it is.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.CoroutineScope

public class SendRequestJob(
    type: Int,
    completion: Continuation<Any?>?,
    val tag: DeviceConnection,
    val sequence: Int?,
    val payload: String,
    val config: ByteArray
) : SuspendLambda(2, completion), Function2<CoroutineScope, Continuation<Unit>, Any?> {
    /**
     * type is kept as a Byte and widened back in create, so only the low 8 bits survive; for
     * example, 300 becomes 44.
     */
    val type: Byte = type.toByte()
    var started = false

    override fun invoke(p1: CoroutineScope, p2: Continuation<Unit>): Any? {
        return (create(p1, p2) as SendRequestJob).invokeSuspend(Result.success(Unit))
    }

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        return SendRequestJob(type.toInt(), completion as Continuation<Any?>, tag, sequence, payload, config)
    }

    override fun invokeSuspend(result: Result<Any?>): Any? {
        if (started) {
            return result.getOrThrow()
        }
        result.getOrThrow()
        started = true
        var outcome: Any? = null
        // For a closed tag no request is made, and the job returns null.
        if (!tag.closed) {
            outcome = g72.D(RequestTask(type, null, tag, sequence, payload, config), this)
        }
        if (outcome === COROUTINE_SUSPENDED) {
            return COROUTINE_SUSPENDED
        }
        return outcome
    }
}
