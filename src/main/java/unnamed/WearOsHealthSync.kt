package unnamed

import androidx.health.connect.client.permission.HealthPermission
import androidx.health.connect.client.records.HeartRateRecord
import androidx.health.connect.client.records.Record
import androidx.health.connect.client.records.StepsRecord
import androidx.health.connect.client.records.metadata.Device
import androidx.health.connect.client.records.metadata.Metadata
import java.time.Instant
import java.util.ArrayList
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.delay

/**
 * The Wear OS watch's health sync (ServiceProvider case 57): it reads the watch's series through
 * the link manager and writes them to Health Connect, keeping its place in each series in the
 * sync cursors. This holds the pieces its series steps (StepCursorSync, ClimbSyncCoroutine) call.
 *
 * A run (handle) asks the bonded watch over a link session for its readings with SINCE, page by
 * page, and hands each series' share of a page to its step: steps (StepCursorSync), ascent
 * (ClimbSyncCoroutine, capped by the steps around each minute) and heart rate. Each series keeps
 * two cursors: the time of the last reading written ("<series>_cursor") and the END cursor of the
 * last page it took ("series_cursor_<code>"). SINCE resumes from the series tokens: a token that
 * reads as epoch millis is where its series resumes, otherwise the series' time cursor is; one
 * SINCE from the earliest of them serves all series, each writing what lies past its own place.
 */
