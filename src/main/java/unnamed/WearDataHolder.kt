/*
 * Packs many unrelated roles into one object with four untyped slots, where each constructor sets
 * `kind` and fills the slots for one role, and each method casts the slots back to the types its
 * constructor stored. Calling a method on a holder built for another role therefore ends in a
 * ClassCastException. The lease queue (kind 14) flows through withLease, acquire, pollNextWaiter,
 * releaseWaiter and releaseLease, and every change to a QueueState happens while holding the lock
 * object in `third`. Workout sync (kind 16) calls buildWorkoutRecords for each session, which uses
 * fetchHeartSummary, then writes the records and stores the cursor.
 */
@file:Suppress("UNCHECKED_CAST")

package unnamed

import android.content.Context
import android.graphics.Typeface
import android.os.Handler
import android.view.ActionMode
import android.view.Menu
import android.view.MenuItem
import androidx.health.connect.client.records.Record
import androidx.health.connect.client.records.Vo2MaxRecord
import java.time.Instant
import java.time.LocalDateTime
import java.time.Period
import java.time.ZoneId
import java.util.Collections
import java.util.concurrent.CancellationException
import androidx.appcompat.view.ActionMode as SupportActionMode
import androidx.appcompat.view.menu.MenuItemWrapperICS as MenuItemWrapper
import androidx.appcompat.view.menu.MenuWrapperICS as MenuWrapper
import androidx.compose.animation.core.AnimationVector as AnimVector
import androidx.core.internal.view.SupportMenu
import androidx.core.internal.view.SupportMenuItem
import androidx.emoji2.text.flatbuffer.MetadataList
import androidx.health.connect.client.records.ExerciseLap as Lap
import androidx.health.connect.client.units.Length
import androidx.lifecycle.ViewModel as Model
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProvider.Factory as ModelFactory
import androidx.lifecycle.ViewModelStore as ModelStore
import androidx.lifecycle.viewmodel.CreationExtras as Extras
import androidx.lifecycle.viewmodel.MutableCreationExtras as MutableExtras
import androidx.work.impl.DefaultRunnableScheduler as HandlerHolder
import androidx.work.impl.StartStopToken as TrackedItem
import androidx.work.impl.WorkLauncher
import kotlinx.coroutines.CoroutineScope as Scope
import kotlinx.coroutines.Job as OwnerJob
import unnamed.RunningWork as Lease
import unnamed.WearLinkWorkout as WorkoutSession

/**
 * Multi-purpose holder; [kind] selects which of the four slots are used and how.
 */
class WearDataHolder : RecordAggregator, VectorAnimationSpec {
    /**
     * Role selector set by each constructor. Methods never check it; only toString reads it, for
     * kind 17.
     */
    @JvmField
    var kind: Byte = 0

    /**
     * Main input of the role, for example the metadata list, scope, model store, time range,
     * callback or request source.
     */
    @JvmField
    var first: Any? = null

    /**
     * Second input, or the output vector that valueAtNanos reuses, or the list/map pair partner
     * for the default constructor.
     */
    @JvmField
    var second: Any? = null

    /**
     * Often the lock object (kinds 10 and 14) or a reused velocity vector; otherwise role data
     * such as a cache or factory.
     */
    @JvmField
    var third: Any? = null

    /**
     * Mutable per-role state: a map, a query string, a loaded-from instant, or a reused
     * final-velocity vector.
     */
    @JvmField
    var fourth: Any? = null

    /**
     * Indexes emoji metadata. `second` gets each entry's id as UTF-16 chars at slot index*2, and
     * `third` gets each entry keyed by its codepoints.
     */
    constructor(typeface: Typeface, metadataList: MetadataList) {
        kind = 4
        fourth = typeface
        first = metadataList
        third = MetadataNode(1024)
        // Length of the metadata vector (the list field; 0 when absent).
        val count: Int = metadataList.listLength()
        // Two chars per entry, so any Unicode id fits, including supplementary code points that
        // need a surrogate pair. A BMP id writes only the first of its two chars.
        second = CharArray(count * 2)
        val count1: Int = metadataList.listLength()
        for (index in 0 until count1) {
            val metadata = EmojiMetadata(this, index)
            val item = metadata.item()
            // For entry 3, the chars go to positions 6 and 7 of the array.
            Character.toChars(
                item.id(),
                second as CharArray,
                index * 2
            )
            val item1 = metadata.item()
            val codepointCount: Int = item1.codepointsLength()
            // An entry with no codepoints is reported through Fail.raiseInvalid before insertion
            // is attempted.
            if (codepointCount <= 0) {
                Fail.raiseInvalid("invalid metadata codepoint length")
            }
            val node = third as MetadataNode
            val item2 = metadata.item()
            val codepointCount1: Int = item2.codepointsLength()
            // Inserts over the codepoint range 0..length-1. For a two-codepoint sequence that is
            // 0..1.
            node.put(metadata, 0, codepointCount1 - 1)
        }
    }

    /**
     * Raw constructor: every slot and the kind are taken as given, with no checks.
     */
    constructor(first: Any?, second: Any?, third: Any?, fourth: Any?, kind: Byte) {
        this.kind = kind
        this.first = first
        this.second = second
        this.third = third
        this.fourth = fourth
    }

    /**
     * Kind 10 tracks delayed expiry tasks. `third` is the monitor guarding the map in `fourth`,
     * and scheduleExpiry and cancelExpiry both lock it.
     */
    constructor(handlerHolder: HandlerHolder, registry: WorkLauncher) {
        kind = 10
        first = handlerHolder
        second = registry
        third = Any()
        fourth = LinkedHashMap<Any?, Any?>()
    }

