/*
 * Turns heart-rate minutes into estimated sleep sessions, one per candidate wake date, and writes
 * each through the gateway. For a wake date, the window runs from SleepSessions.NIGHT_START on the
 * day before to SleepSessions.NAP_START on the wake date, in that date's offset.
 * hasExistingSession checks the window before any minutes are read, so a night already held under
 * this app's package is skipped. A date is also dropped when it is in stagedNights, when the
 * estimator throws or returns null, or when buildSleepSession returns null.
 */
package unnamed

import androidx.health.connect.client.records.SleepSessionRecord
import java.time.Instant
import java.time.LocalDate
import java.time.ZoneOffset
import java.util.concurrent.CancellationException

class SleepSessionEstimator(
    val writer: HealthConnectGateway,
    val reader: RecordRepository,
    val client: HealthConnectRepository,
) : DayBoundaries {

    override suspend fun estimateSleepNights(
        candidates: Set<LocalDate>,
        offsetFor: LinkedHashMap<LocalDate, ZoneOffset>,
        stagedNights: Set<LocalDate>,
        sourcePackage: String,
    ) {
        // Dates run in ascending order and independently: every skip and every estimator failure
        // moves on to the next date, so one bad night does not stop the rest.
        for (wakeDate in candidates.sorted()) {
            if (wakeDate in stagedNights) {
                log("[GARMIN-SLEEP-EST] $wakeDate: the watch staged it, skipping")
                continue
            }

            // A date with no entry in offsetFor is read in UTC. At an offset of +02:00, both
            // window instants fall two hours earlier than the same local times would in UTC.
            val offset = offsetFor[wakeDate] ?: ZoneOffset.UTC
            val start = wakeDate.minusDays(1).atTime(SleepSessions.NIGHT_START).toInstant(offset)
            val end = wakeDate.atTime(SleepSessions.NAP_START).toInstant(offset)

            // Nights already holding a session from this package are skipped, so estimates never
            // duplicate a stored night. (sourcePackage is the watch's salt, for the stored minutes.)
            if (hasExistingSession(start, end, client.context.packageName)) {
                log("[GARMIN-SLEEP-EST] $wakeDate: Health Connect holds a watch-staged night, skipping")
                continue
            }

            val minutes = reader.readHeartRateMinutes(start, end, sourcePackage)
            val estimate =
                try {
                    estimateNight(minutes.map { it.toSample() })
                } catch (e: CancellationException) {
                    throw e
                } catch (e: Exception) {
                    log("[GARMIN-SLEEP-EST] $wakeDate: estimator failed on ${minutes.size} minutes: $e")
                    continue
                }
            if (estimate == null) {
                log("[GARMIN-SLEEP-EST] $wakeDate: no night in ${minutes.size} minutes")
                continue
            }

            val session =
                SleepSessions.buildSleepSession(
                    estimate,
                    offset,
                    "garmin_fit_sleep_est_$wakeDate",
                    Instant.now().toEpochMilli(),
                        "Sleep stages estimated by Sleeptrack from heart rate and movement. " +
                            "This watch does not record sleep stages.",
                )
            if (session == null) {
                log("[GARMIN-SLEEP-EST] $wakeDate: nothing counted as sleep")
                continue
            }
            writer.insertSleepRecord(session)
            log(
                "[GARMIN-SLEEP-EST] $wakeDate: ${estimate.start} \u2192 ${estimate.end}" +
                    " sleep=${estimate.sleepMinutes}m awake=${estimate.awakeMinutes}m" +
                    " unknown=${estimate.unknownMinutes}m stages=${session.stages.size}" +
                    " inProgress=${estimate.inProgress} td=${estimate.td} tr=${estimate.tr}",
            )
        }
    }

    /**
     * Whether Health Connect already holds a sleep session from [ownPackage] inside [start, end).
     * A failed read is logged and the answer found so far is returned.
     */
    suspend fun hasExistingSession(
        start: Instant,
        end: Instant,
        ownPackage: String,
    ): Boolean {
        // Any record in the window whose data origin equals ownPackage counts; the record's times
        // and stages are not checked.
        var found = false
        try {
            (client as HealthConnectRepository).readRecords(SleepSessionRecord::class, start, end) { record ->
                if (record.metadata.dataOrigin.packageName == ownPackage) {
                    found = true
                }
            }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            log("[GARMIN-SLEEP-EST] could not read existing sessions: $e")
        }
        return found
    }

    // Debug messages are built here but not written anywhere.
    private fun log(message: String) {}
}
