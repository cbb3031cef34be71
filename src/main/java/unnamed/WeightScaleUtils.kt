/*
 * Holds static helpers used across the app, grouped in the companion object. They cover coroutine
 * Job lookups, numeric series tools (median filter, percentile, run finding, hysteresis, table
 * interpolation), great-circle distance, protobuf wire-format parsing, moving group ranges between
 * two slot writers, Android interop (Bundle, cursor, ExtractedText, EdgeEffect), and the Compose
 * UI of the weight-scale settings screen. The UI path runs from ScaleSetupScreen, which resolves
 * AddScalesViewModel and remembers its callbacks, into ScaleScreenContent. That function draws the
 * intro text and then either ScaleSupportButton or ScaleResultRow, followed by the permission
 * dialog and the add sheet. Each composable keeps its Composer group start and end calls balanced
 * and passes per-parameter change masks to the functions it calls.
 */
package unnamed

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.Job
import androidx.compose.ui.Modifier
import androidx.compose.runtime.Composer

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Binder
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.util.Size
import android.util.SizeF
import android.util.SparseArray
import android.view.inputmethod.ExtractedText
import android.widget.EdgeEffect
import tech.obdelix.openwatch.R
import java.io.Serializable
import java.util.Collections
import java.util.concurrent.CancellationException
import kotlin.math.abs
import kotlin.math.atan2
import kotlin.math.cos
import kotlin.math.exp
import kotlin.math.ln
import kotlin.math.roundToInt
import kotlin.math.sin
import kotlin.math.sqrt

/**
 * Abstract base whose defaults reject every candidate and refuse to resolve, so a subclass must
 * override both members to be useful.
 */
public abstract class WeightScaleUtils {
    /**
     * The default answer is false for any candidate, including one that a subclass would accept.
     */
    public open fun accepts(candidate: ItemCandidate): Boolean {
        return false
    }

    /**
     * Throws IllegalStateException with an empty message unless a subclass overrides it, so
     * callers must only use instances that provide a value.
     */
    public open fun resolve(): Any? {
        throw IllegalStateException("")
    }