    /**
     * Kind 16 workout sync: writer, cursor store, permission source and summary loader, read by
     * syncWorkouts, buildWorkoutRecords and fetchHeartSummary.
     */
    constructor(writer: RecordWriter, cursorStore: CursorStore, permissionSource: PermissionSource, summaryLoader: SummaryLoader) {
        kind = 16
        first = writer
        second = cursorStore
        third = permissionSource
        fourth = summaryLoader
    }

    /**
     * Kind 6 fills only `third`. Every other kind gets a list in `first`, read by snapshot, and
     * maps in `second`/`third`; visitValues and collectValues iterate `second`.
     */
    constructor(kind: Byte) {
        this.kind = kind
        when (kind.toInt()) {
            6 -> third = HolderAction(this, 11)
            else -> {
                first = ArrayList<Any?>()
                second = HashMap<Any?, Any?>()
                third = HashMap<Any?, Any?>()
            }
        }
    }

    constructor(producer: Producer, receiver: Receiver) {
        kind = 3
        first = producer
        second = receiver
    }

    /**
     * Kind 7 period aggregation. Buckets are created lazily by add and read by result.
     */
    constructor(range: TimeRange, period: Period, accumulatorFactory: (TimeRange) -> Accumulator) {
        kind = 7
        first = range
        second = period
        third = accumulatorFactory
        // LinkedHashMap keeps insertion order, so result lists buckets in the order add first
        // touched them, which is not sorted if records arrive out of time order.
        fourth = LinkedHashMap<LocalDateTime, Accumulator>()
    }

    /**
     * Kind 13 model lookup; the SyncLock in `fourth` is the monitor for getModel.
     */
    constructor(store: ModelStore, factory: ModelFactory, extras: Extras) {
        kind = 13
        first = store
        second = factory
        third = extras
        fourth = SyncLock(19)
    }

    /**
     * Kind 8 request builder; `fourth` starts empty so appendQueryParameter uses "?" for the first
     * parameter.
     */
    constructor(source: RequestSource) {
        kind = 8
        third = ""
        fourth = ""
        first = source
        second = source.config().value()
    }

    /**
     * Kind 14 lease queue. `second` is the clock read as a Number by pollNextWaiter, touchOwner
     * and runWithLease; `third` is the shared monitor; `fourth` maps a key to its QueueState.
     */
    constructor(scope: Scope) {
        kind = 14
        val clock = ClockFunction(1)
        first = scope
        second = clock
        third = Any()
        fourth = HashMap<String, QueueState>()
    }

    /**
     * Kind 5 event dispatch. `third` is the handler set used by addHandler, and `fourth` is the
     * input set used by registerInput and registerPriorityInput.
     */
    constructor(host: OwnerHost) {
        kind = 5
        first = host
        second = EventProcessor()
        HandlerSets.create()
        third = HandlerSets.create()
        fourth = HandlerSets.create()
    }

    constructor(first: Any?, kind: Byte) {
        this.kind = kind
        this.first = first
    }

    /**
     * Kind 9 adapts support action modes to a framework callback. `third` caches mode wrappers,
     * and `fourth` maps support menus to their wrapped menus.
     */
    constructor(context: Context, callback: ActionMode.Callback) {
        kind = 9
        second = context
        first = callback
        third = ArrayList<ActionModeWrapper?>()
        fourth = SimpleMap(0)
    }

    /**
     * Kind 15 entry cache keyed by time. `fourth` stays null until collectUncachedInstants first
     * loads, meaning nothing has been loaded yet.
     */
    constructor(registry: EntryRegistry, query: QuerySpec, entries: List<TimedEntry>) {
        kind = 15
        first = registry
        second = query
        val map = HashMap<Instant, TimedEntry>()
        // When two entries share a time, the later one in the list replaces the earlier.
        for (entry in entries) {
            map[entry.time] = entry
        }
        third = map
    }

    /**
     * Kind 11 wraps the fling source in a TaggedHolder, which decayVelocityAtNanos unwraps to
     * reach its FlingCalculator.
     */
    constructor(source: FlingSource) : this(TaggedHolder(source, 28), 11)

    /** Start of the period-aligned bucket that contains [time]. */
    fun bucketStart(time: LocalDateTime): LocalDateTime {
        // Steps forward one period at a time from the range start until past `time`, then steps
        // back once. With a start of Jan 1 00:00, a one-day period and a time of Jan 3 10:00, the
        // walk stops at Jan 4 and returns Jan 3. A time before the start returns start minus one
        // period. The period must be positive for the loop to end, and the cost grows with the
        // number of periods stepped.
        var start = (first as TimeRange).start
        val period = second as Period
        while (time.compareTo(start) >= 0) {
            start = start.plus(period)
        }
        return start.minus(period)
    }

    /**
     * Returns a copy made under the list's own monitor, so callers can iterate without holding the
     * lock. The empty check runs unlocked and returns the shared empty list.
     */
    fun snapshot(): List<Any?> {
        val items = first as ArrayList<Any?>
        if (items.isEmpty()) {
            return Collections.emptyList()
        }
        synchronized(items) {
            return ArrayList(items)
        }
    }

