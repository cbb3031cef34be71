@file:Suppress("UNCHECKED_CAST")

package unnamed

import java.time.Instant
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.currentCoroutineContext

// The pieces the Wear OS health sync (WearOsHealthSync) and its series steps (StepCursorSync,
// ClimbSyncCoroutine, HealthRecordSyncJob) share.

/**
 * A series the watch sends in its SINCE replies: [key] is its type code (the line's series, the
 * name of its stored series token, "series_cursor_<key>"), [cursorKey] the time cursor of what
 * was written (both from WearSyncCursors' lists). As a QuerySpec it names what a step cache asks
 * the watch for.
 */
enum class SyncMetric(@JvmField val key: String, @JvmField val cursorKey: String) : QuerySpec {
    HEART_RATE("hr", "hr_cursor"),
    STEPS("st", "steps_cursor"),
    ASCENT("as", "ascent_cursor"),
}

object StepConstants {
    /** The series StepCursorSync writes. */
    @JvmField
    val stepSeries = SyncMetric.STEPS
}

/**
 * One series' share of a SINCE reply: its parsed items and the cursor the reply's END carried
 * ([token]; stored as the series token once the batch is written).
 */
class StepBatch(@JvmField val items: List<Any>, @JvmField val token: String) {
    /** The items of a steps batch. */
    val records: List<StepMinuteRecord>
        get() = items as List<StepMinuteRecord>

    /** The items of an ascent batch. */
    val samples: List<AmountInstant>
        get() = items as List<AmountInstant>

    /** The END cursor, under the name the climb step reads. */
    val syncToken: String
        get() = token
}

/** A count a sync's steps add to. */
class Counter {
    @JvmField
    var value = 0
}

/** Thrown between batches once a run's time budget is spent: the run ends with what it wrote. */
class SyncBudgetSpentException : Exception("The sync's time budget is spent")

/**
 * One run's guard over a watch: [sourceId] is the device's salt, which client record ids are
 * scoped to, and [deadlineMillis] (on [clock]) the end of the run's budget, if it has one.
 */
class Lock(@JvmField val sourceId: String, private val deadlineMillis: Long?, private val clock: () -> Long) {
    /** Throws [SyncBudgetSpentException] once the deadline has passed. */
    fun check() {
        if (deadlineMillis != null && clock() >= deadlineMillis) throw SyncBudgetSpentException()
    }

    /** The check under the name the climb step calls. */
    fun ensureReady() = check()

    companion object {
        /** The guard of a run in the current coroutine: its deadline is the caller's TimeoutContext, if any. */
        suspend fun forRun(sourceId: String): Lock {
            val deadline = currentCoroutineContext()[TimeoutContext]
            return Lock(sourceId, deadline?.deadlineMillis) { TimeoutClock() }
        }
    }
}

/** A series' END cursor stored as its series token (setSeriesCursor under the steps' names). */
fun WearSyncCursors.markSynced(deviceId: String, type: String, token: String) = setSeriesCursor(deviceId, type, token)

/** The device id the cursors of a sync request are kept under. */
val AccountItem.dataType: String
    get() = id

/** The session block of one SINCE page: the reply's lines read up to END (LineReplyHandler's END reader). */
class SinceFetch(private val start: Long, private val end: Long) : ValueCallback {
    override fun invoke(value: Any?): Any? =
        (value as WatchCommandSession).sendCommand(SinceQuery(start, end), LineReplyHandler(ArrayList<Any?>(), 5.toByte()))
}

/** The lines of a SINCE reply sorted by series (the HR, ST and AS parsers); other lines are left. */
class SinceLines(lines: List<*>) {
    val heartRate = ArrayList<WearOsHeartRateSample>()
    val steps = ArrayList<StepMinuteRecord>()
    val ascent = ArrayList<AmountInstant>()

    init {
        val hr = HeartRateLineParser()
        val st = StepLineParser()
        val asc = AscentLineParser()
        for (line in lines) {
            val text = line as String
            (st.invoke(text) as StepMinuteRecord?)?.let { steps.add(it); continue }
            (asc.invoke(text) as AmountInstant?)?.let { ascent.add(it); continue }
            (hr.invoke(text) as WearOsHeartRateSample?)?.let { heartRate.add(it) }
        }
    }
}

/**
 * The watch's steps from an instant on, read with SINCE up to [end] (page by page while END says
 * more follow): where the ascent cap needs minutes this run did not read. Null when the read failed.
 */
class WatchStepHistory(
    private val sync: WearOsHealthSync,
    private val device: BondedDevice,
    private val item: AccountItem,
    private val end: Long,
) : EntryRegistry {
    override suspend fun fetch(query: QuerySpec, series: Any?, from: Instant, clock: () -> Any): List<TimedEntry>? =
        try {
            val steps = ArrayList<TimedEntry>()
            var start = from.toEpochMilli()
            while (true) {
                val page = sync.readSince(device, item, start, end)
                steps.addAll(SinceLines(page.lines).steps)
                val next = page.cursor.toLongOrNull()
                if (!page.detail || next == null || next <= start) break
                start = next
            }
            steps
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            null
        }
}
