/*
 * Builds a small activity file with MessageEncoder and imports it through ActivityImporter, wired
 * to hc.repository as in the app's construction. The file holds an ACTIVITY marker message, three
 * heart-rate records ten minutes apart and one cycling session. The test then reads back through
 * hc.client, over a window around the ride, one exercise session with the session's type and
 * times, and the three heart rates in order.
 */
package unnamed

import androidx.health.connect.client.records.ExerciseSessionRecord
import androidx.health.connect.client.records.HeartRateRecord
import androidx.health.connect.client.request.ReadRecordsRequest
import androidx.health.connect.client.time.TimeRangeFilter
import java.io.ByteArrayOutputStream
import java.time.Instant
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** A watch activity file, made with the project's FIT encoder, becomes a Health Connect workout. */
@RunWith(RobolectricTestRunner::class)
class ActivityImportTest {
    private val context = RuntimeEnvironment.getApplication()
    private val hc = HealthConnectStandIn(context)
    private val prefs = BodyProfilePrefs(context, RegionInfo.DEFAULT)

    // As ServiceProvider builds it (cases 47, 48, 50).
    private val importer = ActivityImporter(
        ActivityWriteRepository(hc.repository), SettingsAdapter(prefs, 0), ImportContext(), ProfileStore(prefs, hc.repository),
    )

    private val start = Instant.parse("2026-03-02T07:00:00Z")
    /**
     * Converts an Instant to the file's timestamp by subtracting a fixed offset in seconds; the
     * encoder and importer both work in that scale.
     */
    private fun fit(t: Instant) = t.epochSecond - 631065600L

    private fun rideFile(): ActivityFile {
        val encoder = MessageEncoder(22)
        encoder.define(0, 0, listOf(FieldDefinition(0, 0)))
        // Field 0 of local message 0 carries ACTIVITY's subType.
        encoder.writeRecord(0, mapOf(0 to PendingValueType.ACTIVITY.subType.toLong()))
        // record: timestamp, heart rate
        encoder.define(1, 20, listOf(FieldDefinition(253, 0x86), FieldDefinition(3, 2)))
        // minute takes 0, 10 and 20, giving heart rates 120, 130 and 140 at start, start+10 min
        // and start+20 min, which are the values asserted at the end.
        for (minute in 0..20 step 10) {
            encoder.writeRecord(1, mapOf(253 to fit(start.plusSeconds(minute * 60L)), 3 to 120L + minute))
        }
        // session: end, start, sport (2 = cycling), elapsed ms, distance cm, kcal
        encoder.define(2, 18, listOf(FieldDefinition(253, 0x86), FieldDefinition(2, 0x86), FieldDefinition(5, 0),
            FieldDefinition(7, 0x86), FieldDefinition(9, 0x86), FieldDefinition(11, 0x84)))
        // The session runs from start to start+1800 s; the elapsed 1_800_000 ms matches those 30
        // minutes.
        encoder.writeRecord(2, mapOf(253 to fit(start.plusSeconds(1800)), 2 to fit(start), 5 to 2L,
            7 to 1_800_000L, 9 to 500_000L, 11 to 320L))
        val out = ByteArrayOutputStream().also { encoder.writeTo(it) }
        // The size passed in the FileInfo is the encoded byte count, so it agrees with the byte
        // array handed over beside it.
        return ActivityFile(FileInfo(3, PendingValueType.ACTIVITY, 3, 0, 0, out.size().toLong(), start, null), out.toByteArray())
    }

    @Test
    fun activityFileIsWrittenAsExerciseSession() = runBlocking {
        val result = importer.importActivities(listOf(rideFile()))
        assertEquals(1, result.imported)

        // The window spans an hour before start to two hours after, so the 30-minute session and
        // all samples fall inside it.
        val range = TimeRangeFilter.between(start.minusSeconds(3600), start.plusSeconds(7200))
        // single() also fails the test unless exactly one session was written.
        val session = hc.client.readRecords(ReadRecordsRequest(ExerciseSessionRecord::class, range)).records.single()
        assertEquals(ExerciseSessionRecord.EXERCISE_TYPE_BIKING, session.exerciseType)
        assertEquals(start, session.startTime)
        assertEquals(start.plusSeconds(1800), session.endTime)
        val beats = hc.client.readRecords(ReadRecordsRequest(HeartRateRecord::class, range)).records.flatMap { it.samples }
        assertEquals(listOf(120L, 130L, 140L), beats.map { it.beatsPerMinute })
    }
}