    /**
     * The vector in `third` is created once and overwritten on every call, so callers that keep a
     * result must copy it.
     */
    fun decayVelocityAtNanos(playTimeNanos: Long, initialValue: AnimVector, initialVelocity: AnimVector): AnimVector {
        var velocity = third as AnimVector?
        if (velocity == null) {
            velocity = initialValue.newVector()
            third = velocity
        }
        val size = velocity.size()
        for (index in 0 until size) {
            val target = third as AnimVector
            val calculator = (first as TaggedHolder).value as FlingCalculator
            val startVelocity = initialVelocity.get(index)
            // Converts nanoseconds to milliseconds to match the fling duration, which is in the
            // same millisecond unit.
            val playTimeMillis = playTimeNanos / 1000000L
            val info = calculator.flingInfo(startVelocity)
            val duration = info.duration
            // The fraction of the fling that has elapsed feeds the spline. A non-positive duration
            // uses 1, meaning the end of the curve.
            val coefficient = SplineCurve.flingPosition(
                if (duration > 0L) playTimeMillis.toFloat() / duration else 1.0f
            ).velocityCoefficient
            // Multiplying by 1000 turns distance per millisecond into distance per second. For
            // example, distance 500, duration 250 and coefficient 1 give 2000, signed like the
            // initial velocity.
            target.set(index, Math.signum(info.initialVelocity) * coefficient * info.distance / duration * 1000.0f)
        }
        return third as AnimVector
    }

    /**
     * Returns the stored model when it matches the class. Otherwise it creates one, stores it
     * under the key, and clears any model it replaced. The whole lookup runs under the SyncLock.
     */
    fun getModel(modelClass: ModelClass, key: String): Model {
        return synchronized(fourth as SyncLock) {
            // A missing key gives null, and isInstance(null) is false, so absence takes the
            // creation path.
            val existing = (first as ModelStore).models.get(key) as Model?
            if (modelClass.isInstance(existing)) {
                val factory = second as ModelFactory
                if (factory is ViewModelProvider.OnRequeryFactory) {
                    // The saved-state factory re-attaches the model's SavedStateHandle here.
                    factory.onRequery(existing as Model)
                }
                existing as Model
            } else {
                // Copies the extras so that adding the key does not change the holder's shared
                // extras.
                val extras = MutableExtras(third as Extras)
                extras.map.put(Shared.MODEL_KEY, key)
                val factory = second as ModelFactory
                // Fall back to older factory entry points when the newer ones are not implemented.
                val created = try {
                    factory.createForClass(modelClass, extras)
                } catch (e: AbstractMethodError) {
                    try {
                        factory.createWithExtras(ClassMapping.javaClassOf(modelClass), extras)
                    } catch (e1: AbstractMethodError) {
                        factory.create(ClassMapping.javaClassOf(modelClass))
                    }
                }
                // A model of a different class stored under the same key is replaced and then
                // cleared.
                val previous = (first as ModelStore).models.put(key, created) as Model?
                previous?.clear()
                created
            }
        }
    }

    /**
     * Picks the next waiter to be granted the queue, or null when the queue is busy or
     * a recently active owner still holds a reservation.
     */
    fun pollNextWaiter(state: QueueState): Waiter? {
        // Callers hold the `third` lock, since both acquire and releaseWaiter call this inside it.
        // Only one waiter can be granted at a time because of `busy`.
        if (state.busy) {
            return null
        }
        val waiters = state.waiters
        // A non-shared waiter is granted at once, without checking owner reservations.
        var next = waiters.firstOrNull { !it.shared }
        if (next == null) {
            // With only shared waiters, the first one is granted only if no other owner still
            // holds a live reservation.
            val fallback = waiters.firstOrNull()
            if (fallback != null) {
                val now = (second as () -> Number)().toLong()
                val iterator = state.owners.entries.iterator()
                var retryAt: Long? = null
                while (iterator.hasNext()) {
                    val entry = iterator.next()
                    val owner = entry.key as OwnerJob
                    val ownerEntry = entry.value as OwnerEntry
                    // A reservation lasts 10000 clock units past the owner's last release. An
                    // owner released at 1000 keeps it until 11000 while its job stays active.
                    val expiresAt = ownerEntry.lastSeen + 10000L
                    if (owner.isActive() && now < expiresAt) {
                        // The fallback waiter's own owner never blocks it. Any other live owner
                        // pushes retryAt to the latest expiry: with owners seen at 1000 and 4000,
                        // retryAt becomes 14000.
                        if (owner !== fallback.owner) {
                            retryAt = Math.max(retryAt ?: expiresAt, expiresAt)
                        }
                        continue
                    }
                    // Entries whose job ended or whose reservation expired are disposed and
                    // dropped, which detaches their completion hook.
                    ownerEntry.handle.dispose()
                    iterator.remove()
                }
                // Replaces any earlier idle job, so at most one delayed retry is pending per
                // state.
                if (retryAt != null) {
                    state.idleJob?.cancel(null)
                    state.idleJob = Shared.launch(first as Scope, null, null, { DelayedRelease(retryAt, this@WearDataHolder, state)() }, 3)
                }
                // Any live foreign reservation withholds the grant until the delayed retry.
                next = if (retryAt != null) null else fallback
            } else {
                next = null
            }
            if (next == null) {
                return null
            }
        }
        // Marks the grant while still under the lock. The caller completes the waiter's signal
        // after leaving the lock.
        waiters.remove(next)
        state.busy = true
        next.granted = true
        return next
    }

    /**
     * Refreshes an owner's reservation time, or creates an entry with a completion hook.
     * pollNextWaiter disposes that hook when it drops the entry.
     */
    fun touchOwner(state: QueueState, owner: OwnerJob) {
        val now = (second as () -> Number)().toLong()
        val entry = state.owners.get(owner) as OwnerEntry?
        if (entry != null) {
            entry.lastSeen = now
            return
        }
        state.owners.put(owner, OwnerEntry(now, owner.onComplete(TaskAction(this, state, owner, 25))))
    }

