@file:Suppress("UNCHECKED_CAST")

package unnamed

import android.content.Context
import android.os.SystemClock
import android.util.SparseArray
import androidx.appcompat.view.SupportActionModeWrapper
import androidx.compose.animation.core.AnimationVector
import androidx.compose.animation.core.FloatAnimationSpec
import androidx.compose.animation.core.VectorizedAnimationSpec
import androidx.emoji2.text.flatbuffer.MetadataItem
import androidx.emoji2.text.flatbuffer.MetadataList
import androidx.health.connect.client.permission.HealthPermission
import androidx.health.connect.client.records.DistanceRecord
import androidx.health.connect.client.records.ElevationGainedRecord
import androidx.health.connect.client.records.ExerciseLap
import androidx.health.connect.client.records.ExerciseSessionRecord
import androidx.health.connect.client.records.StepsRecord
import androidx.health.connect.client.units.Length
import unnamed.WearLinkWorkout as WorkoutSession
import androidx.health.connect.client.records.Record
import androidx.health.connect.client.records.Vo2MaxRecord
import androidx.health.connect.client.records.metadata.Device
import androidx.health.connect.client.records.metadata.Metadata
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.viewmodel.MutableCreationExtras
import androidx.lifecycle.ViewModelStore
import androidx.work.WorkInfo
import androidx.work.impl.StartStopToken
import androidx.work.impl.WorkLauncher
import java.time.Instant
import java.time.LocalDateTime
import java.util.Locale
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.reflect.KClass
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.DisposableHandle
import kotlinx.coroutines.Job
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeout

// The parts WearDataHolder's kinds work with: the app's own small types, and joins to the library
// types some kinds hold (emoji2 flatbuffers, Compose animation vectors, lifecycle view models,
// appcompat action modes, WorkManager's launcher).

/** Throws for the holder's argument checks. */
object Fail {
    @JvmStatic
    fun raiseInvalid(message: String): Nothing = throw IllegalArgumentException(message)

    @JvmStatic
    fun raise(message: String): Nothing = throw IllegalArgumentException(message)

    /** Throws "<prefix><subject><suffix>" as an IllegalArgumentException. */
    @JvmStatic
    fun raiseFor(subject: Any?, suffix: String, prefix: String): Nothing = throw IllegalArgumentException(prefix + subject + suffix)
}

/** Helpers the holder's kinds share: launching, record/range overlap, the view-model key. */
object Shared {
    /** The view-model key the provider puts in the creation extras. */
    @JvmField
    val MODEL_KEY: CreationExtras.Key<String> = ViewModelProvider.VIEW_MODEL_KEY

    /** kotlinx launch with the default-argument mask: bit 1 drops [context], bit 2 drops [start]. */
    @JvmStatic
    fun launch(scope: CoroutineScope, context: CoroutineContext?, start: CoroutineStart?, block: suspend CoroutineScope.() -> Unit, defaults: Int): Job =
        scope.launch(
            if (defaults and 1 != 0 || context == null) EmptyCoroutineContext else context,
            if (defaults and 2 != 0 || start == null) CoroutineStart.DEFAULT else start,
            block,
        )

    /** Whether [record] lies (at least partly) inside [range], in the record's own local time. */
    @JvmStatic
    fun overlaps(record: Record, range: TimeRange): Boolean {
        val start = RecordTimes.localStart(record)
        val end = RecordTimes.localEnd(record)
        return if (start == end) {
            start >= range.start && start < range.end
        } else {
            start < range.end && end > range.start
        }
    }
}

/** A local-time range, start inclusive and end exclusive. */
data class TimeRange(val start: LocalDateTime, val end: LocalDateTime)

/** One aggregated bucket: its value and span; partial marks a bucket cut short. */
data class BucketResult(val value: Any?, val start: LocalDateTime, val end: LocalDateTime, val partial: Boolean)

/** Aggregates records into one value. */
interface RecordAggregator {
    fun add(record: Record)

    fun result(): Any
}

/** Aggregates the records of one bucket. */
interface Accumulator {
    fun add(record: Record)

    fun result(): Any?
}

// ---- kind 4: emoji metadata (emoji2's flatbuffer MetadataList / MetadataItem) ----

/** One emoji of the metadata list held by a kind-4 holder. */
class EmojiMetadata(val repo: WearDataHolder, val index: Int) {
    /** The flatbuffer item of this emoji in the holder's MetadataList. */
    fun item(): MetadataItem = (repo.first as MetadataList).list(MetadataItem(), index)

