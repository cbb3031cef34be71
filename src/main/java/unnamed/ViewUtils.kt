/*
 * Provides shared helpers: a weakly keyed, lock-guarded cache of one ProgressRecord per View, byte
 * escaping, platform level checks, an activity summary built from a MetricSink, argument checks
 * and small text and map conversions. rememberPresenter builds on forView, so both return the same
 * cached record for a view. loadActivitySummary first collects the latest reading per metric type.
 * It then sums weekly minutes through sumWeekMinutes and reads today's entries through
 * fetchWeekEntries. requireBetween runs requireAtLeast before requireAtMost.
 */
package unnamed

import android.os.Build
import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalView
import java.time.Clock
import java.time.DayOfWeek
import java.time.Instant
import java.time.LocalDate
import java.time.ZoneId
import java.util.Locale
import java.util.WeakHashMap
import tech.obdelix.openwatch.R

/**
 * Shared helpers: per-view records, byte escaping, platform level checks,
 * activity summaries, status texts and argument checks.
 */
abstract class ViewUtils : LifecycleListener {
    companion object {
        @Composable
        fun rememberPresenter(): ProgressRecord {
            val view = LocalView.current
            val record = forView(view)
            // Keyed on both record and view, so the effect object is rebuilt only when either
            // changes, while attachEffect still runs on every recomposition.
            val effect: ValueCallback = remember(record, view) {
                DispatchLambda2(record, view, 6.toByte())
            }
            ConversionUtils.attachEffect(record, effect)
            return record
        }

        /** Escapes the bytes as text: C-style escapes, printable ASCII as is, everything else as octal. */
        fun escapeBytes(bytes: ByteSequence): String {
            // Size is only the starting capacity; escaped bytes take two or four characters, so
            // the builder grows as needed.
            val builder: StringBuilder = StringBuilder(bytes.size())
            var i: Int = 0
            while (i < bytes.size()) {
                val b: Byte = bytes.byteAt(i)
                when (b.toInt()) {
                    7 -> builder.append("\\a")
                    8 -> builder.append("\\b")
                    9 -> builder.append("\\t")
                    10 -> builder.append("\\n")
                    11 -> builder.append("\\v")
                    12 -> builder.append("\\f")
                    13 -> builder.append("\\r")
                    34 -> builder.append("\\\"")
                    39 -> builder.append("\\'")
                    92 -> builder.append("\\\\")
                    else -> if (b >= 32 && b < 127) builder.append(b.toInt().toChar()) else {
                        builder.append('\\')
                        // The top group masks two bits so sign-extended negatives stay in range;
                        // byte 0xFF is -1 and gives digits 3, 7, 7, written \377, while byte 0
                        // gives \000.
                        builder.append(((b.toInt() ushr 6 and 0x3) + '0'.code).toChar())
                        builder.append(((b.toInt() ushr 3 and 0x7) + '0'.code).toChar())
                        builder.append(((b.toInt() and 0x7) + '0'.code).toChar())
                    }
                }
                ++i
            }
            return builder.toString()
        }

        /** Returns the record kept for [view], creating and caching it on first use. */
        fun forView(view: View): ProgressRecord {
            val w: WeakHashMap<View, ProgressRecord> = ProgressRecord.viewMap
            // WeakHashMap is not thread-safe, and lookup plus insert under one lock keeps two
            // callers from creating separate records for the same view; an entry can drop out once
            // its view is no longer strongly reachable.
            return synchronized(w) {
                w[view] ?: run {
                    ProgressRecord(view).also {
                        w[view] = it
                    }
                }
            }
        }

        fun supportsFeatureLevel10(): Boolean {
            // Passes when either the SDK level or the extension level from PlatformVersion meets
            // its bar.
            return Build.VERSION.SDK_INT >= 35 || PlatformVersion.extensionLevel() >= 10
        }

        fun supportsFeatureLevel13(): Boolean {
            return Build.VERSION.SDK_INT >= 35 || PlatformVersion.extensionLevel() >= 13
        }

        fun supportsFeatureLevel15(): Boolean {
            return Build.VERSION.SDK_INT >= 36 || PlatformVersion.extensionLevel() >= 15
        }

        fun supportsFeatureLevel16(): Boolean {
            return Build.VERSION.SDK_INT >= 36 || PlatformVersion.extensionLevel() >= 16
        }

        fun supportsFeatureLevel21(): Boolean {
            // No SDK level shortcut here, only the extension level counts.
            return PlatformVersion.extensionLevel() >= 21
        }

        suspend fun loadActivitySummary(sink: MetricSink, clock: Clock, source: String): SettingsStore2 {
            val zone = clock.zone
            val latest = mutableMapOf<MetricType, WatchMetricReading>()
            for (type in MetricType.entries) {
                // Types with no reading are left out of latest, so callers must treat a missing
                // key as no data.
                val reading = sink.readLatest(type, source)
                if (reading != null) {
                    latest[type] = WatchMetricReading(reading.value, reading.timestamp)
                }
            }
            val today = LocalDate.now(clock)
            val dayStart: Instant = today.atStartOfDay(zone).toInstant()
            val dayEnd: Instant = today.plusDays(1).atStartOfDay(zone).toInstant()
            // Moves within the ISO week, so a Sunday goes back six days to its Monday.
            val ictMonday: LocalDate = today.with(DayOfWeek.MONDAY)

            // Vigorous minutes count twice.
            var ictMinutes: Long? = null
            // ictMinutes stays null unless a latest moderate or vigorous reading exists; with 90
            // moderate and 20 vigorous weekly minutes it becomes 90 + 20 * 2 = 130.
            if (latest.containsKey(MetricType.MODERATE_MINUTES) || latest.containsKey(MetricType.VIGOROUS_MINUTES)) {
                val mod = sumWeekMinutes(sink, ictMonday, zone, source, MetricType.MODERATE_MINUTES)
                val vig = sumWeekMinutes(sink, ictMonday, zone, source, MetricType.VIGOROUS_MINUTES)
                ictMinutes = mod + vig * 2
            }


            // Stress and body energy entries cover only today's span from dayStart to dayEnd, in
            // zone-local midnights.
            return SettingsStore2(
                latest = latest,
                stressEntries = fetchWeekEntries(sink, dayStart, dayEnd, source, MetricType.STRESS),
                bodyEnergyEntries = fetchWeekEntries(sink, dayStart, dayEnd, source, MetricType.BODY_ENERGY),
                ictMinutes = ictMinutes,
            )
        }

        /** Sums, over the seven days from [monday], the last reading of each day. */
        suspend fun sumWeekMinutes(
            sink: MetricSink, monday: LocalDate, zone: ZoneId, source: String, type: MetricType,
        ): Long {
            val weekStart = monday.atStartOfDay(zone).toInstant()
            val weekEnd = monday.plusDays(7).atStartOfDay(zone).toInstant()
            val readings = sink.readRange(type, weekStart, weekEnd, source)
            val dailyLast = mutableMapOf<LocalDate, Long>()
            for (reading in readings) {
                val date = reading.timestamp.atZone(zone).toLocalDate()
                // Later readings on the same local date overwrite earlier ones, so the kept value
                // depends on the order readRange returns; Tuesday readings 10 then 25 keep 25.
                dailyLast[date] = reading.value
            }
            // A week with no readings sums to 0.
            return dailyLast.values.sum()
        }

        suspend fun fetchWeekEntries(
            sink: MetricSink,
            start: Instant,
            end: Instant,
            source: String,
            type: MetricType
        ): List<WatchMetricReading> {
            return sink.readRange(type, start, end, source).map { WatchMetricReading(it.value, it.timestamp) }
        }

        /**
         * a is the value, b the lower and c the upper bound; the lower check runs first, so a
         * value failing both reports the "less than" message.
         */
        fun <T : Comparable<T>> requireBetween(a: T, b: T, c: T, s: String) {
            requireAtLeast(a, b, s)
            requireAtMost(a, c, s)
        }

        fun requireNonNegative(d: Double, s: String) {
            // Written as a negated >= so NaN, for which every comparison is false, is also
            // rejected.
            if (!(d >= 0)) {
                CoroutineLog.rejectArgument("$s must not be negative")
            }
        }

        fun <T : Comparable<T>> requireAtLeast(a: T, b: T, s: String) {
            if (a < b) {
                ThrowHelpers.rejectOutOfRange(s, " must not be less than ", b, ", currently ", a, ".")
            }
        }

        fun <T : Comparable<T>> requireAtMost(a: T, b: T, s: String) {
            if (a > b) {
                ThrowHelpers.rejectOutOfRange(s, " must not be more than ", b, ", currently ", a, ".")
            }
        }

        /** Swaps keys and values: each value, as an Int, maps to its key. */
        fun invertMap(map: Map<String, Number>): LinkedHashMap<Int, String> {
            return LinkedHashMap<Int, String>().also { result ->
                for ((key, value) in map) {
                    // Number.toInt truncates, so 2.7 maps to 2; when two keys share an Int, the
                    // later key replaces the value but the entry keeps its first insertion
                    // position.
                    result[value.toInt()] = key
                }
            }
        }

        fun capitalizeChar(c: Char): String {
            // For 'ß', uppercasing yields "SS", which becomes "Ss"; single-char results use title
            // case instead, so 'a' gives "A".
            return c.toString().uppercase(Locale.ROOT).let {
                // Uppercasing can result in a multi-char string, so we can't use uppercaseChar()
                if (it.length > 1) {
                    if (c == '\u0149') {
                        // U+0149 keeps its full uppercase form
                        it
                    } else it[0] + it.substring(1).lowercase(Locale.ROOT)
                } else Character.toTitleCase(c).toString()
            }
        }

        fun intPair(first: Int?, second: Int?): IntPair {
            return IntPair(first, second)
        }

        /** Named edge values, all zero; [type] is not used. */
        fun namedEdges(name: String, type: Int): NamedEdges {
            return NamedEdges(EdgeSizes(0, 0, 0, 0), name)
        }
    }

    override fun onCancel() {}

    override fun onStop() {}
}