    /**
     * Passes the cached mode wrapper and a fresh menu item wrapper to the framework callback.
     */
    fun onActionItemClicked(mode: SupportActionMode, item: MenuItem): Boolean {
        return (first as ActionMode.Callback).onActionItemClicked(
            getActionModeWrapper(mode),
            MenuItemWrapper(second as Context, item as SupportMenuItem)
        )
    }

    fun onCreateActionMode(mode: SupportActionMode, menu: SupportMenu): Boolean {
        val callback = first as ActionMode.Callback
        val wrapper = getActionModeWrapper(mode)
        // Reuses the cached wrapper for a support menu, so repeated calls hand the callback the
        // same Menu object.
        val menus = fourth as SimpleMap
        var wrappedMenu = menus.get(menu) as Menu?
        if (wrappedMenu == null) {
            wrappedMenu = MenuWrapper(second as Context, menu)
            menus.put(menu, wrappedMenu)
        }
        return callback.onCreateActionMode(wrapper, wrappedMenu)
    }

    /**
     * Converts a workout into records, adding laps, summary notes and an optional VO2 max record
     * when a heart summary is available.
     */
    suspend fun buildWorkoutRecords(session: WorkoutSession, origin: String, grantedPermissions: Set<String>): List<Any?> {
        val summary = fetchHeartSummary(session, origin)
        // Without a summary, the records have no laps and no notes.
        if (summary == null) {
            return WorkoutConverter.toRecords(session, ZoneId.systemDefault(), origin, emptyList<Lap>(), null)
        }
        val zoneMinutes = summary.zoneMinutes
        val zone = ZoneId.systemDefault()
        val end = session.endTime
        val start = session.startTime
        // Every lap is recorded with a fixed length of 1000 metres, whatever its sample contains.
        val laps = summary.laps.map { sample ->
            Lap(Instant.ofEpochMilli(sample.startMillis), Instant.ofEpochMilli(sample.endMillis), Length.meters(1000.0))
        }
        // Keep only laps that lie inside the session and have a positive length.
        val validLaps = laps.filter { lap ->
            !lap.start.isBefore(start) && !lap.end.isAfter(end) && lap.start.isBefore(lap.end)
        }
        // Builds the session notes. For example, avg 142 and max 171 give "Heart rate avg 142, max
        // 171 bpm". The heart rate note needs both values.
        val notes = buildList {
            val average = summary.avgHeartRate
            if (average != null) {
                val maximum = summary.maxHeartRate
                if (maximum != null) {
                    add("Heart rate avg $average, max $maximum bpm")
                }
            }
            // The zone note is added only when at least one zone has positive minutes; zone values
            // are joined with "/".
            if (zoneMinutes.any { (it as Number).toLong() > 0L }) {
                add("Zones (min) " + zoneMinutes.joinToString("/", transform = ZoneFormatter(20)))
            }
            val trimp = summary.trimp
            if (trimp != null) {
                add("TRIMP " + CommonOps.formatDecimal(trimp.toDouble()))
            }
            val recovery = summary.recovery
            // The recovery note requires the one-minute value. The two-minute value is optional
            // and changes the wording.
            val oneMinute = recovery?.oneMinute
            var recoveryNote: String? = null
            if (recovery != null && oneMinute != null) {
                val twoMinutes = recovery.twoMinutes
                recoveryNote = if (twoMinutes == null) {
                    "Recovery 1 min $oneMinute bpm"
                } else {
                    "Recovery 1 min $oneMinute, 2 min $twoMinutes bpm"
                }
                // Quality ordinals 1 and 2 add a suffix; 0, 3 and 4 leave the note as it is.
                when (recovery.quality.ordinal) {
                    0, 3, 4 -> {}
                    1 -> recoveryNote = recoveryNote + " (approximate)"
                    2 -> recoveryNote = recoveryNote + " (effort not near-maximal)"
                    else -> throw NoWhenBranchMatchedException()
                }
            }
            if (recoveryNote != null) {
                add(recoveryNote)
            }
        }
        // Notes are joined with ". " into one text, or null when there are none.
        val noteList = if (notes.isEmpty()) null else notes
        val records = WorkoutConverter.toRecords(session, zone, origin, validLaps, noteList?.joinToString(". "))
        val vo2Zone = ZoneId.systemDefault()
        var vo2Max = summary.vo2Max
        var record: Vo2MaxRecord? = null
        if (vo2Max != null) {
            // A VO2 max value outside the valid range, or without the VO2 permission granted, is
            // dropped silently.
            if (!WorkoutPermissions.vo2Range.isValid(vo2Max) || !grantedPermissions.contains(WorkoutPermissions.vo2Permission)) {
                vo2Max = null
            }
            if (vo2Max != null) {
                val offset = vo2Zone.rules.getOffset(end)
                val device = DeviceInfo(1, 6)
                // The client record id is built from the session start time and origin, so
                // repeated syncs of one session pass the same id.
                val clientRecordId = Ids.scoped("wearos_workout_vo2_" + start.toEpochMilli(), origin)
                val metadata = RecordMetadata(2, clientRecordId, 0L, device)
                record = Vo2MaxRecord(end, offset, metadata, vo2Max, 0)
            }
        }
        // The VO2 max record, when present, is appended after the converted records.
        return records + (if (record != null) listOf(record) else emptyList())
    }