    fun codepointAt(position: Int): Int = item().codepoints(position)

    fun codepointsLength(): Int = item().codepointsLength()
}

/** A trie node keyed by code point; a node reached by an emoji's last code point holds it. */
class MetadataNode(defaultChildrenSize: Int) {
    val children = SparseArray<MetadataNode>(defaultChildrenSize)
    var data: EmojiMetadata? = null

    fun get(codepoint: Int): MetadataNode? = children.get(codepoint)

    /** Adds [metadata] along its code points [start]..[end] (inclusive). */
    fun put(metadata: EmojiMetadata, start: Int, end: Int) {
        val codepoint = metadata.codepointAt(start)
        var node = children.get(codepoint)
        if (node == null) {
            node = MetadataNode(1)
            children.put(codepoint, node)
        }
        if (end > start) {
            node.put(metadata, start + 1, end)
        } else {
            node.data = metadata
        }
    }
}

// ---- kind 5: input events handed to prioritised handlers ----

/** The info an event starts with. */
class EventInfo(val value: Any?)

/** The processor's state once an event has started. */
class StartedState(val info: EventInfo)

/** An event input registered with a holder. */
open class EventInput

/** An input that is registered with a priority (0 or 1). */
open class PriorityEventInput : EventInput()

/** A handler of events; dispatcher is the holder it is registered with. */
open class EventHandler {
    @JvmField
    var dispatcher: WearDataHolder? = null

    open fun onStarted(info: EventInfo) {
    }
}

/** A set that reports whether an element was new. */
class HandlerSet : LinkedHashSet<Any?>()

object HandlerSets {
    @JvmStatic
    fun create(): HandlerSet = HandlerSet()
}

/** Who owns a kind-5 holder. */
class OwnerHost(val owner: Any?)

/** The latest-value cell the processor publishes its state in. */
class StateCell {
    @Volatile
    var value: Any? = null

    /** Sets [value] when the cell holds [expected] (or [expected] is null); returns whether it did. */
    @Synchronized
    fun update(expected: Any?, value: Any?): Boolean {
        if (expected != null && this.value !== expected) return false
        this.value = value
        return true
    }
}

/** Holds the handlers and inputs of a kind-5 holder and which of them is active. */
class EventProcessor {
    val handlers = ArrayDeque<EventHandler>()
    val inputs = LinkedHashMap<EventInput, Int>()
    val events = StateCell()

    @JvmField
    var activePriority = 0

    @JvmField
    var activeHandler: EventHandler? = null

    @JvmField
    var activeInput: EventInput? = null

    fun register(holder: WearDataHolder, input: EventInput, priority: Int) {
        inputs[input] = priority
    }

    /** The handler that takes an event: the first registered one. */
    fun resolve(priority: Int): EventHandler? = handlers.firstOrNull()

    /** Drops the active handler when it is no longer registered. */
    fun refresh() {
        if (activeHandler != null && activeHandler !in handlers) {
            activeHandler = null
            activePriority = 0
            activeInput = null
        }
    }
}

// ---- kind 6, 8, 11: small holders ----

/** The action a kind-6 holder keeps in third. */
class HolderAction(val holder: WearDataHolder, val kind: Int)

/** A value with a tag telling which use it serves. */
class TaggedHolder(@JvmField val value: Any?, @JvmField val tag: Int)

/** Where a kind-8 holder's request starts from. */
interface RequestSource {
    fun config(): Config

    interface Config {
        fun value(): Any?
    }
}

// ---- kind 9: android.view.ActionMode over appcompat's ActionMode ----

/** appcompat's framework ActionMode wrapper that keeps the wrapped mode at hand. */
class ActionModeWrapper(context: Context, @JvmField val mode: androidx.appcompat.view.ActionMode) : SupportActionModeWrapper(context, mode)

// ---- kind 10: tracked work stopped after a timeout (WorkManager's launcher) ----

/** Stops [item] through the holder's launcher when its 90 minutes run out. */
class DelayedTask(val holder: WearDataHolder, val item: StartStopToken, val kind: Int) : Runnable {
    override fun run() {
        (holder.second as WorkLauncher).stopWork(item, WorkInfo.STOP_REASON_TIMEOUT)
    }
}

// ---- kind 11 and the vector specs: Compose animation ----

/** Reads the internal members of Compose's AnimationVector (through a Java join). */
fun AnimationVector.newVector(): AnimationVector = AnimationVectors.newVector(this)