class WearOsHealthSync(
    @JvmField val linkManager: WatchLinkManager,
    @JvmField val cursors: WearSyncCursors,
    @JvmField val gateway: HealthConnectGateway,
    @JvmField val devices: BleDeviceRepository,
    @JvmField val healthConnect: HealthConnectRepository,
    @JvmField val preferences: WatchPreferences,
    @JvmField val profiles: ProfileStore,
    @JvmField val settings: SettingsAdapter,
) : InputInterceptor {
    /** The cursors under the name the step sync reads them by. */
    val cursorStore: WearSyncCursors
        get() = cursors

    /** The watches this sync serves: the Wear OS devices of the default kind. */
    override fun accepts(item: AccountItem): Boolean = item.isDefaultPair()

    /**
     * One sync of [item]'s watch. Ends with a PartialResult (timedOut when the run's budget ran
     * out between pages, incomplete naming the series Health Connect refused for a missing
     * permission) or a Failed: the watch not reachable, the link held by another run, a missing
     * permission, or another failure. [func] gets no progress: the code names none for this sync.
     */
    override suspend fun handle(item: AccountItem, session: Session, func: Function1<Any?, Unit>): Any? {
        val incomplete = LinkedHashSet<PendingEntry>()
        return try {
            val lock = Lock.forRun(item.uniqueToken)
            val device = linkManager.findBondedDevice(item.address, item.name)
            val timedOut = syncSeries(item, device, lock, incomplete)
            PartialResult(emptyMap<ProgressKey, Int>(), incomplete, timedOut)
        } catch (e: CancellationException) {
            throw e
        } catch (e: LeaseUnavailableException) {
            Failed(RadioBusyError, null)
        } catch (e: WatchException) {
            // No bonded watch, Bluetooth off, the link lost or refused.
            Logger.warn("[WEAROS-SYNC] ${item.id}: ${e.message}")
            Failed(UnreachableError, null)
        } catch (e: Exception) {
            if (isPermissionFailure(e)) Failed(HealthConnectPermissionError, null) else Failed(UnknownResult(e), null)
        }
    }

    /** Where [series] resumes on the watch (epoch millis): its series token when that reads as a time, else its time cursor. */
    fun resumeAt(deviceId: String, series: SyncMetric): Long =
        cursors.getSeriesCursor(deviceId, series.key)?.toLongOrNull() ?: cursors.getCursor(deviceId, series.cursorKey).toEpochMilli()

    /**
     * Reads the watch's readings from the minute of the earliest series place up to now, page by page while END
     * says more follow and its cursor moves on, writing each page's series. True when the run's
     * budget ran out first.
     */
    suspend fun syncSeries(item: AccountItem, device: BondedDevice, lock: Lock, incomplete: MutableSet<PendingEntry>): Boolean {
        val id = item.id
        val end = System.currentTimeMillis()
        var start = SyncMetric.entries.minOf { resumeAt(id, it) }
        val freshSteps = ArrayList<StepMinuteRecord>()
        val stepsRefused = Ref.BooleanRef()
        val heartRateRefused = Ref.BooleanRef()
        val ascentTotal = Ref.DoubleRef()
        val floorsAscentTotal = Ref.DoubleRef()
        val fetchedSteps = Counter()
        val stepRecords = Counter()
        try {
            while (true) {
                lock.check()
                // From the start of the minute, so a heart-rate minute is read whole.
                val page = readSince(device, item, start / 60000L * 60000L, end)
                val lines = SinceLines(page.lines)
                // Steps first: the ascent cap reads the steps of the same minutes.
                StepCursorSync(
                    lock, Ref.ObjectRef(), freshSteps, Ref.BooleanRef(), fetchedSteps, this, item,
                    cursors.getCursor(id, SyncMetric.STEPS.cursorKey), false, stepsRefused, emptySet(), stepRecords,
                    Ref.ObjectRef(), Ref.ObjectRef(), Ref.ObjectRef(),
                ).invoke(StepBatch(lines.steps, page.cursor))
                val stepCache = WearDataHolder(WatchStepHistory(this, device, item, end), SyncMetric.STEPS, ArrayList<TimedEntry>(freshSteps))
                val ascentRead = Ref.BooleanRef()
                ClimbSyncCoroutine(
                    lock, stepCache, this, ascentTotal, floorsAscentTotal, item, ascentRead,
                    cursors.getCursor(id, SyncMetric.ASCENT.cursorKey),
                ).invoke(StepBatch(lines.ascent, page.cursor))
                writeHeartRate(item, lock, lines.heartRate, page.cursor, heartRateRefused)
                val next = page.cursor.toLongOrNull()
                if (!page.detail || next == null || next <= start) break
                start = next
            }
        } catch (e: SyncBudgetSpentException) {
            return true
        } finally {
            if (stepsRefused.element) {
                incomplete.add(PendingEntry(HealthMetricType.STEPS, MissingRequirement.PERMISSION, setOf(HealthPermission.getWritePermission(StepsRecord::class))))
            }
            if (heartRateRefused.element) {
                incomplete.add(PendingEntry(HealthMetricType.RECORDS, MissingRequirement.PERMISSION, setOf(HealthPermission.getWritePermission(HeartRateRecord::class))))
            }
        }
        return false
    }

    /** One SINCE page through a link session: the lines up to END and END's cursor and flag. */
    suspend fun readSince(device: BondedDevice, item: AccountItem, start: Long, end: Long): CursorResult {
        // The caller's deadline bounds the session; without one the session has no time limit.
        val deadline = currentCoroutineContext()[TimeoutContext]
        val timeout = if (deadline == null) Long.MAX_VALUE else maxOf(1L, deadline.deadlineMillis - deadline.clock())
        val result = linkManager.runSession(currentCoroutineContext()[Job], device, item.address, timeout, null, false, SinceFetch(start, end))
            as CommandResult? ?: throw UnknownFailureException(null)
        return WatchLinkManager.unwrapOrThrow(result) as CursorResult
    }

    /**
     * Writes the heart-rate samples from the minute of the series' time cursor on as one record per minute, then
     * moves the cursor and stores [token]. A refused write (missing permission) sets [refused]
     * and leaves both cursors, so the samples are read again next time.
     */
    suspend fun writeHeartRate(item: AccountItem, lock: Lock, samples: List<WearOsHeartRateSample>, token: String, refused: Ref.BooleanRef) {
        lock.check()
        val id = item.id
        val after = cursors.getCursor(id, SyncMetric.HEART_RATE.cursorKey)
        val fresh = samples.filter { it.time.toEpochMilli() >= after.toEpochMilli() / 60000L * 60000L }
        val latest = fresh.maxOfOrNull { it.time }
        if (latest != null) {
            val records = fresh.groupBy { it.time.toEpochMilli() / 60000L }.map { (minute, inMinute) ->
                val start = Instant.ofEpochMilli(minute * 60000L)
                // The id comes from the minute, so a later read of the same minute replaces it;
                // the version grows with the samples the minute holds.
                val metadata = Metadata.autoRecorded(
                    device = Device(type = Device.TYPE_WATCH),
                    clientRecordId = NetworkRequestFactory.tagFor("wearos_hr_$minute", lock.sourceId),
                    clientRecordVersion = inMinute.size.toLong(),
                )
                HeartRateRecord(
                    start, null, start.plusSeconds(60L), null,
                    inMinute.sortedBy { it.time }.map { HeartRateRecord.Sample(it.time, it.beatsPerMinute.toLong()) }, metadata,
                )
            }
            if (!insertRecordsSafely("heart rate", records)) {
                refused.element = true
                return
            }
            cursors.setCursor(id, SyncMetric.HEART_RATE.cursorKey, latest)
        }
        cursors.markSynced(id, SyncMetric.HEART_RATE.key, token)
    }

    /**
     * Runs [action] up to [attempts] times, [delayMillis] apart; true once a try finished, false
     * when every try failed. The code gives no count or delay: one try unless a caller gives more.
     */
    suspend fun retryWithDelay(attempts: Int = 1, delayMillis: Long = 0L, action: suspend () -> Unit): Boolean {
        repeat(attempts) { attempt ->
            try {
                action()
                return true
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                Logger.warn("[WEAROS-SYNC] attempt ${attempt + 1} of $attempts failed: ${e.message}")
            }
            if (attempt < attempts - 1 && delayMillis > 0L) delay(delayMillis)
        }
        return false
    }

    /**
     * Writes [records] (one series' batch, named [label] in the log) to Health Connect. True when
     * they were written; false when Health Connect refused for a missing permission, so the caller
     * goes on with the next series. Cancellation and other failures are thrown on.
     */
    suspend fun insertRecordsSafely(label: String, records: List<Record>): Boolean {
        if (records.isEmpty()) return true
        return try {
            gateway.insertRecords(records)
            true
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            if (!isPermissionFailure(e)) throw e
            Logger.warn("[WEAROS-SYNC] $label: ${records.size} record(s) not written, permission missing")
            false
        }
    }

    companion object {
        /**
         * Writes the steps of one batch ([records], one per minute) as StepsRecords, ids from the
         * minute's start so a rewrite replaces them. Minutes after [since] are written; the ones
         * at or before it (written by an earlier run) only when [forceFetch]. A refused write
         * (missing permission) sets [receiverLimitFired]; [totalStepRecords] counts the records
         * written. The walking-energy pieces (energySourceIds, energyAuxCache, skipEnergy,
         * sampleBuffer, freshSamples) are not used: the code gives no energy step.
         */
        @JvmStatic
        suspend fun processStepRecords(
            context: WearOsHealthSync, since: Instant, lock: Lock, forceFetch: Boolean, receiverLimitFired: Ref.BooleanRef,
            energySourceIds: Set<Any>, totalStepRecords: Counter, energyAuxCache: Ref.ObjectRef<Any?>, skipEnergy: Ref.BooleanRef,
            sampleBuffer: Ref.ObjectRef<Any?>, dedupedRecords: Ref.ObjectRef<ArrayList<StepMinuteRecord>>,
            freshSamples: Ref.ObjectRef<Any?>, records: List<StepMinuteRecord>,
        ) {
            lock.check()
            val (fresh, replayed) = records.partition { it.start.isAfter(since) }
            for (batch in if (forceFetch) listOf(fresh, replayed) else listOf(fresh)) {
                val stepsRecords = batch.map { record ->
                    val metadata = Metadata.autoRecorded(
                        device = Device(type = Device.TYPE_WATCH),
                        clientRecordId = NetworkRequestFactory.tagFor("wearos_steps_${record.start.toEpochMilli()}", lock.sourceId),
                        clientRecordVersion = record.steps.toLong(),
                    )
                    StepsRecord(record.start, null, record.start.plusSeconds(60L), null, record.steps.toLong(), metadata)
                }
                if (!context.insertRecordsSafely("steps", stepsRecords)) {
                    receiverLimitFired.element = true
                    return
                }
                totalStepRecords.value += stepsRecords.size
            }
        }

        /** A SecurityException anywhere in the cause chain: Health Connect lacks a permission. */
        @JvmStatic
        fun isPermissionFailure(error: Throwable): Boolean =
            generateSequence(error) { it.cause }.take(16).any { it is SecurityException }
    }
}