    /**
     * Decides whether a finished lease stays open for reuse. Closing happens after the monitor is
     * released.
     */
    fun releaseLease(state: QueueState, lease: Lease, keep: Boolean) {
        // A kept lease stays current and open until an expiry job at lastUpdatedAt + 10000 ms.
        // Otherwise it is cleared as current and closed outside the lock.
        synchronized(third!!) {
            val isCurrent = state.current === lease
            if (isCurrent && keep && !lease.stopped) {
                // Keep the lease open for a grace period before it expires.
                val generation = lease.retryCount
                val expiresAt = lease.lastUpdatedAt + 10000L
                // The retry count read at this moment is handed to the expiry job together with
                // the expiry time.
                lease.job = Shared.launch(first as Scope, null, null, DelayedInvokeJob(expiresAt, this, state, lease, generation), 3)
                return
            }
            if (isCurrent) {
                state.current = null
            }
        }
        // Leases that are not current are closed without touching state.current.
        lease.release()
    }

    /**
     * Runs `block` under exclusive access to the queue for `key`. The same timeout bounds both
     * waiting for the grant and running the block.
     */
    suspend fun withLease(
        key: String,
        tag: String,
        owner: OwnerJob,
        timeoutMillis: Long,
        label: String?,
        shared: Boolean,
        action: LeaseOpener,
        block: (Any?) -> Any?
    ): Any? {
        // Gets or creates the per-key queue under the shared lock, so concurrent callers with one
        // key share one state.
        val state = synchronized(third!!) {
            val states = fourth as HashMap<String, QueueState>
            var existing = states.get(key)
            if (existing == null) {
                existing = QueueState()
                states.put(key, existing)
            }
            existing
        }
        val waiter = Waiter(owner, shared)
        // A false result means the wait timed out without a grant.
        if (!acquire(state, waiter, timeoutMillis)) {
            throw LeaseUnavailableException(null)
        }
        val runner: SessionBlock
        // From here on the waiter holds the grant, so every exit path releases it exactly once.
        try {
            runner = SessionBlock(this, state, tag, owner, label, action, block)
        } catch (e: Throwable) {
            releaseWaiter(state, waiter)
            throw e
        }
        val result: Any?
        try {
            // Runs the session block with the timeout.
            result = CommonOps.runBlock(TimedRun(runner, timeoutMillis, null))
        } catch (e: Throwable) {
            releaseWaiter(state, waiter)
            throw e
        }
        // Releasing the waiter lets pollNextWaiter grant the next queued caller.
        releaseWaiter(state, waiter)
        return result
    }

    /** Syncs workout sessions page by page, advancing the stored cursor after each one. */
    suspend fun syncWorkouts(
        key: String,
        origin: String,
        onSynced: suspend (WorkoutSession) -> Any?,
        fetchPage: suspend (Instant?) -> WorkoutPage?
    ): SyncResult? {
        val cursorStore = second as CursorStore
        // Resumes from the stored cursor, which holds the start time of the last synced session.
        var cursor = cursorStore.read(key, "workout_cursor")
        var pages = 0
        var count = 0
        while (true) {
            // A null page aborts with null. Sessions already written keep their stored cursor.
            val page = fetchPage(cursor) ?: return null
            val sessions = page.sessions
            if (sessions.isEmpty()) {
                return SyncResult(imported = count)
            }
            for (session in sessions) {
                // Permissions are read again for every session, so a revocation during sync stops
                // at the next session.
                val granted = (third as PermissionSource).granted() as Set<String>
                val missing = WorkoutConverter.requiredPermissions(session) - granted
                if (missing.isNotEmpty()) {
                    return SyncResult(imported = count, missingPermissions = missing)
                }
                try {
                    val writer = first as RecordWriter
                    val records = buildWorkoutRecords(session, origin, granted)
                    writer.insert(records)
                } catch (e: CancellationException) {
                    throw e
                } catch (e: Exception) {
                    // Security errors and errors that ErrorFilter marks as expected end the sync
                    // and report all the session's required permissions. Other exceptions
                    // propagate, and cancellation is always rethrown.
                    if (e !is SecurityException && !ErrorFilter.isExpected(e)) {
                        throw e
                    }
                    return SyncResult(imported = count, missingPermissions = WorkoutConverter.requiredPermissions(session))
                }
                // The cursor advances only after the write and the callback succeed, so a failed
                // session is fetched again next time.
                count++
                onSynced(session)
                cursor = session.startTime
                cursorStore.write(key, "workout_cursor", cursor)
            }
            if (!page.hasMore) {
                break
            }
            // Caps one call at 200 pages: after the 200th page, pages reaches 200 and the loop
            // stops even if more remain.
            pages++
            if (pages >= 200) {
                break
            }
        }
        return SyncResult(imported = count)
    }

    /**
     * Registers a task for the item and posts it on the holder's handler to run after 5,400,000
     * ms, which is 90 minutes.
     */
    fun scheduleExpiry(item: TrackedItem) {
        val task = DelayedTask(this, item, 10)
        synchronized(third!!) {
            (fourth as LinkedHashMap<TrackedItem, Runnable>).put(item, task)
        }
        ((first as HandlerHolder).handler as Handler).postDelayed(task, 5400000L)
    }

    /**
     * Produces one BucketResult per touched bucket, in map order. Each bucket's end is cut at the
     * range end: with a range ending Jan 3 12:00 and a one-day period, the Jan 3 bucket ends at
     * 12:00.
     */
    override fun result(): Any {
        val buckets = fourth as LinkedHashMap<LocalDateTime, Accumulator>
        val size = buckets.size
        val list = ArrayList<BucketResult>(size)
        for ((key, accumulator) in buckets) {
            val value = accumulator.result()
            val bucketEnd = minOf(key.plus(second as Period), (first as TimeRange).end) as LocalDateTime
            list.add(BucketResult(value, key, bucketEnd, false))
        }
        return list
    }