fun AnimationVector.size(): Int = AnimationVectors.size(this)

fun AnimationVector.get(index: Int): Float = AnimationVectors.get(this, index)

fun AnimationVector.set(index: Int, value: Float) = AnimationVectors.set(this, index, value)

/** One float spec per vector component. */
fun interface FloatSpecs {
    fun get(index: Int): FloatAnimationSpec
}

fun FloatAnimationSpec.valueAt(playTimeNanos: Long, initialValue: Float, targetValue: Float, initialVelocity: Float): Float =
    getValueFromNanos(playTimeNanos, initialValue, targetValue, initialVelocity)

fun FloatAnimationSpec.velocityAt(playTimeNanos: Long, initialValue: Float, targetValue: Float, initialVelocity: Float): Float =
    getVelocityFromNanos(playTimeNanos, initialValue, targetValue, initialVelocity)

fun FloatAnimationSpec.endVelocityOf(initialValue: Float, targetValue: Float, initialVelocity: Float): Float =
    getEndVelocity(initialValue, targetValue, initialVelocity)

fun FloatAnimationSpec.durationOf(initialValue: Float, targetValue: Float, initialVelocity: Float): Long =
    getDurationNanos(initialValue, targetValue, initialVelocity)

/**
 * Compose's VectorizedAnimationSpec under the names the holder implements: the library's calls
 * are routed to them.
 */
interface VectorAnimationSpec : VectorizedAnimationSpec<AnimationVector> {
    fun valueAtNanos(playTimeNanos: Long, initialValue: AnimationVector, targetValue: AnimationVector, initialVelocity: AnimationVector): AnimationVector

    fun velocityAtNanos(playTimeNanos: Long, initialValue: AnimationVector, targetValue: AnimationVector, initialVelocity: AnimationVector): AnimationVector

    fun finalVelocity(initialValue: AnimationVector, targetValue: AnimationVector, initialVelocity: AnimationVector): AnimationVector

    fun durationNanos(initialValue: AnimationVector, targetValue: AnimationVector, initialVelocity: AnimationVector): Long

    override val isInfinite: Boolean get() = false

    override fun getValueFromNanos(playTimeNanos: Long, initialValue: AnimationVector, targetValue: AnimationVector, initialVelocity: AnimationVector): AnimationVector =
        valueAtNanos(playTimeNanos, initialValue, targetValue, initialVelocity)

    override fun getVelocityFromNanos(playTimeNanos: Long, initialValue: AnimationVector, targetValue: AnimationVector, initialVelocity: AnimationVector): AnimationVector =
        velocityAtNanos(playTimeNanos, initialValue, targetValue, initialVelocity)

    override fun getEndVelocity(initialValue: AnimationVector, targetValue: AnimationVector, initialVelocity: AnimationVector): AnimationVector =
        finalVelocity(initialValue, targetValue, initialVelocity)

    override fun getDurationNanos(initialValue: AnimationVector, targetValue: AnimationVector, initialVelocity: AnimationVector): Long =
        durationNanos(initialValue, targetValue, initialVelocity)
}

/** A nested-scroll node: its parent and its fling callbacks, velocities packed in a Long. */
interface ScrollNode {
    fun parentNode(): ScrollNode?

    suspend fun onPreFling(available: Long): PackedVelocity

    suspend fun onPostFling(consumed: Long, available: Long): PackedVelocity
}

/** A 2D velocity packed in a Long, as Compose packs Velocity. */
data class PackedVelocity(val packed: Long)

// ---- kind 13: lifecycle view models ----

/** The store's models by key; put hands back none, as the store clears a replaced model itself. */
class ModelMap(private val store: ViewModelStore) {
    fun get(key: String): ViewModel? = store.get(key)

    fun put(key: String, model: ViewModel): ViewModel? {
        store.put(key, model)
        return null
    }
}

val ViewModelStore.models: ModelMap get() = ModelMap(this)

fun ViewModel.clear() = ViewModels.clear(this)

fun ViewModelProvider.Factory.createForClass(modelClass: KClass<out ViewModel>, extras: CreationExtras): ViewModel =
    create(modelClass as KClass<ViewModel>, extras)

fun ViewModelProvider.Factory.createWithExtras(modelClass: Class<ViewModel>, extras: CreationExtras): ViewModel = create(modelClass, extras)

