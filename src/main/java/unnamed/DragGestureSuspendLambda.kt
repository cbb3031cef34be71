/*
 * Implements a restricted suspend lambda over AwaitPointerEventScope with two behaviours chosen by
 * kind. Kind 0 waits for touch slop or cancellation on one pointer and reports Drag, Up or Cancel.
 * Kind 1 waits for the next down whose uptime is at or past a deadline derived from a given up
 * change. invoke copies the lambda through create, which binds the scope, and runs invokeSuspend
 * on that copy. Across a suspension the copy keeps scope, started and timeoutMillis, so the
 * resumed pass enters the right branch.
 */
package unnamed

import kotlin.coroutines.Continuation

import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

class DragGestureSuspendLambda : RestrictedSuspendLambda, Function2<Any?, Any?, Any?> {
    /**
     * False until a pass reaches its suspending call. When true, invokeSuspend reads result as
     * that call's value instead of starting over.
     */
    var started = false
    /**
     * Holds the AwaitPointerEventScope bound by create, so that a resumed pass can read it back.
     */
    var scope: Any? = null
    /**
     * 0 selects the slop-or-cancel wait and 1 the delayed down wait; invoke, create and
     * invokeSuspend all switch on it.
     */
    val kind: Byte
    /**
     * Kind 0 passes this value to awaitTouchSlopOrCancellation as the pointer id. Kind 1
     * overwrites it with the deadline before each suspension and reads it back on resume.
     */
    var timeoutMillis: Long = 0L
    /**
     * This is the OffsetHolder for kind 0 and the first up PointerInputChange for kind 1.
     */
    val argument: Any?

    constructor(timeoutMillis: Long, offsetHolder: OffsetHolder, completion: Continuation<*>?) : super(completion) {
        kind = 0
        this.timeoutMillis = timeoutMillis
        argument = offsetHolder
    }

    /**
     * Kind 1 leaves timeoutMillis at 0 here, because invokeSuspend computes the deadline on its
     * first pass.
     */
    constructor(firstUp: PointerInputChange, completion: Continuation<*>?) : super(completion) {
        kind = 1
        argument = firstUp
    }

    /**
     * Both branches do the same thing: a fresh copy bound to the scope runs from its start, so
     * this instance's own state is left untouched.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val scope = p1 as AwaitPointerEventScope
        val completion = p2 as Continuation<*>?
        return when (kind) {
            0.toByte() -> (create(completion, scope) as DragGestureSuspendLambda).invokeSuspend(Result.success(Unit))
            else -> (create(completion, scope) as DragGestureSuspendLambda).invokeSuspend(Result.success(Unit))
        }
    }

    /**
     * Only the constructor arguments are copied, so the new instance starts with started false.
     * For kind 1, timeoutMillis is rebuilt on the first pass.
     */
    override fun create(completion: Continuation<*>?, value: Any?): Continuation<*> {
        return when (kind) {
            0.toByte() -> DragGestureSuspendLambda(timeoutMillis, argument as OffsetHolder, completion).apply { scope = value }
            else -> DragGestureSuspendLambda(argument as PointerInputChange, completion).apply { scope = value }
        }
    }

    /**
     * Returns COROUTINE_SUSPENDED whenever a helper suspends. Otherwise it returns a DragStatus
     * for kind 0 or the accepted down change for kind 1.
     */
    override fun invokeSuspend(result: Result<Any?>): Any? {
        var value = result
        var outcome: Any? = null
        val suspended = COROUTINE_SUSPENDED
        when (kind) {
            0.toByte() -> {
                val offsetHolder = argument as OffsetHolder
                val started = this.started
                val scope: AwaitPointerEventScope
                if (started) {
                    if (!started) {
                        ErrorHelpers.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return outcome
                    }
                    scope = this.scope as AwaitPointerEventScope
                    CommonHelpers.throwOnFailure(value)
                } else {
                    CommonHelpers.throwOnFailure(value)
                    scope = this.scope as AwaitPointerEventScope
                    val pointerId = this.timeoutMillis
                    // The callback is built around offsetHolder, and the check after the wait
                    // reads offsetHolder.packedOffset.
                    val onSlop = OffsetCallback(offsetHolder, 5)
                    // Scope and started are saved before the call, so that if it suspends, the
                    // resumed pass takes the started branch.
                    this.scope = scope
                    this.started = true
                    val change = CommonHelpers.awaitTouchSlopOrCancellation(scope, pointerId, onSlop, this)
                    if (change === suspended) {
                        return suspended
                    }
                    value = Result.success(change)
                }
                // The packed offset differs from the unspecified marker once the slop was passed
                if ((value.getOrNull() as PointerInputChange?) != null &&
                    (offsetHolder.packedOffset and 0x7fffffff7fffffffL) != 9205357640488583168L
                ) {
                    outcome = DragStatus.Drag
                } else {
                    // With no change, or no slop, the first change of the current event decides:
                    // an up is consumed and reported as Up, and anything else is reported as
                    // Cancel.
                    val change = ListHelpers.first(scope.currentEvent.changes) as PointerInputChange
                    if (PointerChangeHelpers.changedToUp(change)) {
                        change.consume()
                        outcome = DragStatus.Up
                    } else {
                        outcome = DragStatus.Cancel
                    }
                }
                return outcome
            }
            else -> {
                val started = this.started
                val deadline: Long
                val scope: AwaitPointerEventScope
                var change: PointerInputChange
                if (started) {
                    if (!started) {
                        ErrorHelpers.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return outcome
                    }
                    deadline = this.timeoutMillis
                    scope = this.scope as AwaitPointerEventScope
                    CommonHelpers.throwOnFailure(value)
                    change = value.getOrNull() as PointerInputChange
                    // On resume, a down at or after the deadline ends the wait at once. An earlier
                    // one falls into the loop and waits again.
                    if (change.uptimeMillis >= deadline) {
                        return change
                    }
                } else {
                    CommonHelpers.throwOnFailure(value)
                    scope = this.scope as AwaitPointerEventScope
                    val firstUpTime = (argument as PointerInputChange).uptimeMillis
                    scope.viewConfiguration
                    // For example, an up at uptime 1000 gives a deadline of 1040. A down at 1030
                    // is then skipped and one at 1040 is returned.
                    deadline = 40L + firstUpTime
                }
                // Ignore downs that arrive before the deadline
                do {
                    // State is saved on every iteration because each awaitFirstDown may suspend
                    // and later resume this pass in the started branch.
                    this.scope = scope
                    this.timeoutMillis = deadline
                    this.started = true
                    val awaited = TapGestureHelpers.awaitFirstDown(scope, this, 3)
                    if (awaited === suspended) {
                        return suspended
                    }
                    change = awaited as PointerInputChange
                } while (change.uptimeMillis < deadline)
                outcome = change
                return outcome
            }
        }
    }
}
