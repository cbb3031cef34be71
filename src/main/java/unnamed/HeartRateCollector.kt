/*
 * A single FlowCollector that stands in for several collection sites: emit switches on id, and the
 * four untyped slots are cast to whatever that branch needs. Branch 0 restarts a transform for
 * each new value, branch 1 attaches or detaches an overlay, and branch 2 tallies interaction
 * events into pressed, hovered and focused flags. Branch 3 forwards a packet to
 * HeartRateForwarder, branch 4 reports progress and keeps matching events, and any other id diffs
 * key arrays.
 */
package unnamed

import kotlin.jvm.internal.Ref

import java.time.Instant
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

/**
 * Flow collector shared by several collection sites; [id] selects which one runs in [emit].
 */
@Suppress("UNCHECKED_CAST")
class HeartRateCollector : FlowCollector<Any?> {
    @JvmField val id: Byte
    @JvmField val first: Any?
    @JvmField val fourth: Any?
    @JvmField val second: Any?
    @JvmField val third: Any?

    constructor(first: Any?, collector: FlowCollector<*>, second: Any?, third: Any?, id: Byte) {
        // The collector argument is stored in fourth, which every branch that emits downstream
        // casts back to FlowCollector.
        this.id = id
        this.first = first
        this.fourth = collector
        this.second = second
        this.third = third
    }

    // The live heart-rate handling of a standard sensor's session (HeartRateForwarder).
    suspend fun recordHeartRate(packet: DataPacket) {
        // A new HeartRateForwarder is built from the slots for each packet, so it keeps no state
        // between packets.
        HeartRateForwarder(first as BatteryLevelRepository, fourth as FlowCollector<Any?>, second as Measurements, third as AccountItem)
            .onNotification(packet.uuid, packet.data)
    }

    /**
     * Emits the names whose keys changed since the last call, using the previous array kept in the
     * holder stored in first.
     */
    suspend fun updateChangedKeys(keys: IntArray) {
        val optionNames = second as Array<String>
        val downstream = fourth as FlowCollector<Any?>
        val holder = first as Ref.ObjectRef<Any?>

        // On the first call there is nothing to compare against, so every name is emitted.
        if (holder.element == null) {
            downstream.emit(optionNames.toSet())
        } else {
            val currentKeys = third as IntArray
            val set = ArrayList<String>()
            var sortIndex = 0
            for (name in optionNames) {
                val oldKeys = checkNotNull(holder.element) as IntArray
                // Name i is checked at position currentKeys[i]. For example, with names [a, b],
                // currentKeys [3, 0], old[3]=1 and new[3]=2, a is reported.
                val newKeyIndex = currentKeys[sortIndex]
                if (oldKeys[newKeyIndex] != keys[newKeyIndex]) {
                    set.add(name)
                }
                sortIndex++
            }
            // Nothing is emitted when no watched position changed.
            if (set.isNotEmpty()) {
                downstream.emit(set.toSet())
            }
        }
        // The new array is stored even when nothing was emitted, so the next call diffs against
        // it.
        holder.element = keys
    }

    override suspend fun emit(value: Any?) {
        when (id.toInt()) {
            0 -> {
                // Cancel the previous child before starting one for the new value
                val jobHolder = first as Ref.ObjectRef<Any?>
                val previousJob = jobHolder.element as Job?
                if (previousJob != null) {
                    previousJob.cancel(ChildCancelledException("Child of the scoped flow was cancelled"))
                    // Joining after cancel makes the previous transform finish before the next one
                    // is launched, so two never run at once.
                    previousJob.join()
                }
                val scope = second as CoroutineScope
                val flow = third as TransformLatestFlow
                val downstream = fourth as FlowCollector<Any?>
                // UNDISPATCHED runs the transform on the caller's thread until its first
                // suspension.
                jobHolder.element = scope.launch(start = CoroutineStart.UNDISPATCHED) {
                    flow.transform(downstream, value)
                }
            }
            1 -> {
                val enabled = value as Boolean
                val spec = third as OverlaySpec
                val state = first as OverlayState
                // A false value, or a state that can't attach, both lead to detach.
                if (enabled && state.canAttach()) {
                    OverlayController.attach(second as OverlayHost, state, spec.layout(), fourth as OverlayPositioner, spec.offset)
                } else {
                    OverlayController.detach(state)
                }
            }
            2 -> {
                val interaction = value as InteractionEvent
                val focusCount = third as Ref.IntRef
                val hoverCount = second as Ref.IntRef
                val pressCount = first as Ref.IntRef
                when (interaction) {
                    is PressStarted -> pressCount.element++
                    is PressReleased -> pressCount.element--
                    is PressCancelled -> pressCount.element--
                    is HoverEntered -> hoverCount.element++
                    is HoverExited -> hoverCount.element--
                    is FocusGained -> focusCount.element++
                    is FocusLost -> focusCount.element--
                }
                // A flag counts as on while its counter is positive. Two PressStarted events and
                // one PressReleased leave 1, so pressed stays true.
                val pressed = pressCount.element > 0
                val hovered = hoverCount.element > 0
                val focused = focusCount.element > 0
                val node = fourth as IndicationNode
                var changed = false
                if (node.pressed != pressed) {
                    node.pressed = pressed
                    changed = true
                }
                if (node.hovered != hovered) {
                    node.hovered = hovered
                    changed = true
                }
                if (node.focused != focused) {
                    node.focused = focused
                    changed = true
                }
                // A redraw is requested only when at least one flag flipped.
                if (changed) {
                    Nodes.invalidateDraw(node)
                }
            }
            3 -> recordHeartRate(value as DataPacket)
            4 -> {
                // Progress is updated for every event before the key filter is applied.
                val event = value as TrackedEvent
                (first as ProgressListener).update((second as EventBatch).id, (third as Counter).count)
                if ((second as EventBatch).keys.contains(event.key)) {
                    val events = fourth as ArrayList<TrackedEvent>
                    // Appends take the list's own monitor, so emits sharing one list don't
                    // interleave.
                    synchronized(events) {
                        events.add(event)
                    }
                }
            }
            else -> updateChangedKeys(value as IntArray)
        }
    }

    /**
     * Unlike the other constructor, this one stores its arguments in the same order as they are
     * passed.
     */
    constructor(first: Any?, second: Any?, third: Any?, fourth: Any?, id: Byte) {
        this.id = id
        this.first = first
        this.second = second
        this.third = third
        this.fourth = fourth
    }
}