/** The extras as a map the provider puts its key into. */
class ExtrasMap(private val extras: MutableCreationExtras) {
    fun <T> put(key: CreationExtras.Key<T>, value: T) = extras.set(key, value)
}

val MutableCreationExtras.map: ExtrasMap get() = ExtrasMap(this)

object ClassMapping {
    @JvmStatic
    fun javaClassOf(type: KClass<out ViewModel>): Class<ViewModel> = type.java as Class<ViewModel>
}

/** The lock a kind-13 holder synchronizes on. */
class SyncLock(val kind: Int)

// ---- kind 14: the per-key lease queue ----

/** Reads a clock: kind 0 the wall-clock Instant, kind 1 elapsed milliseconds since boot. */
class ClockFunction(val kind: Int) : Function0<Any> {
    override fun invoke(): Any = if (kind == 0) Instant.now() else SystemClock.elapsedRealtime()
}

fun Job.isActive(): Boolean = isActive

fun Job.onComplete(handler: (Throwable?) -> Unit): DisposableHandle = invokeOnCompletion(handler)

/** The queue of one key: its waiters, the owners holding reservations and the open lease. */
class QueueState {
    @JvmField
    var busy = false

    @JvmField
    val waiters = ArrayList<Waiter>()

    @JvmField
    val owners = LinkedHashMap<Job, OwnerEntry>()

    @JvmField
    var idleJob: Job? = null

    @JvmField
    var current: RunningWork? = null
}

/** A caller waiting for a key; shared waiters yield to recently active owners. */
class Waiter(@JvmField val owner: Job?, @JvmField val shared: Boolean) {
    @JvmField
    @Volatile
    var granted = false

    @JvmField
    val signal = CompletableDeferred<Unit>()
}

/** When an owner was last seen, and the handle of its completion callback. */
class OwnerEntry(@JvmField var lastSeen: Long, @JvmField val handle: DisposableHandle)

/** Opens the session of a lease for a queue; given the tag of the request and the scope it needs. */
fun interface LeaseOpener {
    suspend fun open(tag: String, requiredScope: String?): WatchCommandSession
}

/** Cancellation of one lease run; onCancel runs once when it is cancelled. */
class CancelToken {
    @JvmField
    @Volatile
    var cancelled = false

    @JvmField
    var onCancel: (() -> Unit)? = null

    fun cancel() {
        if (cancelled) return
        cancelled = true
        onCancel?.invoke()
    }
}

/** Closes a lease when the run using it is cancelled. */
class CancelAction(val lease: RunningWork, val kind: Int) : () -> Unit {
    override fun invoke() = lease.release()
}

/**
 * What a lease's block returns: the result of the commands it sent. A success keeps the lease
 * (the open session) for the next call; any failure closes it.
 */
typealias Outcome = CommandResult

typealias ReusableOutcome = CommandSuccess

/** Drops an owner's reservation when its job completes, and grants the next waiter. */
class TaskAction(val holder: WearDataHolder, val state: QueueState, val owner: Job, val kind: Int) : (Throwable?) -> Unit {
    override fun invoke(cause: Throwable?) {
        val next = synchronized(holder.third!!) {
            state.owners.remove(owner)
            holder.pollNextWaiter(state)
        }
        next?.signal?.complete(Unit)
    }
}

/** Waits for the waiter's grant (the body of acquire's timed wait). */
fun SuspendAction(waiter: Waiter, unused: Any?, kind: Int): suspend CoroutineScope.() -> Unit = { waiter.signal.await() }

/** Runs one request on the queue's lease: reuses the open lease or opens one, then runs the block. */
class SessionBlock(
    val holder: WearDataHolder,
    val state: QueueState,
    val tag: String,
    val owner: Job,
    val label: String?,
    val action: LeaseOpener,
    val block: (Any?) -> Any?,
) {
    suspend fun run(): Any? {
        val open = synchronized(holder.third!!) {
            val current = state.current
            if (current != null && !current.stopped) {
                current.job?.cancel(null)
                current.job = null
                current
            } else {
                null
            }
        }
        val lease = open ?: RunningWork(tag, action.open(tag, label), (holder.second as () -> Number)().toLong()).also { opened ->
            synchronized(holder.third!!) { state.current = opened }
        }
        val token = CancelToken()
        try {
            return holder.runWithLease(state, lease, token, label, block)
        } catch (e: kotlinx.coroutines.CancellationException) {
            token.cancel()
            throw e
        }
    }
}

