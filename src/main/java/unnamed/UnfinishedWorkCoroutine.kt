/*
 * Runs a four-argument suspend body for a retry hook. invoke reads a Throwable and an attempt
 * number, ignoring p1, and starts a fresh copy. That copy logs the error at debug level under
 * UnfinishedWorkConfig.TAG, waits a back-off delay, and returns true.
 */
package unnamed

import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import androidx.work.Logger as LogProvider

class UnfinishedWorkCoroutine(arity: Int, completion: Completion?) :
    SuspendingBlock(arity, completion),
    Function4<Any?, Any?, Any?, Any?, Any?> {
    @JvmField
    var started = false

    /**
     * The error from invoke; the first run requires it to be non-null.
     */
    @JvmField
    var cause: Throwable? = null

    /**
     * The attempt number given to invoke, which drives the back-off length.
     */
    @JvmField
    var attempts = 0L

    override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?): Any? {
        val error = p2 as Throwable?
        val attempt = (p3 as Number).toLong()
        val completion = p4 as Completion?
        return UnfinishedWorkCoroutine(4, completion).also {
            it.cause = error
            it.attempts = attempt
        }.invokeSuspend(Result.success(Unit))
    }

    override fun invokeSuspend(result: Result<Any?>): Any? {
        val started = started
        if (started) {
            if (!started) {
                CoroutineLog.illegalState("call to 'resume' before 'invoke' with coroutine")
                return null
            }
            ResultChecks.throwOnFailure(result)
        } else {
            ResultChecks.throwOnFailure(result)
            val error = cause!!
            val attempt = attempts
            LogProvider.get().debug(UnfinishedWorkConfig.TAG, "Cannot check for unfinished work", error)
            // Back-off grows linearly with the attempt count, capped at MAX_DELAY.
            val delayMillis = minOf(attempt * 30000L, UnfinishedWorkConfig.MAX_DELAY)
            this.started = true
            val delayed = Delays.delay(delayMillis, this)
            if (delayed === COROUTINE_SUSPENDED) {
                return delayed
            }
        }
        // true is returned once the delay has passed, both when it completed at once and after a
        // resume.
        return true
    }
}