    public companion object {
        @JvmField
        public var primaryReference: SharedReference? = null

        /**
         * Exposed to Java the same way as primaryReference and also starts as null; the two fields
         * are independent.
         */
        @JvmField
        public var secondaryReference: SharedReference? = null

        /**
         * Looks up the Job under DeviceHelper.jobKey and cancels it with the given cause; a
         * context without a Job is left untouched.
         */
        @JvmStatic
        public fun cancelJob(l: CoroutineContext, cause: CancellationException?) {
            // The context lookup yields null when no Job element is present, which is why the cast
            // is nullable.
            val job = l.get(DeviceHelper.jobKey) as Job?

            if (job != null) {
                job.cancel(cause)
            }
        }

        /**
         * Attaches ku as a completion node: a JobCore receives the node itself, and any other Job
         * receives ku's invoke as a callback instead.
         */
        @JvmStatic
        public fun attachHandle(hu: Job, onCancelling: Boolean, ku: CompletionNode): CompletionHandle {
            if (hu is JobCore) {
                return hu.attachNode(onCancelling, ku)
            }
            // The node's own onCancelling() value goes first and the caller's flag second, so both
            // are passed on to onCompletion.
            return hu.onCompletion(ku.onCancelling(), onCancelling, ku::invoke)
        }

        /**
         * Runs the suspending handler vz with sink nx and cause k, and rethrows any failure from
         * the handler after attaching k to it.
         */
        @JvmStatic
        public suspend fun callSuspending(
            nx: FlowSink,
            vz: suspend (FlowSink, Throwable?) -> Unit,
            k: Throwable?,
        ) {
            try {
                vz(nx, k)
            } catch (e: Throwable) {
                // Keep the original cause attached to the failure of the handler
                if (k != null && k !== e) {
                    // The identity check matters because Throwable.addSuppressed throws
                    // IllegalArgumentException when an exception is asked to suppress itself.
                    e.addSuppressed(k)
                }
                throw e
            }
        }

        /**
         * Returns the haversine great-circle distance in meters between two points given in
         * degrees. For example, (0,0) to (1,0) gives 6,371,000 × 0.0174533 ≈ 111,195 m.
         */
        @JvmStatic
        public fun distanceMeters(
            startLat: Double,
            startLon: Double,
            endLat: Double,
            endLon: Double,
        ): Double {
            // The mean Earth radius in meters, so the result is in meters.
            val r = 6_371_000.0
            val sLat = Math.toRadians(startLat)
            val eLat = Math.toRadians(endLat)

            val dLat = Math.toRadians(endLat - startLat)
            val dLon = Math.toRadians(endLon - startLon)

            // a is the squared half-chord between the points; c is then the central angle in
            // radians, found through atan2, which stays stable for very close points.
            val a = sin(dLat / 2) * sin(dLat / 2) +
                    cos(sLat) * cos(eLat) * sin(dLon / 2) * sin(dLon / 2)
            val c = 2 * atan2(sqrt(a), sqrt(1 - a))
            return r * c
        }

        /**
         * Reports true when the context has no Job, so a context without a Job counts as active;
         * otherwise it returns the Job's isActive.
         */
        @JvmStatic
        public fun isCoroutineActive(l: CoroutineContext): Boolean {
            return (l.get(DeviceHelper.jobKey) as Job?)?.isActive() ?: true
        }

        /**
         * Finds runs of indices where zs is true and bt.test passes, keeps runs of at least i
         * samples, and joins neighbouring runs across gaps shorter than i1. For example, with zs =
         * [T,T,T,F,T,T,T], every test passing, i = 2 and i1 = 2, the runs 0..2 and 4..6 have a gap
         * of 1, so they merge into 0..6. Returns null when no run reaches i.
         */
        @JvmStatic
        public fun findLargestRange(
            zs: BooleanArray,
            bt: SharedStateHolder,
            i: Int,
            i1: Int,
        ): IntRange? {
            val out = mutableListOf<IntRange>()
            var start = -1
            // One step past the end closes a run that reaches the last sample
            for (idx in 0..zs.size) {
                // An index counts only when zs is set and bt.test passes; idx == zs.size always
                // reads as off, which flushes a run still open at the end.
                val on = idx < zs.size && zs[idx] && bt.test(idx)
                if (on && start < 0) start = idx
                if (!on && start >= 0) {
                    // The length idx - start counts the samples in the run, so a run equal to i is
                    // kept.
                    if (idx - start >= i) {
                        out.add(start until idx)
                    }
                    start = -1
                }
            }
            if (out.isEmpty()) return null

            // Merge ranges separated by short gaps whose samples all pass the check
            val merged = mutableListOf<IntRange>()
            for (r in out) {
                if (merged.isEmpty()) {
                    merged.add(r)

                    continue
                }

                val last = merged.last()
                // The gap counts the indices strictly between the two ranges, so ranges 0..2 and
                // 4..6 give 1.
                val gap = r.first - last.last - 1

                // Joining needs both a short gap and every gap index passing bt.test. One failing
                // index keeps the ranges apart, even when the gap holds a dropped short run of
                // true samples.
                if (gap < i1 && (last.last + 1 until r.first).all { bt.test(it) }) {
                    // extend
                    merged[merged.lastIndex] = last.first..r.last
                } else {
                    merged.add(r)
                }
            }
            // choose longest, tie-breaker earliest
            return merged.maxWithOrNull(compareBy({ it.last - it.first }, { -it.first }))
        }

        /**
         * Looks up |f| in the ascending table fs and maps it linearly onto fs1, then restores the
         * sign of f. For example, fs = [1,2], fs1 = [10,30] and f = -1.5 give (10 + 0.5 × 20) × -1
         * = -20. fs must be sorted for binarySearch, and fs1 must be at least as long as fs.
         */
        @JvmStatic
        public fun interpolate(f: Float, fs: FloatArray, fs1: FloatArray): Float {
            // Only the magnitude is searched; f5 is -1, 0 or 1 and is reapplied at the end, so the
            // curve is odd-symmetric around zero.
            val f4 = abs(f)
            val f5 = Math.signum(f)

            // A hit returns the table value exactly, with the sign applied.
            val binarySearch = fs.binarySearch(f4)
            if (binarySearch >= 0) {
                return f5 * fs1[binarySearch]
            } else {
                // binarySearch is `(-(insertion point) - 1)`.
                val insertionPoint = -(binarySearch + 1)
                // Past the last key the last point's slope from the origin is extended. With the
                // table above, f = 4 gives 30 / 2 × 4 = 60. The signed f is used here, so f5 is
                // not applied again.
                if (insertionPoint - 1 >= fs.size - 1) {
                    val f6 = fs[fs.size - 1]
                    val f7 = fs1[fs.size - 1]
                    if (f6 == 0f) {
                        return 0f
                    }
                    // A last key of zero would divide by zero, which the check just above avoids
                    // by returning 0.
                    return f7 / f6 * f
                } else {
                    val f2: Float
                    val f3: Float
                    val f8: Float
                    val f9: Float

                    // Below the first key the segment runs from (0,0) to the first entry, so f =
                    // 0.5 with the table above gives 5.
                    if (insertionPoint - 1 == -1) {
                        f2 = 0f
                        f3 = fs[0]
                        f8 = 0f
                        f9 = fs1[0]
                    } else {
                        f2 = fs[insertionPoint - 1]
                        f3 = fs[insertionPoint]
                        f8 = fs1[insertionPoint - 1]
                        f9 = fs1[insertionPoint]
                    }
                    // Equal neighbouring keys give a fraction of 0, which avoids a division by
                    // zero and returns the lower entry.
                    val f10 = if (f2 == f3) 0f else (f4 - f2) / (f3 - f2)

                    // The clamp to [0,1] keeps the result between the two table values even if
                    // float rounding pushes the fraction slightly outside.
                    return (f8 + f10.coerceIn(0.0f, 1.0f) * (f9 - f8)) * f5
                }
            }
        }

        /**
         * Copies group i and all its descendants, with their slots, from writer ck into ck1 at
         * ck1's current position. It rewrites parents, data anchors, anchors, source info and node
         * counts to match the new place. When z2 is set, the range is then removed from ck. z1
         * moves ck1's cursor past the inserted content, and the anchors that moved are returned.
         */
        @JvmStatic
        public fun moveRange(
            ck: Writer,
            i: Int,
            ck1: Writer,
            z: Boolean,
            z1: Boolean,
            z2: Boolean,
        ): List<SlotAnchor> {
            // t is the number of groups in the subtree, so [i, i2) covers the group and everything
            // nested in it.
            val t = ck.groupSize(i)
            val i2 = i + t

            // Slots [iF, i3) belong to the subtree, and i4 is their count, used for both the
            // insertion and the removal.
            val iF = ck.dataIndex(ck.groups, ck.groupIndexToAddress(i))
            val i3 = ck.dataIndex(ck.groups, ck.groupIndexToAddress(i2))
            val i4 = i3 - iF
            // Each group takes five ints. Bits 0xc000000 of field 1 on the source group are read
            // before anything moves, and if set they are later marked on the new parent.
            val z4 = i >= 0 && (ck.groups[ck.groupIndexToAddress(i) * 5 + 1] and 0xc000000) != 0
            // Space for t groups and i4 slots is opened at ck1's current group before copying, so
            // q and currentSlot below point at empty room.
            ck1.insertGroups(t)
            ck1.insertSlots(i4, ck1.currentGroup)

            // copyInto below uses raw i × 5 offsets, so the source group gap must start at or
            // after i2 or the range would not be contiguous in the array.
            if (ck.groupGapStart < i2) {
                ck.moveGroupGapTo(i2)
            }

            // The same rule applies to the slot gap, moved to i3 so that slots iF to i3 are
            // contiguous.
            if (ck.slotsGapStart < i3) {
                ck.moveSlotGapTo(i3, i2)
            }

            val groups = ck1.groups
            val q = ck1.currentGroup
            // Copies t groups of five ints and then the subtree's slots into the room opened in
            // ck1.
            ck.groups.copyInto(groups, q * 5, i * 5, i2 * 5)
            val slots = ck1.slots
            val currentSlot = ck1.currentSlot
            ck.slots.copyInto(slots, currentSlot, iF, i3)

            val v = ck1.parent
            // Only the top moved group gets ck1's current parent; the nested groups keep their
            // links, which are shifted in the loop.
            groups[q * 5 + 2] = v
            val parentIndex = q - i
            val q3 = q + t
            // i5 is the distance between where the slots now start and the data index recorded in
            // the copied first group; adding it to each group's data index gives its new slot
            // position.
            val i5 = currentSlot - ck1.dataIndex(groups, q)
            var j = ck1.slotsGapOwner
            val l = ck1.slotsGapLen
            val size = slots.size

            // For each moved group, the parent is shifted and the data anchor rebuilt with
            // Writer.dataAnchor. A group after the gap owner j is encoded against gap start 0,
            // other groups against ck1.slotsGapStart. j advances whenever it meets the current
            // group.
            for (k in q until q3) {
                if (k != q) {
                    // Parent fields hold absolute indices, so nested groups move by parentIndex,
                    // which here is the offset q - i rather than a parent index.
                    groups[k * 5 + 2] += parentIndex
                }

                val k2 = ck1.dataIndex(groups, k) + i5
                val k3 = Writer.dataAnchor(k2, if (j < k) 0 else ck1.slotsGapStart, l, size)

                groups[k * 5 + 4] = k3
                if (k == j) {
                    j++
                }
            }

            // The advanced owner is stored back so later anchor encodings in ck1 agree with the
            // groups just written.
            ck1.slotsGapOwner = j

            // locationOf gives the positions in ck.anchors that bound anchors inside [i, i2);
            // those anchors travel with the groups.
            val iI = RecordTypes.locationOf(ck.anchors, i, ck.size())
            val iI2 = RecordTypes.locationOf(ck.anchors, i2, ck.size())

            val immutableRecordType: List<SlotAnchor>

            if (iI < iI2) {
                val r0 = ck.anchors
                val immutableRecordType2 = ArrayList<SlotAnchor>(iI2 - iI)
                for (elementIndex in iI until iI2) {
                    val anchor = r0[elementIndex]
                    // Each anchor is shifted by the same q - i offset as the groups and is
                    // inserted in ck1 at the position for ck1.currentGroup, which keeps that list
                    // ordered.
                    anchor.location += parentIndex
                    immutableRecordType2.add(anchor)
                }
                val insertAt = RecordTypes.locationOf(ck1.anchors, ck1.currentGroup, ck1.size())
                ck1.anchors.addAll(insertAt, immutableRecordType2)
                // The moved anchors are cleared from ck after being added to ck1, so each anchor
                // lives in exactly one writer.
                r0.subList(iI, iI2).clear()

                immutableRecordType = immutableRecordType2
            } else {
                immutableRecordType = emptyList()
            }

            // Source info follows its anchor only when both writers keep a map; otherwise entries
            // stay behind in ck's map.
            if (immutableRecordType.isNotEmpty()) {
                val map = ck.sourceInfo
                val map2 = ck1.sourceInfo

                if (map != null && map2 != null) {
                    for (index in 0 until immutableRecordType.size) {
                        val info = map.remove(immutableRecordType[index]) as SourceInfo?
                        if (info != null) {
                            map2[immutableRecordType[index]] = info
                        }
                    }
                }
            }

            // The new parent's contains-mark is refreshed after the copy, because it may now hold
            // marked descendants.
            ck1.updateContainsMark(v)
            val i6 = ck.parentOf(ck.groups, i)
            // When z2 is false ck keeps its copy and nothing is removed. Either removal path
            // reports true if anchors were dropped, and that should not happen because they were
            // already moved above.
            val deleteSlots = if (z2) {
                // Without z, the groups and slots are removed directly, with i - 1 passed to
                // removeSlots.
                if (!z) {
                    val removeIntoInserter = ck.removeGroups(i, t)
                    ck.removeSlots(iF, i4, i - 1)
                    removeIntoInserter
                } else {
                    // With z, the writer walks in: it enters the parent i6 (when there is one),
                    // steps to i, removes the group, then skips and ends both groups so the
                    // nesting stays balanced.
                    if (i6 >= 0) {
                        ck.startGroup()
                        ck.advanceBy(i6 - ck.currentGroup)
                        ck.startGroup()
                    }
                    ck.advanceBy(i - ck.currentGroup)
                    val b = ck.removeGroup()
                    if (i6 >= 0) {
                        ck.skipToGroupEnd()
                        ck.endGroup()
                        ck.skipToGroupEnd()
                        ck.endGroup()
                    }
                    b
                }
            } else {
                false
            }

            // A true result means the removal found anchors that should already have been moved
            // out, so the move fails instead of leaving dangling anchors.
            if (deleteSlots) {
                Logger.fail("Unexpectedly removed anchors")
            }

            val o2 = ck1.nodeCount
            val c = groups[q * 5 + 1]

            // ck1.nodeCount grows by 1 when the first moved group has flag 0x40000000 set, and
            // otherwise by the count in its low 26 bits.
            ck1.nodeCount = o2 + if ((c and 0x40000000) != 0) 1 else c and 0x3ffffff

            // With z1, ck1's cursor moves past the inserted groups and slots, so the next write
            // lands after them.
            if (z1) {
                ck1.currentGroup = q3
                ck1.currentSlot = currentSlot + i4
            }

            // Applies the mark read into z4 before the copy to the new parent v.
            if (z4) {
                ck1.markGroup(v)
            }

            // The list holds the moved SlotAnchor objects themselves, now pointing into ck1, or is
            // empty when none moved.
            return immutableRecordType
        }

        /**
         * z picks the background-listening text over the while-open one. OFF and
         * PERMISSION_MISSING share the same string.
         */
        @JvmStatic
        public fun getStatusStringRes(aa: ListeningState, z: Boolean): Int {
            // Moved to ScaleScreens, where the scales screens that are built use it.
            return ScaleScreens.getStatusStringRes(aa, z)
        }

        /**
         * Cancels the scope that CollectionUtils.scopeOf derives from nw.
         */
        @JvmStatic
        public fun cancelJobs(nw: NotificationLambda) {
            CollectionUtils.scopeOf(nw).cancel()
        }

        /**
         * Returns the value at fraction f of the sorted non-NaN values, with the index floor(f ×
         * n) clamped to the list. With five values, f = 0.5 picks index 2, f = 1 clamps to index
         * 4, and a negative f gives the minimum.
         */
        @JvmStatic
        public fun percentile(fs: FloatArray, f: Float): Float? {
            // NaNs are dropped before sorting, so an array of only NaNs returns null just like an
            // empty one.
            val values = fs.filterNot(Float::isNaN).sorted()

            if (values.isEmpty()) return null

            return values[(f * values.size).toInt()
                .coerceIn(0, values.lastIndex)]
        }

        /**
         * Runs the builder lambda gz on a fresh OptionsBuilder and turns its options into a
         * UnitScaleSpec, whose target is either a route class or a numeric popUpTo id.
         */
        @JvmStatic
        public fun buildConfig(gz: (OptionsBuilder) -> Unit): UnitScaleSpec {
            val ve = OptionsBuilder()
            gz.invoke(ve)

            val b: Boolean = ve.singleTop
            val c: Boolean = ve.restoreState
            val g: KBoxRef? = ve.popUpToClass
            val internalBuilder: TargetSpec = ve.popUpSpec

            val e: Boolean
            val f: Boolean
            val popUpTo: Int

            // A pop-up class overrides the numeric id: it is stored as the route and popUpTo
            // becomes -1 until the route hash replaces it below.
            if (g != null) {
                e = ve.inclusive
                f = ve.saveState
                internalBuilder.route = g
                popUpTo = -1
            } else {
                popUpTo = ve.popUpToId
                e = ve.inclusive
                f = ve.saveState
            }

            // The route is read back from popUpSpec, so a route set inside the builder counts even
            // when popUpToClass was not set.
            val g4: KBoxRef? = internalBuilder.route as KBoxRef?
            val enter: Int = internalBuilder.enterAnim

            if (g4 != null) {
                val exit: Int = internalBuilder.exitAnim
                // With a route, the id passed on is the hash of the route's serializer, and the
                // class is kept on the spec as routeClass.
                val hash: Int = RouteHashing.hashOf(RouteSerializers.of(g4))

                val b4 = UnitScaleSpec(b, c, hash, e, f, enter, exit)
                b4.routeClass = g4
                return b4
            }

            // Without a route, the numeric id is used as chosen above.
            val exit: Int = internalBuilder.exitAnim
            return UnitScaleSpec(b, c, popUpTo, e, f, enter, exit)
        }

        @JvmStatic
        public fun openHealthConnectSettings(context: Context) {
            // Moved to HealthConnectSettings, which the app's Health Connect action calls.
            HealthConnectSettings.open(context)
        }

        /**
         * Replaces each sample with the median of the non-NaN values in the window [i2 - i, i2 +
         * i], cut to the array bounds. For example, [1, NaN, 5, 3] with i = 1 gives [1, 3, 4, 4].
         * A window with no finite values gives NaN.
         */
        @JvmStatic
        public fun medianFilter(fs: FloatArray, i: Int): FloatArray {
            val fs2 = FloatArray(fs.size)
            for (i2 in fs2.indices) {
                val mutableListOf = mutableListOf<Float>()
                // The window start is clamped at 0 and its end at the last index, so edge samples
                // use a smaller window.
                var max = i2 - i
                if (max < 0) {
                    max = 0
                }
                val min = i2 + i
                val coerceAtMost = if (min > fs.size - 1) fs.size - 1 else min
                if (max <= coerceAtMost) {
                    while (true) {
                        // NaN samples are skipped, so they neither count toward the window size
                        // nor pull the median.
                        if (!fs[max].isNaN()) {
                            mutableListOf.add(fs[max])
                        }
                        if (max == coerceAtMost) {
                            break
                        }
                        max++
                    }
                }
                var f = Float.NaN
                if (mutableListOf.isEmpty()) {
                    f = Float.NaN
                }
                else {
                    mutableListOf.sort()
                    val size = mutableListOf.size

                    // An odd count takes the middle value; an even count averages the two middle
                    // values, as in [1,5] → 3.
                    if (size % 2 == 1) {
                        f = mutableListOf.get(size / 2)
                    } else {
                        f = (mutableListOf.get((size / 2)) + mutableListOf.get((size / 2) - 1)) / 2f
                    }
                }
                fs2[i2] = f
            }
            return fs2
        }

        /**
         * Wraps o in Collections.singleton, an immutable one-element set that also accepts null.
         */
        @JvmStatic
        public fun singletonSet(o: Any?): Set<Any?> {
            return Collections.singleton(o)
        }

        /**
         * Builds an ExtractedText that reports the whole of rv's text along with its selection.
         */
        @JvmStatic
        public fun toScreenError(rv: PointerState): ExtractedText {
            val text = ExtractedText()
            val i: String = rv.content.text
            text.text = i
            text.startOffset = 0
            text.partialEndOffset = i.length
            // A partialStartOffset of -1 reports the entire text rather than a changed span, with
            // partialEndOffset set to the full length.
            text.partialStartOffset = -1
            val selection = rv.selection
            // min and max are used so that start ≤ end even when the selection was made backwards.
            text.selectionStart = selection.min
            text.selectionEnd = selection.max
            // FLAG_SINGLE_LINE is set only when the text contains no newline.
            text.flags = if (!i.contains('\n')) ExtractedText.FLAG_SINGLE_LINE else 0
            return text
        }

        /**
         * Throws the Job's own cancellation exception once it is no longer active; a context
         * without a Job never throws.
         */
        @JvmStatic
        public fun ensureActive(l: CoroutineContext) {
            val hu = l.get(DeviceHelper.jobKey) as Job?

            if (hu != null && !hu.isActive()) throw hu.cancellationException()
        }

        /**
         * Fails with IllegalStateException, naming the context, when no Job is present.
         */
        @JvmStatic
        public fun requireJob(l: CoroutineContext): Job {
            return l.get(DeviceHelper.jobKey) as Job?
                ?: error("Current context doesn't contain Job in it: $l")
        }

        /**
         * Returns fh when its root reports any entries after refresh(), and the shared EMPTY
         * instance otherwise.
         */
        @JvmStatic
        public fun orEmpty(fh: PersistentMap): PersistentMap {
            val root = fh.root
            // count is read only after refresh(), so the check uses the refreshed state.
            root.refresh()
            if (root.count > 0) {
                return fh
            }

            return PersistentMap.EMPTY
        }

        /**
         * Edges are inclusive on all four sides, so a point exactly on right or bottom, such as
         * (10,10) in a rect from 0 to 10, counts as inside.
         */
        @JvmStatic
        public fun containsPoint(k: Rect2, f: Float, f1: Float): Boolean {
            return k.left <= f && f <= k.right && k.top <= f1 && f1 <= k.bottom
        }

        /**
         * Follows ComponentHolder.component() links recursively until it reaches a ComponentMarker
         * and casts that to c. Class.cast throws ClassCastException if the marker is not a c. Any
         * other type fails with IllegalStateException naming its class.
         */
        @JvmStatic
        public fun unwrapComponent(o: Any?, c: Class<*>): Any? {
            return when (o) {
                is ComponentMarker -> c.cast(o)
                is ComponentHolder -> unwrapComponent(o.component(), c)
                else -> {
                    error(
                        "Given component holder ${o!!.javaClass} does not " +
                                "implement ${ComponentMarker::class.java} or ${ComponentHolder::class.java}"
                    )
                }
            }
        }

        /**
         * Decides whether a fling of velocity f would travel no farther than the effect's current
         * pull scaled by f1. If so, it hands the velocity to the edge effect and returns f as
         * consumed; otherwise it returns 0.
         */
        @JvmStatic
        public fun absorbEdgeEffect(effect: EdgeEffect, f: Float, f1: Float, rc: RenderContext): Float {
            // d scales the deceleration with screen density, and ThrowHelpers.friction times d
            // gives scaledVelocity.
            val d = (rc.density() * 386.0878f * 160.0f * 0.84f).toDouble()
            val absVelocity = (abs(f) * 0.35f).toDouble()
            val scaledVelocity = ThrowHelpers.friction * d
            // The travel distance is exp(decelRate / decelRateMinusOne × ln(0.35·|f| /
            // scaledVelocity)) × scaledVelocity, so it grows with speed.
            val log = ln(absVelocity / scaledVelocity)

            // Distance the fling would travel; it is absorbed only if that stays within the pull
            val distance = (exp(ThrowHelpers.decelRate / ThrowHelpers.decelRateMinusOne * log) * scaledVelocity).toFloat()
            val sdk = Build.VERSION.SDK_INT
            // On API 31 and later the limit is the effect's pull distance times f1; on older
            // versions the limit is 0.
            if (distance <= (if (sdk >= Build.VERSION_CODES.S) EdgeEffectApi31.distanceOf(effect) else 0.0f) * f1) {
                val velocity = f.roundToInt()

                // From API 31 the velocity is always absorbed; earlier versions absorb it only
                // when the effect has finished.
                if (sdk >= Build.VERSION_CODES.S) {
                    effect.onAbsorb(velocity)
                    return f
                }
                if (effect.isFinished()) {
                    effect.onAbsorb(velocity)
                }

                return f
            }

            // Returning 0 tells the caller that none of the velocity was used.
            return 0.0f
        }

        /**
         * Returns the column whose name equals s, otherwise the column named s wrapped in
         * backticks, otherwise -1. For example, s = "name" matches a column reported as "`name`".
         */
        @JvmStatic
        public fun getColumnIndexCompat(o: SqlCursor, s: String): Int {
            // Try an exact match first
            val direct = (0 until o.getColumnCount())
                .firstOrNull { idx -> s == o.getColumnName(idx) }

            direct?.let { return it }
            val delimited = "`" + s + "`"

            for (i in 0 until o.getColumnCount()) {
                if (delimited == o.getColumnName(i)) {
                    return i
                }
            }

            return -1
        }

        /**
         * containsKey separates a missing key, which gives null, from a stored zero, which getInt
         * would also return; the Long and Double versions below follow the same rule.
         */
        @JvmStatic
        public fun getIntOrNull(s: String, bundle: Bundle): Int? {
            return if(bundle.containsKey(s)) bundle.getInt(s) else null
        }

        @JvmStatic
        public fun getLongOrNull(s: String, bundle: Bundle): Long? {
            return if(bundle.containsKey(s)) bundle.getLong(s) else null
        }

        @JvmStatic
        public fun getDoubleOrNull(s: String, bundle: Bundle): Double? {
            return if(bundle.containsKey(s)) bundle.getDouble(s) else null
        }

        /**
         * Sums rises and falls that exceed each sample's threshold, working on exponentially
         * smoothed values, and optionally writes the current anchor per sample into ds. For values
         * 0 then 10 with threshold 2, the smoothed second value is 3, so ascend is 3; the final
         * raw check adds 10 - 3 = 7, for a total of 10. Each index must fit inside ds.
         */
        @JvmStatic
        public fun computeHysteresis(
            pr: FilteredIterable,
            ds: Array<Double?>?
        ): MeasurementValues {
            var ascend = 0.0
            var descend = 0.0

            // Items from the iterator are cast to Sample, so pr must yield only Sample values.
            val iter = FilteredIterator(pr)
            var last: Sample? = null
            var anchor: Double? = null
            var previous: Double? = null

            while (iter.hasNext()) {
                val current = iter.next() as Sample
                last = current

                // Exponential smoothing of the raw values
                val currentValue = if (previous != null) {
                    (current.value - previous) * 0.3 + previous
                } else {
                    current.value
                }
                // The smoothed value carries forward, so each sample moves 30% of the way from the
                // previous smoothed value toward its raw value.
                previous = currentValue

                // The first sample only sets the anchor and records it; it cannot add to either
                // total.
                if (anchor == null) {
                    anchor = currentValue
                    ds?.set(current.index, currentValue)
                    continue
                }

                // The anchor moves only when the change reaches the threshold, so small
                // oscillations never add up.
                val delta = currentValue - anchor
                val threshold = current.threshold

                if (delta >= threshold) {
                    ascend += delta
                    anchor = currentValue
                } else if (delta <= -threshold) {
                    descend += -delta
                    anchor = currentValue
                }

                // ds records the anchor in effect after this sample, which leaves a stepped
                // series.
                ds?.set(current.index, anchor)
            }

            // The final raw sample is compared against the last anchor without smoothing
            if (last != null) {
                // Because smoothing lags, the last raw value is checked against the anchor one
                // more time; it may add to a total and overwrite that sample's entry in ds.
                val index = last.index
                val rawValue = last.value

                if (anchor != null) {
                    val delta = rawValue - anchor
                    val threshold = last.threshold

                    if (delta >= threshold) {
                        ascend += delta
                        ds?.set(index, rawValue)
                    } else if (delta <= -threshold) {
                        descend += -delta
                        ds?.set(index, rawValue)
                    }
                }
            }

            // Both totals are non-negative: falls are stored as magnitudes.
            return MeasurementValues(ascend, descend)
        }

        /**
         * Reports whether o can be saved. A state object qualifies if it uses one of the three
         * known policies and its value is null or itself qualifies. Other values qualify if they
         * are Parcelable, Serializable, Binder, Size, SizeF or SparseArray. A null o gives false,
         * and so does an object that is both a KClassRef and Serializable.
         */
        @JvmStatic
        public fun isSerializableValue(o: Any?): Boolean {
            if(o is StateProvider) {
                val lg: Any? = o.policy()

                // A state object with any other policy falls through to false, whatever it holds.
                if(lg === UninitializedMarker.STRUCTURAL || lg === UninitializedMarker.REFERENTIAL || lg === UninitializedMarker.NEVER_EQUAL) {
                    val value: Any? = o.getValue()

                    // The recursion lets nested state objects qualify when every layer uses an
                    // accepted policy.
                    if(value == null || isSerializableValue(value))
                        return true
                }
            } else if(o !is KClassRef || o !is Serializable) {
                if(o is Parcelable || o is Serializable || o is Binder || o is Size || o is SizeF)
                    return true

                return o is SparseArray<*>
            }

            return false
        }

        /**
         * Climbs from g's owner node through parents that have a lookahead root, jumping to each
         * such root, then returns the lookahead delegate of the outer coordinator it reaches. The
         * final !! throws if that delegate is absent.
         */
        @JvmStatic
        public fun findRootNode(g: TypedHolder): TypedHolder {
            var node: TreeNode = g.owner.node

            // The loop ends at the first node whose parent is null or has no lookahead root.
            while(node.parentNode()?.lookaheadRoot != null) {
                node = node.parentNode()!!.lookaheadRoot!!
            }

            return (node.nodes.outer as OuterCoordinator).lookaheadDelegate()!!
        }

        /**
         * Linear scan that returns the first field with a matching tag, so a repeated tag yields
         * its earliest occurrence.
         */
        @JvmStatic
        public fun findByTag(i: Int, list: ArrayList<ProtoField>): ProtoField? {
            for(pl in list) {
                if(pl.tag == i)
                    return pl
            }

            return null
        }

        /**
         * Reads protobuf wire-format fields from bs in order and stops quietly at the first
         * truncated, malformed or unsupported field, returning the fields parsed so far.
         */
        @JvmStatic
        public fun parseProtoFields(bs: ByteArray): ArrayList<ProtoField> {
            val out = ArrayList<ProtoField>()
            val r = Counter()

            // Counter carries the read position shared with readVarint, so each step resumes where
            // the last one ended.
            while (r.position < bs.size) {
                val key: Long = readVarint(r, bs) ?: break

                // Each key packs the field number above the low three bits and the wire type in
                // them, so key 0x12 means field 2, type 2.
                val field: Int = (key shr 3).toInt()
                val wire: Int = (key and 7L).toInt()

                when (wire) {
                    0 -> {
                        // Wire type 0 stores the decoded varint as the field's integer value.
                        val value: Long = readVarint(r, bs) ?: break

                        out.add(ProtoField(field, value, null, null, 24))
                    }

                    1 -> {
                        // 64-bit
                        if (r.position + 8 > bs.size) break
                        // Wire type 1 reads eight bytes as a little-endian 64-bit value; each byte
                        // is masked with 0xFF so sign extension cannot set high bits.
                        var v: Long = 0
                        // little-endian
                        for (i in 0 until 8) v = v or ((bs[r.position + i].toLong() and 0xFF) shl (8 * i))
                        r.position += 8
                        out.add(ProtoField(field, null, v, null, 20))
                    }

                    2 -> {
                        // length-delimited
                        val num: Int? = readVarint(r, bs)?.toInt()

                        // The length must be non-negative and fit in the remaining bytes,
                        // otherwise parsing stops.
                        if (num == null || num < 0 || num > bs.size - r.position)
                            break

                        // The payload is copied out with copyOfRange, so the field does not share
                        // bs.
                        out.add(ProtoField(field, null, null, bs.copyOfRange(r.position, r.position + num), 12))
                        r.position += num
                    }

                    5 -> {
                        // 32-bit
                        if (r.position + 4 > bs.size) break
                        // 32-bit fields are skipped over without being recorded; any other wire
                        // type ends parsing.
                        r.position += 4
                    }

                    else -> break
                }
            }

            // An empty or unreadable input returns an empty list rather than throwing.
            return out
        }

        // Base-128 varint; null when the input ends early or the value is too long
        @JvmStatic
        public fun readVarint(r: Counter, bs: ByteArray): Long? {
            // Each byte adds its low seven bits at the next shift, least significant group first;
            // for example, bytes 0xAC 0x02 give 44 + 2 × 128 = 300.
            var out: Long = 0
            var shift = 0

            while (true) {
                if (r.position >= bs.size) return null
                // The position advances even when null is returned later, so the caller must stop
                // parsing on null.
                val b: Int = bs[r.position].toInt()
                r.position++
                out = out or ((b and 0x7F).toLong() shl shift)
                // A clear high bit marks the last byte of the varint.
                if ((b and 0x80) == 0) break
                shift += 7
                // At most ten bytes are accepted; needing an eleventh pushes the shift to 70 and
                // returns null.
                if (shift > 63) return null
            }

            return out
        }

        /**
         * Wraps cv in an ItemSource and pairs it with the name s.
         */
        @JvmStatic
        public fun createEntry(s: String, cv: Definition): NamedItem {
            return NamedItem(s, ItemSource(cv))
        }

        /**
         * Creates a StandaloneJob with null passed to its constructor.
         */
        @JvmStatic
        public fun createJob(): StandaloneJob {
            return StandaloneJob(null)
        }

        /**
         * Tags d with PowerUnit.KILOCALORIES_PER_DAY without any conversion.
         */
        @JvmStatic
        public fun kilocaloriesPerDay(d: Double): PowerValue {
            return PowerValue(d, PowerUnit.KILOCALORIES_PER_DAY)
        }

        /**
         * Picks the text direction at offset i: the bidi run direction when a neighbouring offset
         * lies on the same line, and otherwise the paragraph direction. For "ab" at offset 0,
         * offset 1 shares the line, so the bidi direction is used.
         */
        @JvmStatic
        public fun resolveDirection(ew: LaidOutText, i: Int): TextDirectionKind {
            val a = ew.input
            val b = ew.paragraphs
            // Empty text always uses the paragraph direction, since no line lookup is possible.
            if (a.content.text.length != 0) {
                val d = b.lineOf(i)
                // Inside a line the bidi run decides; at a line edge the paragraph does
                if (i != 0 && d == b.lineOf(i - 1) || i != a.content.text.length && d == b.lineOf(i + 1)) {
                    return ew.bidiDirectionAt(i)
                }
            }
            // Reached when neither neighbour shares i's line, for example an offset on a line of
            // its own.
            return ew.paragraphDirectionAt(i)
        }

        /**
         * Builds the change mask for its seven parameters and lays out three panels, each a lambda
         * from one callback with s, plus the two actions and the modifier. It registers itself to
         * restart with the same arguments.
         */
        @JvmStatic
        public fun WeightScalesContent(
            gz: (String) -> Unit,
            gz1: (String) -> Unit,
            gz2: (String) -> Unit,
            ez: () -> Unit,
            ez1: () -> Unit,
            ea: Modifier?,
            s: String?,
            n: Composer,
            i: Int
        ) {
            // The key identifies this restart group; the matching endRestartGroup must run on
            // every path.
            n.startRestartGroup(-2079733677)
            // Parameter n takes bits 3n+1 to 3n+3 of the mask. A slot the caller left empty is
            // filled with 4 when the argument changed and 2 when it did not; a slot the caller
            // already filled is kept.
            var i1 = if ((i and 6) == 0) (if (n.changedInstance(gz)) 4 else 2) or i else i
            if ((i and 0x30) == 0) {
                i1 = i1 or (if (n.changedInstance(gz1)) 32 else 16)
            }
            if ((i and 0x180) == 0) {
                i1 = i1 or (if (n.changedInstance(gz2)) 256 else 128)
            }
            if ((i and 0xc00) == 0) {
                i1 = i1 or (if (n.changedInstance(ez)) 2048 else 1024)
            }
            if ((i and 0x6000) == 0) {
                i1 = i1 or (if (n.changedInstance(ez1)) 16384 else 8192)
            }
            if ((0x30000 and i) == 0) {
                i1 = i1 or (if (n.changed(ea)) 131072 else 65536)
            }
            if ((0x180000 and i) == 0) {
                i1 = i1 or (if (n.changed(s)) 1048576 else 524288)
            }
            // The mask keeps bit 0 and the low bit of each of the seven slots; it equals 0x92492
            // only when every slot reads 2 and bit 0 is clear. Only then, and only while the
            // composer is skipping, is the body skipped.
            if (((0x92493 and i1) != 599186) || !n.skipping) {
                // Each panel lambda is built with its own key, so the three panels stay distinct
                // in composition.
                val b1 = UiComponents.composableLambda(1694752345, PanelContent(gz, s, 0.toByte()), n)
                val b2 = UiComponents.composableLambda(1301753400, PanelContent(gz1, s, 1.toByte()), n)
                val b3 = UiComponents.composableLambda(515755510, PanelContent(gz2, s, 2.toByte()), n)
                // Shifting right by 9 moves the slots of ez and ez1 down to slots 0 and 1.
                // Shifting by 3 moves ea's slot 5 to slot 4. These match their positions in the
                // panelLayout call.
                val i2 = i1 shr 9
                LayoutPieces.panelLayout(
                    ez, ez1, b1, b2, ea, b3, n,
                    (i2 and 0x70) or ((i2 and 0xe) or 0x30d80) or ((i1 shr 3) and 0xe000), 0
                )
            } else {
                // Skipping keeps the previous output without composing any children.
                n.skipToGroupEnd()
            }
            val scope = n.endRestartGroup()
            if (scope != null) {
                // The restart lambda keeps the original mask i, so a restart runs with the same
                // caller-supplied slots.
                scope.updateBlock = PanelRestart(gz, gz1, gz2, ez, ez1, ea, s, i)
            }
        }

        /**
         * Renders a card whose content lambda gets both actions, and registers itself to restart
         * with the same arguments.
         */
        @JvmStatic
        public fun ScaleSupportButton(ez: () -> Unit, ez1: () -> Unit, ea: Modifier?, n: Composer, i: Int) {
            n.startRestartGroup(1605624946)
            var i1 = if ((i and 6) == 0) (if (n.changedInstance(ez)) 4 else 2) or i else i
            if ((i and 0x30) == 0) {
                i1 = i1 or (if (n.changedInstance(ez1)) 32 else 16)
            }
            if ((i and 0x180) == 0) {
                i1 = i1 or (if (n.changed(ea)) 256 else 128)
            }
            // Skipping needs all three slots to read 2 (mask 0x93 equal to 146) and the composer
            // to be skipping.
            if (((i1 and 0x93) != 146) || !n.skipping) {
                // ea's slot 2 is shifted to slot 0 because ea is render's first argument.
                CardContainer.render(
                    ea, 0L, null, 0L, null, null,
                    UiComponents.composableLambda(1361074703, FindScaleContent(ez1, ez, 0.toByte()), n), n,
                    ((i1 shr 6) and 0xe) or 0xc00000, 126
                )
            } else {
                n.skipToGroupEnd()
            }
            val scope = n.endRestartGroup()
            if (scope != null) {
                scope.updateBlock = CardRestart(ez, ez1, ea, i, 11.toByte())
            }
        }

        /**
         * Shows a dialog whose first argument and second button both use ez1, whose other button
         * uses ez, and whose two text lambdas show s and s1.
         */
        @JvmStatic
        public fun ScaleInfoCard(s: String, s1: String, ez: () -> Unit, ez1: () -> Unit, n: Composer, i: Int) {
            n.startRestartGroup(-76464724)
            // Unlike the other composables, all four slots are recomputed here whatever the caller
            // passed in i.
            val i1 = i or (if (n.changed(s)) 4 else 2) or (if (n.changed(s1)) 32 else 16) or
                    (if (n.changedInstance(ez)) 256 else 128) or (if (n.changedInstance(ez1)) 2048 else 1024)
            // Skipping requires the low bit of all four slots set and bit 0 clear (0x493 against
            // 1170).
            if (((i1 and 0x493) != 1170) || !n.skipping) {
                // ez1's slot 3 is shifted to slot 0 to match its place as dialog's first argument.
                UiComponents.dialog(
                    ez1,
                    UiComponents.composableLambda(-1013688732, ButtonContent(ez, 8.toByte()), n),
                    null,
                    UiComponents.composableLambda(-407913950, ButtonContent(ez1, 9.toByte()), n),
                    LayoutPieces.dialogIcon,
                    UiComponents.composableLambda(197860832, TextContent(s, 3.toByte()), n),
                    UiComponents.composableLambda(500748223, TextContent(s1, 4.toByte()), n),
                    null, 0L, 0L, 0L, 0L, null, n, ((i1 shr 9) and 0xe) or 0x1b6c30, 16260
                )
            } else {
                n.skipToGroupEnd()
            }
            val scope = n.endRestartGroup()
            if (scope != null) {
                scope.updateBlock = DialogRestart(s, s1, ez, ez1, i, 10.toByte())
            }
        }

        /**
         * Shows one settings row for a scale: its name, a status line chosen by listening state
         * and the background flag, and either the formatted last weigh-in time or a "no weigh-in"
         * string.
         */
        @JvmStatic
        public fun ScaleResultRow(
            g: ScaleCardState,
            z: Boolean,
            ez: () -> Unit,
            ea: Modifier,
            n: Composer,
            i: Int
        ) {
            n.startRestartGroup(1753899408)
            val i1 = i or (if (n.changed(g)) 4 else 2) or (if (n.changed(z)) 32 else 16) or
                    (if (n.changedInstance(ez)) 256 else 128) or (if (n.changed(ea)) 2048 else 1024)
            if (((i1 and 0x493) != 1170) || !n.skipping) {
                val s = g.name
                val displayValue = ResourceHelpers.stringResource(
                    getStatusStringRes(g.listeningState, g.backgroundEnabled), n
                )
                val e = g.lastWeighIn

                var detailValue: String?
                if (e == null) {
                    // Each branch opens its own replace group, even when empty, so the group
                    // structure matches whichever branch ran last time.
                    n.startReplaceGroup(2140352634)
                    n.endReplaceGroup()
                    detailValue = null
                } else {
                    n.startReplaceGroup(2140352635)
                    detailValue = ResourceHelpers.formattedString(
                        R.string.settings_scales_last_weigh_in_at,
                        arrayOf<Any?>(UiComponents.formatInstant(e)),
                        n
                    )
                    n.endReplaceGroup()
                }
                // detailValue is null only when there is no last weigh-in, which is when the
                // fallback string is loaded inside its own group.
                if (detailValue == null) {
                    detailValue = GroupedResources.stringInGroup(n, 1870162212, R.string.settings_scales_no_weigh_in, n, false)
                } else {
                    n.startReplaceGroup(1870158368)
                    n.endReplaceGroup()
                }
                // Shifting left by 3 moves ez and ea into slots 3 and 4, and shifting by 15 moves
                // z from slot 1 to slot 6, matching settingsRow's parameter order.
                UiComponents.settingsRow(
                    s, displayValue, detailValue, ez, ea, ScaleIcons.scaleIcon(), z, n,
                    ((i1 shl 3) and 0xfc00) or ((i1 shl 15) and 0x380000), 0
                )
            } else {
                n.skipToGroupEnd()
            }
            val scope = n.endRestartGroup()
            if (scope != null) {
                scope.updateBlock = RowRestart(g, z, ez, ea, i)
            }
        }

        /**
         * Draws the scales screen column with intro text and either the support button or the
         * current scale's row, then the permission dialog and the add sheet. It takes two change
         * masks, i for the first ten parameters and i1 for the rest.
         */
        @JvmStatic
        public fun ScaleScreenContent(
            gb: ScalesUiState,
            gz: (String) -> Unit,
            s: String?,
            ez: () -> Unit,
            ez1: () -> Unit,
            ez2: () -> Unit,
            gz1: (Any?) -> Unit,
            ez3: () -> Unit,
            ez4: () -> Unit,
            ez5: () -> Unit,
            gz2: (String) -> Unit,
            gz3: (String) -> Unit,
            ez6: () -> Unit,
            ez7: () -> Unit,
            ea: Modifier?,
            n: Composer,
            i: Int,
            i1: Int
        ) {
            n.startRestartGroup(1589219804)
            var i2 = if ((i and 6) == 0) (if (n.changed(gb)) 4 else 2) or i else i
            if ((i and 0x30) == 0) {
                i2 = i2 or (if (n.changedInstance(gz)) 32 else 16)
            }
            if ((i and 0x180) == 0) {
                i2 = i2 or (if (n.changed(s)) 256 else 128)
            }
            if ((i and 0xc00) == 0) {
                i2 = i2 or (if (n.changedInstance(ez)) 2048 else 1024)
            }
            if ((i and 0x6000) == 0) {
                i2 = i2 or (if (n.changedInstance(ez1)) 16384 else 8192)
            }
            if ((0x30000 and i) == 0) {
                i2 = i2 or (if (n.changedInstance(ez2)) 131072 else 65536)
            }
            if ((i and 0x180000) == 0) {
                i2 = i2 or (if (n.changedInstance(gz1)) 1048576 else 524288)
            }
            if ((i and 0xc00000) == 0) {
                i2 = i2 or (if (n.changedInstance(ez3)) 8388608 else 4194304)
            }
            if ((i and 0x6000000) == 0) {
                i2 = i2 or (if (n.changedInstance(ez4)) 67108864 else 33554432)
            }
            if ((i and 0x30000000) == 0) {
                i2 = i2 or (if (n.changedInstance(ez5)) 536870912 else 268435456)
            }
            // i1 fills the slots for gz2, gz3, ez6 and ez7 the same way as i.
            var i6 = if ((i1 and 6) == 0) i1 or (if (n.changedInstance(gz2)) 4 else 2) else i1
            if ((i1 and 0x30) == 0) {
                i6 = i6 or (if (n.changedInstance(gz3)) 32 else 16)
            }
            if ((i1 and 0x180) == 0) {
                i6 = i6 or (if (n.changedInstance(ez6)) 256 else 128)
            }
            // Slot 4 of the second mask is always forced to 0x6000, so ea never prevents skipping
            // under the 0x2493 check.
            val i7 = (if ((i1 and 0xc00) == 0) i6 or (if (n.changedInstance(ez7)) 2048 else 1024) else i6) or 0x6000
            val ea1: Modifier?
            if (((i2 and 0x12492493) != 306783378 || (i7 and 0x2493) != 9362) || !n.skipping) {
                // Column layout with 8 spacing and start alignment; its node is then created or
                // reused and given its policy, locals, key hash and modifier in that order.
                val policy = ColumnPolicies.measurePolicy(
                    SpacedArrangement(8.0f, SpacingAlignment(0.toByte())), DeviceHelper.startAlignment, n, 0
                )
                val hashCode = n.compoundKeyHash.hashCode()
                val locals = n.currentCompositionLocalMap
                val a = BaseModifier.INSTANCE
                val modifier = ModifierMaterializer.materialize(n, a)
                // On first insertion a new node is created from the factory; later passes reuse
                // the existing node, which must be closed by endNode.
                n.startReusableNode()
                if (n.inserting) {
                    n.createNode(TreeNode.FACTORY)
                } else {
                    n.useNode()
                }
                // The modifier is built from BaseModifier.INSTANCE, not from ea, and that same
                // instance is what the restart lambda receives.
                NodeUpdater.set(DeviceHelper.setMeasurePolicy, n, policy)
                NodeUpdater.set(DeviceHelper.setLocals, n, locals)
                NodeUpdater.set(DeviceHelper.setKeyHash, n, hashCode)
                NodeUpdater.applyKeyHash(n)
                NodeUpdater.set(DeviceHelper.setModifier, n, modifier)

                val intro = ResourceHelpers.stringResource(R.string.settings_scales_intro, n)
                val theme = ThemeHolder.LOCAL_THEME
                val style = (n.consume(theme) as ThemeValues).typography.bodyMedium
                val color = (n.consume(theme) as ThemeValues).colors.onSurfaceVariant
                TextLabel.render(
                    intro, Paddings.padded(a, 16.0f, 0.0f, 2), color, 0L, 0L, null, 0L, 0, false, 0, 0, style, n,
                    0, 0, 131064
                )

                val a2 = gb.scale
                // With no scale, the support button gets ez and ez1, whose slots 3 and 4 are
                // shifted down to 0 and 1.
                if (a2 == null) {
                    n.startReplaceGroup(1353556570)
                    ScaleSupportButton(ez, ez1, Paddings.padded(a, 16.0f, 0.0f, 2), n, (i2 shr 9) and 0x7e)
                    n.endReplaceGroup()
                } else {
                    n.startReplaceGroup(1353777476)
                    val id = a2.id
                    // The row is highlighted only when the scale has an id equal to s; a null id
                    // never matches.
                    val z = id != null && id == s
                    // The click action is recreated when gz's slot reads "changed" (32) or the
                    // scale itself changed; otherwise the remembered one is reused.
                    val z1 = ((i2 and 0x70) == 32) or n.changed(a2)
                    var o = n.rememberedValue()
                    if (z1 || o === ComposerMarkers.EMPTY) {
                        o = BoundAction(a2, gz, 14.toByte())
                        n.updateRememberedValue(o)
                    }
                    ScaleResultRow(a2, z, o as () -> Unit, Paddings.padded(a, 16.0f, 0.0f, 2), n, 0)
                    n.endReplaceGroup()
                }
                // endNode closes the column here, so the permission dialog and add sheet below sit
                // outside it.
                n.endNode()

                // The dialog gets ez2, gz1, ez3 and ez4, whose slots 5 to 8 are shifted right by 3
                // to land on its slots 4 to 7.
                if (gb.showPermissionsGate) {
                    n.startReplaceGroup(1024320778)
                    PermissionDialogs.show(
                        gb.permissions,
                        ResourceHelpers.stringResource(R.string.settings_scales_permissions_title, n),
                        ResourceHelpers.stringResource(R.string.settings_scales_permissions_body, n),
                        ResourceHelpers.stringResource(R.string.settings_scales_add, n),
                        ez2, gz1, ez3, ez4, n, (i2 shr 3) and 0x1ffe000
                    )
                    n.endReplaceGroup()
                } else {
                    n.startReplaceGroup(1024808966)
                    n.endReplaceGroup()
                }

                if (gb.showAddFlow) {
                    n.startReplaceGroup(1024846879)
                    // Both masks are shifted so that gb, ez5, gz2, gz3, ez1, ez6 and ez7 each land
                    // on their slot in AddScaleSheet's parameter order.
                    val i9 = i7 shl 6
                    val i10 = i7 shl 9
                    AddScaleSheet.render(
                        gb, ez5, gz2, gz3, ez1, ez6, ez7, n,
                        (i2 and 0xe) or ((i2 shr 24) and 0x70) or (i9 and 0x380) or (i9 and 0x1c00) or
                                (i2 and 0xe000) or (0x70000 and i10) or (i10 and 0x380000)
                    )
                    n.endReplaceGroup()
                } else {
                    n.startReplaceGroup(1025130374)
                    n.endReplaceGroup()
                }
                ea1 = a
            } else {
                n.skipToGroupEnd()
                // When skipped, the restart lambda keeps the caller's ea instead of the base
                // modifier.
                ea1 = ea
            }
            val scope = n.endRestartGroup()
            if (scope != null) {
                scope.updateBlock = ScreenRestart(
                    gb, gz, s, ez, ez1, ez2, gz1, ez3, ez4, ez5, gz2, gz3, ez6, ez7, ea1, i, i1
                )
            }
        }

        /**
         * Gets AddScalesViewModel, either from the kb argument or through the current
         * ViewModelStoreOwner, then collects its UI state. It remembers one callback per action
         * and hands them to ScaleScreenContent.
         */
        @JvmStatic
        public fun ScaleSetupScreen(
            gz: (String) -> Unit,
            s: String?,
            kb: AddScalesViewModel?,
            n: Composer,
            i: Int
        ) {
            n.startRestartGroup(-1359827946)
            // kb's slot is fixed at 0x80 (value 2), so the view model argument never forces
            // recomposition by itself.
            val i1 = i or (if (n.changedInstance(gz)) 4 else 2) or (if (n.changed(s)) 32 else 16) or 0x80
            val kb1: AddScalesViewModel?
            if (((i1 and 0x93) != 146) || !n.skipping) {
                n.startDefaults()
                val i2: Int
                val model: AddScalesViewModel
                // Bit 0 of i together with valid defaults means the default was already resolved,
                // so kb is reused as given and must then be non-null.
                if ((i and 1) != 0 && !n.defaultsInvalid()) {
                    n.skipToGroupEnd()
                    i2 = i1 and 0x380.inv()
                    model = kb!!
                } else {
                    // The view model is looked up through the current owner's factory and creation
                    // extras, and composition fails if no owner is present.
                    val owner = HiltViewModels.currentOwner(n)
                        ?: error("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
                    val factory = ViewModelFactories.forOwner(StoreOwners.factorySource(owner), n)
                    val extras = StoreOwners.creationExtras(owner)
                    model = ViewModelResolver.resolve(AddScalesViewModel::class, owner, factory, extras, n) as AddScalesViewModel
                    // kb's slot is cleared before forwarding, since it has no counterpart in
                    // ScaleScreenContent.
                    i2 = i1 and 0x380.inv()
                }
                n.endDefaults()
                kb1 = model

                val uiState = ResourceHelpers.collectAsState(model.uiState, n)
                val context = n.consume(AndroidLocals.LOCAL_CONTEXT) as Context
                val url = ResourceHelpers.stringResource(R.string.settings_scales_supported_url, n)
                val empty = ComposerMarkers.EMPTY

                // Every remembered value below is read in a fixed order, so adding, removing or
                // reordering one shifts all later slots.
                val h = n.changedInstance(model)
                var o = n.rememberedValue()
                if (h || o === empty) {
                    o = ViewModelCallback(model, 25.toByte())
                    n.updateRememberedValue(o)
                }
                // The launcher's result callback is rebuilt only when the view model instance
                // changes.
                val launcher = ResourceHelpers.rememberLauncher(o as (Any?) -> Unit, n)

                val h1 = n.changedInstance(model)
                var o1 = n.rememberedValue()
                if (h1 || o1 === empty) {
                    o1 = ResumeAction(model, 29.toByte())
                    n.updateRememberedValue(o1)
                }
                // ResumeAction runs on every ON_RESUME for as long as this composable stays in the
                // composition.
                LifecycleEffects.onEvent(LifecycleEvent.ON_RESUME, null, o1 as () -> Unit, n, 6)

                val value = uiState.getValue() as ScalesUiState

                val h2 = n.changedInstance(model)
                var o2 = n.rememberedValue()
                if (h2 || o2 === empty) {
                    o2 = model::startAdd
                    n.updateRememberedValue(o2)
                }
                val ez = o2 as () -> Unit

                // The action for the supported-scales link is rebuilt when the context or the URL
                // string changes.
                val z = n.changedInstance(context) or n.changed(url)
                var o3 = n.rememberedValue()
                if (z || o3 === empty) {
                    o3 = BoundAction(context, url, 13.toByte())
                    n.updateRememberedValue(o3)
                }
                val ez1 = o3 as () -> Unit

                // The launcher action reads uiState, so it is rebuilt when either the launcher or
                // the state holder changes.
                val z1 = n.changedInstance(launcher) or n.changed(uiState)
                var o4 = n.rememberedValue()
                if (z1 || o4 === empty) {
                    o4 = LauncherAction(launcher, uiState, 1.toByte())
                    n.updateRememberedValue(o4)
                }
                val ez2 = o4 as () -> Unit

                val h3 = n.changedInstance(launcher)
                var o5 = n.rememberedValue()
                if (h3 || o5 === empty) {
                    o5 = LauncherCallback(launcher, 1.toByte())
                    n.updateRememberedValue(o5)
                }
                val gz1 = o5 as (Any?) -> Unit

                val h4 = n.changedInstance(model)
                var o6 = n.rememberedValue()
                if (h4 || o6 === empty) {
                    o6 = model::openAddFlow
                    n.updateRememberedValue(o6)
                }
                val ez3 = o6 as () -> Unit

                val h5 = n.changedInstance(model)
                var o7 = n.rememberedValue()
                if (h5 || o7 === empty) {
                    o7 = model::dismissPermissionsGate
                    n.updateRememberedValue(o7)
                }
                val ez4 = o7 as () -> Unit

                val h6 = n.changedInstance(model)
                var o8 = n.rememberedValue()
                if (h6 || o8 === empty) {
                    o8 = model::findScale
                    n.updateRememberedValue(o8)
                }
                val ez5 = o8 as () -> Unit

                val h7 = n.changedInstance(model)
                var o9 = n.rememberedValue()
                if (h7 || o9 === empty) {
                    o9 = model::onNameInputChange
                    n.updateRememberedValue(o9)
                }
                val gz2 = o9 as (String) -> Unit

                val h8 = n.changedInstance(model)
                var o10 = n.rememberedValue()
                if (h8 || o10 === empty) {
                    o10 = model::onKeyInputChange
                    n.updateRememberedValue(o10)
                }
                val gz3 = o10 as (String) -> Unit

                val h10 = n.changedInstance(model)
                var o11 = n.rememberedValue()
                if (h10 || o11 === empty) {
                    o11 = model::saveScale
                    n.updateRememberedValue(o11)
                }
                val ez6 = o11 as () -> Unit

                val h11 = n.changedInstance(model)
                var o12 = n.rememberedValue()
                if (h11 || o12 === empty) {
                    o12 = model::closeAddFlow
                    n.updateRememberedValue(o12)
                }

                // gz and s move from slots 0 and 1 to slots 1 and 2, matching their positions in
                // ScaleScreenContent; the modifier is passed as null.
                ScaleScreenContent(
                    value, gz, s, ez, ez1, ez2, gz1, ez3, ez4, ez5, gz2, gz3, ez6, o12 as () -> Unit, null, n,
                    (i2 shl 3) and 0x3f0, 0
                )
            } else {
                n.skipToGroupEnd()
                // When skipped, the restart keeps the kb argument as received.
                kb1 = kb
            }
            val scope = n.endRestartGroup()
            if (scope != null) {
                // The resolved model is stored so a later restart reuses it instead of looking it
                // up again.
                scope.updateBlock = SetupRestart(gz, s, kb1, i)
            }
        }
    }
}