/** Runs [runner] within [timeoutMillis]. */
fun TimedRun(runner: SessionBlock, timeoutMillis: Long, unused: Any?): suspend CoroutineScope.() -> Any? = {
    withTimeout(timeoutMillis) { runner.run() }
}

class LeaseUnavailableException(cause: Throwable?) : WatchException("The watch is busy", cause)

object CommonOps {
    @JvmStatic
    suspend fun <T> runBlock(block: suspend CoroutineScope.() -> T): T = coroutineScope(block)

    /** A number for a note: whole values without decimals, others with one. */
    @JvmStatic
    fun formatDecimal(value: Double): String =
        if (value == Math.rint(value)) value.toLong().toString() else String.format(Locale.ROOT, "%.1f", value)

    /** Appends [first], [between], [second] and [after] to [builder] (a toString's boolean fields). */
    @JvmStatic
    fun appendBooleanPair(builder: StringBuilder, first: Boolean, between: String, second: Boolean, after: String) {
        builder.append(first).append(between).append(second).append(after)
    }

    /** Appends [before], [value] and [after] to [builder]. */
    @JvmStatic
    fun appendLongBetween(builder: StringBuilder, before: String, value: Long, after: String) {
        builder.append(before).append(value).append(after)
    }

    /** One hashCode step: ([hash] + [value]'s hash code) times [factor]. */
    @JvmStatic
    fun hashAndScale(value: Any, hash: Int, factor: Int): Int = (hash + value.hashCode()) * factor
}

// ---- kind 15: timed entries around events ----

/** An entry at one instant. */
interface TimedEntry {
    val time: Instant
}

/** An event at one instant. */
interface TimedEvent {
    val time: Instant
}

/** What a kind-15 holder asks its registry for. */
interface QuerySpec

/** Fetches the entries of a series from an instant on; null when the fetch failed. */
interface EntryRegistry {
    suspend fun fetch(query: QuerySpec, series: Any?, from: Instant, clock: () -> Any): List<TimedEntry>?
}

/** The series kind 15 fetches from: a kind-17 holder named by the app (the code names none). */
object SeriesCatalog {
    @JvmStatic
    var defaultSeries: WearDataHolder? = null
}

// ---- kind 16: Wear OS workouts written to Health Connect ----

/** A workout the watch reports (WearLinkWorkout), with its times as Instants. */
val WorkoutSession.startTime: Instant get() = Instant.ofEpochMilli(startMillis)

val WorkoutSession.endTime: Instant get() = Instant.ofEpochMilli(endMillis)

/** One page of sessions; hasMore when more follow. */
class WorkoutPage(val sessions: List<WorkoutSession>, val hasMore: Boolean)

/** A lap of the heart summary, in epoch milliseconds. */
class LapSample(val startMillis: Long, val endMillis: Long)

/** Recovery quality: how far the 1/2-minute recovery figures can be trusted. */
enum class RecoveryQuality { GOOD, APPROXIMATE, SUBMAXIMAL, NO_DATA, UNKNOWN }

class Recovery(val oneMinute: Int?, val twoMinutes: Int?, val quality: RecoveryQuality)

/** The heart-rate summary of a workout: zones, laps, averages, TRIMP, recovery and VO2 max. */
class HeartSummary(
    val zoneMinutes: List<Number>,
    val laps: List<LapSample>,
    val avgHeartRate: Int?,
    val maxHeartRate: Int?,
    val trimp: Number?,
    val recovery: Recovery?,
    val vo2Max: Double?,
)

interface SummaryLoader {
    suspend fun load(session: WorkoutSession, origin: String): HeartSummary?
}

interface CursorStore {
    suspend fun read(key: String, name: String): Instant?

    suspend fun write(key: String, name: String, value: Instant)
}

interface PermissionSource {
    suspend fun granted(): Set<String>
}

interface RecordWriter {
    suspend fun insert(records: List<Any?>)
}

/**
 * Turns a watch workout into Health Connect records: the exercise session (with its laps and
 * notes) and, where the watch counted them, its steps, distance and elevation gained. Ids are
 * scoped to the origin as the workout's VO2 max id is.
 */
