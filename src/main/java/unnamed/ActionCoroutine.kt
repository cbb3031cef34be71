/*
 * Runs one of three suspending operations, picked by `variant`, as a resumable coroutine body
 * bound to `scope` and `body`. `invoke` builds a fresh instance tied to the caller's continuation
 * and starts it at once. On that first entry `invokeSuspend` marks the body started and hands
 * `this` to the chosen operation as its continuation. When the operation resumes it, the call only
 * rethrows a failed result and otherwise finishes with Unit.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

/**
 * `variant` selects the operation: 0 and 1 name their own branches, and any other byte behaves as
 * 2.
 */
class ActionCoroutine(
    val scope: CoroutineContextHolder,
    val body: SuspendBlock,
    completion: Continuation<*>?,
    val variant: Byte,
) : AbstractKindedNode(2, completion), Function2<Any?, Any?, Any?> {

    /**
     * Each branch runs a new instance from `create`, so the `started` flag of this instance is
     * never touched by an invoke.
     */
    override operator fun invoke(value: Any?, completion: Any?): Any? = when (variant) {
        0.toByte() -> (create(completion as Continuation<*>, value) as ActionCoroutine).invokeSuspend(Result.success(Unit))
        1.toByte() -> (create(completion as Continuation<*>, value) as ActionCoroutine).invokeSuspend(Result.success(Unit))
        else -> (create(completion as Continuation<*>, value) as ActionCoroutine).invokeSuspend(Result.success(Unit))
    }

    /**
     * The copy keeps `scope`, `body` and the variant (any value but 0 or 1 becomes 2); `value` is
     * not used.
     */
    override fun create(completion: Continuation<*>, value: Any?): Continuation<*> = when (variant) {
        0.toByte() -> ActionCoroutine(scope, body, completion, 0)
        1.toByte() -> ActionCoroutine(scope, body, completion, 1)
        else -> ActionCoroutine(scope, body, completion, 2)
    }

    /**
     * False until the first run; a call that finds it true is treated as a resume, which starts
     * nothing.
     */
    var started: Boolean = false

    override fun invokeSuspend(result: Result<Any?>): Any? {
        when (variant) {
            0.toByte() -> {
                val `scope` = this.scope
                val `body` = this.body
                val op = SuspendTask(`scope`, `body`, null, 4)
                if (started) {
                    if (!started) { CoroutineLog.i("call to 'resume' before 'invoke' with coroutine"); return null }
                    ResultUtils.throwIfFailure(result)
                } else {
                    ResultUtils.throwIfFailure(result)
                    // Set before the operation so that when it resumes this continuation, the call
                    // takes the resume branch and returns Unit instead of running the task again.
                    started = true
                    val r = ConversionUtils.executeTask(op, this)
                    // Passing COROUTINE_SUSPENDED up tells the caller the result will come later
                    // through resumption of this continuation.
                    if (r === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                }
                return Unit
            }
            1.toByte() -> {
                val `scope` = this.scope
                val `body` = this.body
                val op = SuspendTaskB(`body`, null)
                if (started) {
                    if (!started) { CoroutineLog.i("call to 'resume' before 'invoke' with coroutine"); return null }
                    ResultUtils.throwIfFailure(result)
                } else {
                    ResultUtils.throwIfFailure(result)
                    started = true
                    val r = Coroutines.runInContext(scope, op, this)
                    if (r === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                }
                return Unit
            }
            else -> {
                val `scope` = this.scope
                val `body` = this.body
                if (started) {
                    if (!started) { CoroutineLog.i("call to 'resume' before 'invoke' with coroutine"); return null }
                    ResultUtils.throwIfFailure(result)
                } else {
                    ResultUtils.throwIfFailure(result)
                    started = true
                    // All four helpers get the same `body`; `runCollectLoop` is given them with
                    // `scope` and this continuation.
                    val factory = CharacteristicFactory(body, 0)
                    val callback = CallbackFactory(body, 0)
                    val otherCallback = CallbackFactory(body, 1)
                    val dispatcher = DispatchFunction(body, 26)
                    val r = ResultUtils.runCollectLoop(scope, factory, callback, otherCallback, dispatcher, this)
                    if (r === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                }
                return Unit
            }
        }
    }
}
