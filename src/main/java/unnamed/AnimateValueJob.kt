/*
 * Suspendable step that updates target.h from view. The first entry reads the start value from
 * target.h and gives view.e a duration-derived value, using the f64 variant picked by whether
 * view.d equals mo2.Horizontal. It then awaits nt1.J on view.c.b with a ya0 built from that value.
 * The numeric result goes through view.e again and is combined with the saved start into target.h.
 * create stores the kd3 scope in previousValue, which the first entry reads and then replaces with
 * view.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda

public class AnimateValueJob(
    val view: md3,
    val target: s13,
    val duration: Long,
    completion: Continuation<Any?>?
) : SuspendLambda(2, completion), Function2<kd3, Continuation<Unit>, Any?> {
    var animator: md3? = null
    var source: s13? = null
    var startValue = 0L
    var started = false
    var previousValue: Any? = null

    override fun invoke(p1: kd3, p2: Continuation<Unit>): Any? {
        return (create(p1, p2) as AnimateValueJob).invokeSuspend(Result.success(Unit))
    }

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        val job = AnimateValueJob(view, target, duration, completion as Continuation<Any?>)
        job.previousValue = value
        return job
    }

    override fun invokeSuspend(result: Result<Any?>): Any? {
        val horizontal = mo2.Horizontal
        val outcome: Any?
        val start: Long
        val holder: s13
        val logic: md3
        val resumed: md3
        if (started) {
            start = startValue
            holder = source!!
            logic = animator!!
            resumed = previousValue as md3
            outcome = result.getOrThrow()
        } else {
            result.getOrThrow()
            val scope = previousValue as kd3
            logic = view
            val block = id3(logic, scope)
            val handler = logic.c
            holder = target
            start = holder.h
            val orientation = logic.d
            val velocity = logic.e(if (orientation == horizontal) f64.b(duration) else f64.c(duration))
            // Everything needed after nt1.J is copied to fields first, because a suspended call
            // returns and its locals are lost; the started branch reads them back.
            previousValue = logic
            animator = logic
            source = holder
            startValue = start
            started = true
            outcome = nt1.J(handler.b, ya0(velocity, handler, block, null), this)
            if (outcome === COROUTINE_SUSPENDED) {
                return COROUTINE_SUSPENDED
            }
            resumed = logic
        }
        val consumed = resumed.e((outcome as Number).toFloat())
        // The consumed amount goes in the third argument for horizontal and the fourth otherwise,
        // with the last argument 2 or 1 to match; start is the value read before suspending, not
        // the current one.
        holder.h = if (logic.d == horizontal) f64.a(start, consumed, 0.0f, 2) else f64.a(start, 0.0f, consumed, 1)
        return Unit
    }
}