    /**
     * The overall duration is the longest per-dimension duration, and 0 for an empty vector.
     */
    override fun durationNanos(initialValue: AnimVector, targetValue: AnimVector, initialVelocity: AnimVector): Long {
        val size = initialValue.size()
        var duration = 0L
        for (index in 0 until size) {
            duration = Math.max(
                duration,
                (first as FloatSpecs).get(index).durationOf(initialValue.get(index), targetValue.get(index), initialVelocity.get(index))
            )
        }
        return duration
    }

    /**
     * Registers with the processor at priority -1 only when the input is newly added, so
     * duplicates are ignored.
     */
    fun registerInput(input: EventInput) {
        if ((fourth as HandlerSet).add(input)) {
            (second as EventProcessor).register(this, input, -1)
        }
    }

    /** Adds [record] to every period bucket of the range that it overlaps. */
    override fun add(record: Record) {
        // Records that do not overlap the range are ignored.
        val period = second as Period
        val range = first as TimeRange
        if (Shared.overlaps(record, range)) {
            val rangeStart = range.start
            val instantaneous = RecordTimes.isInstantaneous(record)
            val firstBucket: LocalDateTime
            // An instantaneous record maps to one bucket. Its time is converted with the record's
            // own offset, or the system zone when it has none.
            if (instantaneous) {
                val time = RecordTimes.time(record)
                val zone = RecordTimes.zoneOffset(record)
                firstBucket = bucketStart(LocalDateTime.ofInstant(time, zone ?: ZoneId.systemDefault()))
            } else {
                // Records that are neither instantaneous nor intervals are reported through
                // Failures.unsupported and skipped.
                if (!RecordTimes.isInterval(record)) {
                    Failures.unsupported(record, "Unsupported value for aggregation: ")
                    return
                }
                val time = RecordTimes.startTime(record)
                val zone = RecordTimes.startZoneOffset(record)
                firstBucket = bucketStart(LocalDateTime.ofInstant(time, zone ?: ZoneId.systemDefault()))
            }
            // A record starting before the range begins at the range's first bucket.
            var bucket = maxOf(rangeStart, firstBucket) as LocalDateTime
            val lastBucket: LocalDateTime
            if (instantaneous) {
                lastBucket = bucket
            } else {
                if (!RecordTimes.isInterval(record)) {
                    Failures.unsupported(record, "Unsupported value for aggregation: ")
                    return
                }
                // For intervals, the last bucket is the one containing the end time. From Jan 1
                // 22:00 to Jan 2 02:00 with daily buckets, that is the Jan 1 and Jan 2 buckets.
                val time = RecordTimes.endTime(record)
                val zone = RecordTimes.endZoneOffset(record)
                lastBucket = bucketStart(LocalDateTime.ofInstant(time, zone ?: ZoneId.systemDefault()))
            }
            // Stops at the last bucket or the range end, whichever comes first.
            while (bucket.compareTo(lastBucket) <= 0 && bucket.compareTo(range.end) < 0) {
                val bucketEnd = minOf(bucket.plus(period), range.end) as LocalDateTime
                val bucketRange = TimeRange(bucket, bucketEnd)
                // Each bucket is checked for overlap again, because a bucket between the first and
                // last can still fail the overlap test.
                if (Shared.overlaps(record, bucketRange)) {
                    val buckets = fourth as LinkedHashMap<LocalDateTime, Accumulator>
                    var accumulator = buckets.get(bucket)
                    // Accumulators are created lazily through the factory, with the bucket's
                    // clipped range.
                    if (accumulator == null) {
                        accumulator = (third as (TimeRange) -> Any?)(bucketRange) as Accumulator
                        buckets.put(bucket, accumulator)
                    }
                    accumulator.add(record)
                }
                bucket = bucket.plus(period)
            }
        }
    }

    /**
     * Only priorities 0 and 1 are accepted; other values are reported and nothing is registered.
     */
    fun registerPriorityInput(input: PriorityEventInput, priority: Int) {
        if (priority != 1 && priority != 0) {
            Fail.raise("Unsupported priority value: $priority")
            return
        }
        if ((fourth as HandlerSet).add(input)) {
            (second as EventProcessor).register(this, input, priority)
        }
    }

    /**
     * Builds the query string in `fourth`. Adding ("a","1") then ("b","2") gives "?a=1&b=2".
     */
    fun appendQueryParameter(name: String, value: String) {
        val separator = if ((fourth as String).length == 0) "?" else "&"
        fourth = (fourth as String) + separator + name + "=" + value
    }

    /**
     * Returns all cached entries, first loading those around the events' times
     * (each time and one minute before it) that are not cached yet.
     */
    suspend fun collectUncachedInstants(events: List<TimedEvent>): List<TimedEntry>? {
        val cache = third as HashMap<Instant, TimedEntry>
        // Each event asks for its own time and the time one minute earlier.
        val candidates = events.flatMap { event -> listOf(event.time, event.time.minusSeconds(60L)) }
        val missing = ArrayList<Instant>()
        for (instant in candidates) {
            if (!cache.containsKey(instant)) {
                // Uncached instants later than the stored load start are taken as already covered
                // and are not fetched again.
                val loadedFrom = fourth as Instant?
                if (loadedFrom != null && instant.isAfter(loadedFrom)) {
                    continue
                }
                missing.add(instant)
            }
        }
        // When nothing is missing, the whole cache is returned without a fetch. HashMap order
        // leaves the result unordered.
        if (missing.isEmpty()) {
            return cache.values.toList()
        }
        // Fetches from 1 ms before the earliest missing instant. Events at 10:00 and 10:05 give
        // 09:58:59.999.
        var from = missing.min().minusMillis(1L)
        val registry = first as EntryRegistry
        val query = second as QuerySpec
        val series = SeriesCatalog.defaultSeries
        // A null fetch returns null and leaves the stored load start unchanged.
        val fetched = registry.fetch(query, series, from, ClockFunction(0)) as List<TimedEntry>? ?: return null
        for (entry in fetched) {
            cache.put(entry.time, entry)
        }
        val loadedFrom = fourth as Instant?
        if (loadedFrom != null) {
            // The stored load start only moves earlier, so it marks the earliest point loaded so
            // far.
            from = minOf(loadedFrom, from)
        }
        fourth = from
        return cache.values.toList()
    }

