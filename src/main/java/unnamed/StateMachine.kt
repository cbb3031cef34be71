/*
 * Acts as one FlowCollector whose behaviour depends on mode, which also fixes what delegate and
 * payload must hold. Each emit branches on mode and casts both fields to the types that branch
 * needs, so a mismatched pairing fails with ClassCastException on the first value. Modes 0 to 9
 * cover running commands, remembering downstream failures, skipping the first value, stopping at a
 * match, per-value actions, filtering readings by device, freshness checks, launching on changed
 * values, a one-time START and counting in-flight interactions. Any other mode falls into the
 * final branch.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

import kotlinx.coroutines.flow.FlowCollector

import kotlin.jvm.internal.Ref

import java.io.Serializable
import java.time.Duration
import java.time.Instant

class StateMachine(val delegate: Any?, val payload: Any?, val mode: Byte) : FlowCollector<Any?> {

    /**
     * Takes payload first and swaps it into the primary constructor's order.
     */
    constructor(payload: Serializable, delegate: FlowCollector<Any?>, mode: Byte) : this(delegate, payload, mode)

    // Sends the start command once the subscriber count first becomes positive
    suspend fun startIfSubscribed(count: Int) {
        // A zero or negative count does nothing, and because the flag stays set, later positive
        // counts never send START again.
        if (count > 0) {
            val started = payload as Ref.BooleanRef
            if (!started.element) {
                started.element = true
                (delegate as FlowCollector<Any?>).emit(ni3.START)
            }
        }
    }

    override suspend fun emit(value: Any?) {
        when (mode.toInt()) {
            0 -> {
                val collector = delegate as FlowCollector<Any?>
                val messageStream = value as Command
                // Only Exception is caught, so Errors still propagate, and the failure's message
                // may be null.
                val result = try {
                    val executor = payload as CommandExecutor
                    executor.config = messageStream.config
                    if (messageStream.resetTimer) {
                        executor.startedAt = null
                    }
                    // If both flags are set, startTimer wins because it runs after resetTimer.
                    if (messageStream.startTimer) {
                        executor.startedAt = Instant.now()
                    }
                    executor.execute(messageStream.request)
                } catch (e: Exception) {
                    CommandFailure(e.message)
                }
                collector.emit(result)
            }
            1 -> {
                // Remembers a failure thrown downstream before passing it on
                try {
                    (delegate as FlowCollector<Any?>).emit(value)
                } catch (t: Throwable) {
                    (payload as Ref.ObjectRef<Any?>).element = t
                    // The same throwable is rethrown, so upstream still sees the failure.
                    throw t
                }
            }
            2 -> {
                // Skips the first value, forwards every later one
                val _state = payload as Ref.IntRef
                val first = _state.element
                // With the counter at 0, the first value only bumps it to 1 and is dropped, and
                // the second value onward is forwarded.
                if (first >= 1) (delegate as FlowCollector<Any?>).emit(value) else _state.element += 1
            }
            3 -> {
                // Keeps the first value matching the predicate and stops collecting
                val matches = (delegate as suspend (Any?) -> Boolean)(value)
                if (matches) {
                    (payload as Ref.ObjectRef<Any?>).element = value
                    // The match is stored before the throw, so the ref already holds it when
                    // collection is aborted.
                    throw a(this)
                }
            }
            4 -> {
                // Runs the action on each value, then forwards the value itself
                val collector = delegate as FlowCollector<Any?>
                (payload as suspend (Any?) -> Unit)(value)
                collector.emit(value)
            }
            5 -> {
                if ((value as LiveReading).deviceId == (payload as Device).id) (delegate as FlowCollector<Any?>).emit(value)
            }
            // A reading with a null timestamp yields null, and one exactly MAX_AGE old still
            // passes because the check is inclusive.
            6 -> {
                // Forwards the reading's value only if it belongs to the device and is recent enough, else null
                (delegate as FlowCollector<Any?>).emit((value as LiveReading).takeIf { payload as String == it.deviceId }?.takeIf { it.timestamp?.let { at -> Duration.between(at, Instant.now()) <= LiveReading.MAX_AGE } == true }?.value)
            }
            7 -> {
                val newValue = value as wi2
                val packed = newValue.a
                val target = delegate as vd
                // Both packed values must be specified and differ in their low half to be launched separately
                if (((target.d() as wi2).a and 0x7fffffff7fffffffL) != 9205357640488583168L
                    && (packed and 0x7fffffff7fffffffL) != 9205357640488583168L
                    && Float.fromBits(((target.d() as wi2).a and 0xffffffffL).toInt())
                    != Float.fromBits((packed and 0xffffffffL).toInt())
                ) {
                    // Float comparison follows IEEE rules, so two NaN low halves count as
                    // different, while 0.0 and -0.0 count as equal and go to target.e.
                    Coroutines.launch(payload as CoroutineScope, null, null, x81(1.toByte(), packed, null, target), 3)
                } else {
                    target.e(newValue)
                }
            }
            8 -> {
                // Number.toInt truncates, so a count of 0.9 is treated as 0.
                startIfSubscribed((value as Number).toInt())
            }
            9 -> {
                // Counts active interactions and updates the node when that changes
                val state = value as ss1
                val _inFlight = delegate as Ref.IntRef
                // Other ss1 subtypes leave the count unchanged, but the activity check below still
                // runs.
                when (state) {
                    is fx2 -> _inFlight.element += 1
                    is gx2 -> _inFlight.element -= 1
                    is ex2 -> _inFlight.element -= 1
                }
                val active = _inFlight.element > 0
                val machine = payload as qx3
                // The update runs only on a change, for example 0 to 1 on the first fx2, or 1 to 0
                // on a gx2 or ex2.
                if (machine.y != active) {
                    machine.y = active
                    oh0.B(machine)
                }
            }

            else -> {
                (delegate as nj2).b(this@StateMachine.payload as kp4, value as l50)
            }
        }
    }

}