object WorkoutConverter {
    @JvmStatic
    fun toRecords(session: WorkoutSession, zone: java.time.ZoneId, origin: String, laps: List<ExerciseLap>, notes: String?): List<Record> {
        val start = session.startTime
        val end = session.endTime
        val startOffset = zone.rules.getOffset(start)
        val endOffset = zone.rules.getOffset(end)
        val device = DeviceInfo(Device.TYPE_WATCH, 6)
        fun metadata(kind: String) = RecordMetadata(
            Metadata.RECORDING_METHOD_AUTOMATICALLY_RECORDED, Ids.scoped("wearos_workout_" + kind + start.toEpochMilli(), origin), 0L, device
        )
        val records = ArrayList<Record>()
        records.add(
            ExerciseSessionRecord(
                start, startOffset, end, endOffset, metadata(""), session.exerciseType, null, notes, emptyList(), laps, null, null
            )
        )
        session.steps?.let { records.add(StepsRecord(start, startOffset, end, endOffset, it.toLong(), metadata("steps_"))) }
        session.distanceMetres?.let {
            records.add(DistanceRecord(start, startOffset, end, endOffset, Length.meters(it.toDouble()), metadata("distance_")))
        }
        session.ascentDecimetres?.let {
            records.add(ElevationGainedRecord(start, startOffset, end, endOffset, Length.meters(it / 10.0), metadata("elevation_")))
        }
        return records
    }

    /** The write permissions the records of [session] need. */
    @JvmStatic
    fun requiredPermissions(session: WorkoutSession): Set<String> = buildSet {
        add(HealthPermission.getWritePermission(ExerciseSessionRecord::class))
        if (session.steps != null) add(HealthPermission.getWritePermission(StepsRecord::class))
        if (session.distanceMetres != null) add(HealthPermission.getWritePermission(DistanceRecord::class))
        if (session.ascentDecimetres != null) add(HealthPermission.getWritePermission(ElevationGainedRecord::class))
    }
}

object WorkoutPermissions {
    /** The range Health Connect accepts for a VO2 max (ml/min/kg). */
    @JvmField
    val vo2Range = Vo2Range(0.0, 100.0)

    @JvmField
    val vo2Permission: String = HealthPermission.getWritePermission(Vo2MaxRecord::class)

    class Vo2Range(val min: Double, val max: Double) {
        fun isValid(value: Double): Boolean = value in min..max
    }
}

/** Errors of a Health Connect write that mean a permission is missing. */
object ErrorFilter {
    @JvmStatic
    fun isExpected(e: Exception): Boolean =
        e.cause is SecurityException || (e.message?.contains("permission", ignoreCase = true) == true)
}

/** A client record id scoped to its origin: "<id>@<origin>", the form the heart-rate reader parses. */
object Ids {
    @JvmStatic
    fun scoped(id: String, origin: String): String = "$id@$origin"
}

/** Health Connect's Device and Metadata under the shapes the workout code builds them in. */
fun DeviceInfo(type: Int, defaults: Int): Device = Device(type = type)

fun RecordMetadata(recordingMethod: Int, clientRecordId: String, clientRecordVersion: Long, device: Device): Metadata =
    when (recordingMethod) {
        Metadata.RECORDING_METHOD_ACTIVELY_RECORDED -> Metadata.activelyRecorded(device, clientRecordId, clientRecordVersion)
        Metadata.RECORDING_METHOD_MANUAL_ENTRY -> Metadata.manualEntry(clientRecordId, clientRecordVersion, device)
        Metadata.RECORDING_METHOD_AUTOMATICALLY_RECORDED -> Metadata.autoRecorded(device, clientRecordId, clientRecordVersion)
        else -> Metadata.unknownRecordingMethod(clientRecordId, clientRecordVersion, device)
    }

/** Formats a number of zone minutes for the notes. */
class ZoneFormatter(val kind: Int) : (Any?) -> CharSequence {
    override fun invoke(value: Any?): CharSequence = (value as Number).toLong().toString()
}

/** Visits a value of a kind's map. */
object ValueChecks {
    @JvmStatic
    fun visit(value: Any?) {
        requireNotNull(value)
    }
}

/** The map a kind-9 holder caches menu wrappers in (androidx.collection's SimpleArrayMap). */
typealias SimpleMap = androidx.collection.SimpleArrayMap<Any?, Any?>

/** What a kind-3 holder links: a producer and the receiver it hands to. */
interface Producer

interface Receiver

/** What a fling decay holder is built from: Compose's fling calculator. */
typealias FlingSource = FlingCalculator

/** A view-model class as the provider is asked for it. */
typealias ModelClass = KClass<out ViewModel>

/** A lap's span under the names the workout code reads. */
val ExerciseLap.start: Instant get() = startTime

val ExerciseLap.end: Instant get() = endTime