    /**
     * Runs `block` with the lease's key when the lease has the required scope, then decides
     * whether the lease is kept or closed.
     */
    fun runWithLease(state: QueueState, lease: Lease, token: CancelToken, requiredScope: String?, block: (Any?) -> Any?): Outcome? {
        val cancel = CancelAction(lease, 23)
        token.onCancel = cancel
        // Covers a cancellation that happened before the hook was installed.
        if (token.cancelled) {
            cancel.invoke()
        }
        var missingScope = false
        var outcome: Outcome? = null
        var keep = false
        try {
            // When the scope is missing, the block never runs and the method returns null with the
            // lease kept.
            missingScope = requiredScope != null && !lease.key.responseParser.capabilities.contains(requiredScope)
            if (!missingScope) {
                synchronized(third!!) {
                    // Updated under the lock because releaseLease computes the expiry from
                    // lastUpdatedAt.
                    lease.lastUpdatedAt = (second as () -> Number)().toLong()
                }
                outcome = block(lease.key) as Outcome
                // The lease is kept only for a ReusableOutcome when no cancellation has arrived.
                keep = outcome is ReusableOutcome && !token.cancelled
            }
        } catch (e: Throwable) {
            releaseLease(state, lease, false)
            throw e
        }
        // An exception releases the lease without keeping it and is then rethrown.
        if (missingScope) {
            releaseLease(state, lease, true)
            return null
        }
        releaseLease(state, lease, keep)
        return outcome
    }

    /**
     * Fills and returns the reused vector in `third` with each dimension's velocity from its own
     * spec.
     */
    override fun velocityAtNanos(playTimeNanos: Long, initialValue: AnimVector, targetValue: AnimVector, initialVelocity: AnimVector): AnimVector {
        var velocity = third as AnimVector?
        if (velocity == null) {
            velocity = initialVelocity.newVector()
            third = velocity
        }
        val size = velocity.size()
        for (index in 0 until size) {
            (third as AnimVector).set(
                index,
                (first as FloatSpecs).get(index).velocityAt(playTimeNanos, initialValue.get(index), targetValue.get(index), initialVelocity.get(index))
            )
        }
        return third as AnimVector
    }

    /**
     * Queues [waiter] and waits until it is granted. Returns false when the timeout
     * passed before the waiter was granted.
     */
    suspend fun acquire(state: QueueState, waiter: Waiter, timeoutMillis: Long?): Boolean {
        // Queues the waiter and tries a grant under the lock; the grant may go to this waiter at
        // once. The chosen waiter is signalled after the lock is released.
        val next = synchronized(third!!) {
            state.waiters.add(waiter)
            pollNextWaiter(state)
        }
        next?.signal?.complete(Unit)
        val signalled: Boolean
        try {
            if (timeoutMillis == null) {
                waiter.signal.await()
                signalled = true
            } else {
                // Without a timeout it waits until signalled; with one, a null from the timed wait
                // means it expired.
                signalled = Timeouts.runWithin(timeoutMillis, SuspendAction(waiter, null, 4)) != null
            }
        } catch (e: CancellationException) {
            // On cancellation, a waiter not yet granted is removed from the queue. A waiter
            // granted in the meantime is released, so the grant passes to the next waiter.
            synchronized(third!!) {
                if (!waiter.granted) {
                    state.waiters.remove(waiter)
                    throw e
                }
            }
            releaseWaiter(state, waiter)
            throw e
        }
        if (!signalled) {
            // A grant that arrives just after the timeout still counts, so true is returned.
            synchronized(third!!) {
                if (!waiter.granted) {
                    state.waiters.remove(waiter)
                    return false
                }
            }
        }
        return true
    }

    /**
     * Same scheme as velocityAtNanos, but writes values into the reused vector in `second`.
     */
    override fun valueAtNanos(playTimeNanos: Long, initialValue: AnimVector, targetValue: AnimVector, initialVelocity: AnimVector): AnimVector {
        var value = second as AnimVector?
        if (value == null) {
            value = initialValue.newVector()
            second = value
        }
        val size = value.size()
        for (index in 0 until size) {
            (second as AnimVector).set(
                index,
                (first as FloatSpecs).get(index).valueAt(playTimeNanos, initialValue.get(index), targetValue.get(index), initialVelocity.get(index))
            )
        }
        return second as AnimVector
    }

    /**
     * Writes end velocities into the reused vector in `fourth`.
     */
    override fun finalVelocity(initialValue: AnimVector, targetValue: AnimVector, initialVelocity: AnimVector): AnimVector {
        var endVelocity = fourth as AnimVector?
        if (endVelocity == null) {
            endVelocity = initialVelocity.newVector()
            fourth = endVelocity
        }
        val size = endVelocity.size()
        for (index in 0 until size) {
            (fourth as AnimVector).set(
                index,
                (first as FloatSpecs).get(index).endVelocityOf(initialValue.get(index), targetValue.get(index), initialVelocity.get(index))
            )
        }
        return fourth as AnimVector
    }

