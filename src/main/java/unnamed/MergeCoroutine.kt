/*
 * Implements two three-argument suspending bodies that take a flow collector and an array and emit
 * one value. Variant 0 merges an array of maps into one map. Any other variant emits the first
 * `KeyValue` that is not `MissingKey`. `invoke` creates a new instance, fills `flow` and
 * `sources`, and runs `invokeSuspend` right away. As with other resumable bodies, `started`
 * separates the first run, which emits, from a resume, which only rethrows a failure and returns
 * Unit.
 */
package unnamed

import kotlinx.coroutines.flow.FlowCollector
import androidx.work.impl.constraints.ConstraintsState as KeyValue
import androidx.work.impl.constraints.ConstraintsState.ConstraintsMet as MissingKey

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

class MergeCoroutine(
    arity: Int, completion: Continuation<*>?,
    val variant: Byte,
) : AbstractKindedNode(arity, completion),
    Function3<Any?, Any?, Any?, Any?> {

    /**
     * Set by `invoke` before the first run; variant 0 clears both once it has read them.
     */
    var flow: FlowCollector<Any?>? = null
    var sources: Array<Any?>? = null

    /**
     * Arity is always 3 here, and any variant other than 0 gives a variant 1 instance.
     */
    override operator fun invoke(value: Any?, sourcesArg: Any?, completion: Any?): Any? = when (variant) {
        0.toByte() -> MergeCoroutine(3, completion as Continuation<*>, 0).also {
            it.flow = value as FlowCollector<Any?>
            it.sources = sourcesArg as Array<Any?>
        }.invokeSuspend(Result.success(Unit))
        else -> MergeCoroutine(3, completion as Continuation<*>, 1).also {
            it.flow = value as FlowCollector<Any?>
            it.sources = sourcesArg as Array<Any?>
        }.invokeSuspend(Result.success(Unit))
    }

    var started: Boolean = false

    override fun invokeSuspend(result: Result<Any?>): Any? {
        when (variant) {
            0.toByte() -> {
                val collector = flow
                val maps = sources
                if (started) {
                    if (started) {
                        ResultUtils.throwIfFailure(result)
                    } else {
                        CoroutineLog.i("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                } else {
                    ResultUtils.throwIfFailure(result)
                    // Later maps override the keys of earlier ones.
                    var merged: Map<Any?, Any?> = emptyMap()
                    // Example: [{a=1, b=2}, {b=3}] gives {a=1, b=3}; an empty array emits an empty
                    // map.
                    for (map in maps as Array<Map<Any?, Any?>>) {
                        merged = merged.plus(map)
                    }
                    // The values live on in the locals, so the instance keeps neither the
                    // collector nor the maps while `emit` is suspended.
                    flow = null
                    sources = null
                    // Set before `emit` so a resume goes to the rethrow branch instead of emitting
                    // again.
                    started = true
                    if (collector!!.emit(merged, this) === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                }
                return Unit
            }
            else -> {
                if (!started) {
                    ResultUtils.throwIfFailure(result)
                    val collector = flow
                    val keys = sources as Array<KeyValue>
                    // Example: [MissingKey, X, Y] emits X; an empty array, or one holding only
                    // `MissingKey`, emits `MissingKey`.
                    val entry = keys.firstOrNull { key: KeyValue -> key != MissingKey } ?: MissingKey
                    started = true
                    if (collector!!.emit(entry, this) === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                    return Unit
                }
                if (started) {
                    ResultUtils.throwIfFailure(result)
                } else {
                    CoroutineLog.i("call to 'resume' before 'invoke' with coroutine")
                    return null
                }
                return Unit
            }
        }
    }
}