    /**
     * Removes the item's task under the lock and, if one was found, removes it from the handler so
     * it does not run.
     */
    fun cancelExpiry(item: TrackedItem) {
        val task = synchronized(third!!) {
            (fourth as LinkedHashMap<TrackedItem, Runnable>).remove(item)
        }
        if (task != null) {
            ((first as HandlerHolder).handler as Handler).removeCallbacks(task)
        }
    }

    /**
     * Closes the lease only if it is still current and the condition holds, checked while holding
     * the queue.
     */
    suspend fun closeLeaseIf(state: QueueState, lease: Lease, condition: () -> Boolean) {
        val waiter = Waiter(null, false)
        // Uses an ownerless non-shared waiter, so no owner reservation is recorded. With no
        // timeout, acquire either returns after the grant or throws.
        acquire(state, waiter, null)
        try {
            var close = false
            synchronized(third!!) {
                // The condition is evaluated under the lock, so it sees state consistent with
                // state.current.
                if (state.current === lease && condition()) {
                    close = true
                }
                if (close) {
                    state.current = null
                }
            }
            if (close) {
                lease.release()
            }
        } finally {
            releaseWaiter(state, waiter)
        }
    }

    /**
     * Starts an event only when no priority is active. An info-less start marks the input active
     * but notifies no one.
     */
    fun startEvent(input: EventInput, info: EventInfo?) {
        val processor = second as EventProcessor
        if (processor.activePriority == 0) {
            val handler = processor.resolve(-1)
            processor.activeHandler = handler
            processor.activePriority = -1
            processor.activeInput = input
            if (info != null) {
                handler?.onStarted(info)
                processor.events.update(null, StartedState(info))
            }
        }
    }

    /**
     * Sends post-fling to the parent of the node in `first`, or else to the fallback node in
     * `second`. With neither, the velocity is 0.
     */
    suspend fun dispatchPostFling(consumed: Long, available: Long): PackedVelocity {
        val parent = (first as ScrollNode?)?.parentNode()
        var result = 0L
        if (parent == null) {
            val fallback = second as ScrollNode?
            if (fallback != null) {
                result = fallback.onPostFling(consumed, available).packed
            }
        } else {
            val current = (first as ScrollNode?)?.parentNode()
            if (current != null) {
                result = current.onPostFling(consumed, available).packed
            }
        }
        return PackedVelocity(result)
    }

    /**
     * Only kind 17 has a custom form, which shows its string in `first`.
     */
    override fun toString(): String {
        return when (kind.toInt()) {
            17 -> "WearSeries(" + (first as String) + ")"
            else -> super.toString()
        }
    }

    /**
     * Pre-fling is forwarded only when there is a parent; otherwise nothing is consumed.
     */
    suspend fun dispatchPreFling(available: Long): PackedVelocity {
        val parent = (first as ScrollNode?)?.parentNode()
        val result = if (parent == null) {
            0L
        } else {
            parent.onPreFling(available).packed
        }
        return PackedVelocity(result)
    }

    /**
     * Must be called only for a granted waiter, because it clears `busy` unconditionally.
     */
    fun releaseWaiter(state: QueueState, waiter: Waiter) {
        val next = synchronized(third!!) {
            state.busy = false
            val owner = waiter.owner
            // A non-shared waiter with a live owner renews that owner's reservation, which can
            // delay shared waiters from other owners.
            if (!waiter.shared && owner != null && owner.isActive()) {
                touchOwner(state, owner)
            }
            pollNextWaiter(state)
        }
        // Signals the next granted waiter outside the lock.
        next?.signal?.complete(Unit)
    }

    /**
     * Any failure other than cancellation gives null, so the workout is still written without laps
     * or notes.
     */
    suspend fun fetchHeartSummary(session: WorkoutSession, origin: String): HeartSummary? {
        return try {
            (fourth as SummaryLoader).load(session, origin) as HeartSummary?
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            null
        }
    }

    /**
     * Runs ValueChecks.visit on each map value, in HashMap order.
     */
    fun visitValues() {
        for (value in (second as HashMap<*, *>).values) {
            ValueChecks.visit(value)
        }
    }

    /**
     * Finds a cached wrapper by identity or creates and caches one. The list only grows here, and
     * lookup is a linear scan.
     */
    fun getActionModeWrapper(mode: SupportActionMode): ActionModeWrapper {
        val wrappers = third as ArrayList<ActionModeWrapper?>
        val size = wrappers.size
        for (index in 0 until size) {
            val wrapper = wrappers[index]
            if (wrapper != null && wrapper.mode === mode) {
                return wrapper
            }
        }
        val wrapper = ActionModeWrapper(second as Context, mode)
        wrappers.add(wrapper)
        return wrapper
    }

    /**
     * Same walk as visitValues, but also returns the visited values as a new list.
     */
    fun collectValues(): ArrayList<Any?> {
        val list = ArrayList<Any?>()
        for (value in (second as HashMap<*, *>).values) {
            ValueChecks.visit(value)
            list.add(value)
        }
        return list
    }

    companion object {
        /**
         * Adds a handler at the front of the processor's list and binds it to the holder.
         */
        @JvmStatic
        fun addHandler(holder: WearDataHolder, handler: EventHandler) {
            if ((holder.third as HandlerSet).add(handler)) {
                val processor = holder.second as EventProcessor
                // A handler already bound to a dispatcher is reported and not bound again; one
                // already in the set is ignored.
                if (handler.dispatcher == null) {
                    processor.handlers.addFirst(handler)
                    handler.dispatcher = holder
                    processor.refresh()
                    return
                }
                Fail.raiseFor(handler, "' is already registered with a dispatcher", "Handler '")
            }
        }
    }
}
