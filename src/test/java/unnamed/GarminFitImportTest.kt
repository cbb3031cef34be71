package unnamed

import androidx.health.connect.client.permission.HealthPermission
import androidx.health.connect.client.records.SleepSessionRecord
import androidx.health.connect.client.records.StepsRecord
import androidx.health.connect.client.request.ReadRecordsRequest
import androidx.health.connect.client.time.TimeRangeFilter
import androidx.room.Room
import java.io.ByteArrayOutputStream
import java.time.Instant
import java.time.LocalDate
import java.time.ZoneOffset
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import tech.obdelix.openwatch.data.local.OpenWatchDatabase

/** Watch wellness and sleep files, made with the project's FIT encoder, imported into Room and Health Connect. */
@RunWith(RobolectricTestRunner::class)
class GarminFitImportTest {
    private val context = RuntimeEnvironment.getApplication()
    private val db = Room.inMemoryDatabaseBuilder(context, OpenWatchDatabase::class.java).allowMainThreadQueries().build()
    private val hc = HealthConnectStandIn(context)
    private val permissions = hc.permissions
    private val client = hc.client
    private val repository = hc.repository
    private val nights = ArrayList<Set<LocalDate>>()
    private val estimator = object : DayBoundaries {
        override suspend fun estimateSleepNights(
            candidates: Set<LocalDate>, offsetFor: LinkedHashMap<LocalDate, ZoneOffset>,
            stagedNights: Set<LocalDate>, sourcePackage: String,
        ) { nights += candidates }
    }
    private val importer = GarminFitImporter(
        HealthConnectGateway(repository), MetricSink(db.wellnessDao()), IntradayCache(context),
        SyncStore(db.sleepDao()), estimator, repository,
    )

    private val zone = java.util.TimeZone.getDefault()

    init {
        // The night rules read local hours; the file's times are given in UTC.
        java.util.TimeZone.setDefault(java.util.TimeZone.getTimeZone("UTC"))
    }

    @After
    fun close() {
        db.close()
        java.util.TimeZone.setDefault(zone)
    }

    private val base = Instant.parse("2026-03-02T08:00:00Z")
    private fun fit(t: Instant) = t.epochSecond - 631065600L

    private fun file(type: PendingValueType, index: Int, body: MessageEncoder.() -> Unit): ActivityFile {
        val encoder = MessageEncoder(22)
        encoder.define(0, 0, listOf(FieldDefinition(0, 0)))
        encoder.writeRecord(0, mapOf(0 to type.subType.toLong()))
        encoder.body()
        val out = ByteArrayOutputStream().also { encoder.writeTo(it) }
        return ActivityFile(FileInfo(index, type, index, 0, 0, out.size().toLong(), base, null), out.toByteArray())
    }

    private fun wellness() = file(PendingValueType.MONITOR, 1) {
        // monitoring: timestamp, distance (cm), steps, active kcal, activity type, heart rate
        define(1, 55, listOf(FieldDefinition(253, 0x86), FieldDefinition(2, 0x86), FieldDefinition(3, 0x86),
            FieldDefinition(4, 0x84), FieldDefinition(5, 0), FieldDefinition(27, 2)))
        for ((minute, steps) in listOf(0 to 100L, 30 to 400L, 70 to 900L)) {
            val t = fit(base.plusSeconds(minute * 60L))
            writeRecord(1, mapOf(253 to t, 2 to steps * 70, 3 to steps, 4 to steps / 20, 5 to 6L, 27 to 70L + minute / 10))
        }
        // stress level: value, time
        define(2, 227, listOf(FieldDefinition(0, 0x83), FieldDefinition(1, 0x86)))
        writeRecord(2, mapOf(0 to 35L, 1 to fit(base)))
        writeRecord(2, mapOf(0 to 0xFFFEL, 1 to fit(base.plusSeconds(180)))) // -2: rejected reading
        writeRecord(2, mapOf(0 to 42L, 1 to fit(base.plusSeconds(360))))
    }

    // Stored minutes are pruned 14 days after now, so the night is a recent one.
    private val wakeDate = LocalDate.now(ZoneOffset.UTC).minusDays(2)
    private val nightStart = wakeDate.minusDays(1).atTime(23, 0).toInstant(ZoneOffset.UTC)

    private fun sleep() = file(PendingValueType.SLEEP, 2) {
        define(1, 275, listOf(FieldDefinition(253, 0x86), FieldDefinition(0, 0)))
        val start = nightStart
        for ((minute, level) in listOf(0 to 1L, 20 to 2L, 80 to 3L, 140 to 4L, 200 to 1L)) {
            writeRecord(1, mapOf(253 to fit(start.plusSeconds(minute * 60L)), 0 to level))
        }
    }

    /** Watch-only metrics land in garmin_wellness_samples; a second import of the file adds no rows. */
    @Test
    fun wellnessFileLandsInRoomOnce() = runBlocking {
        val file = wellness()
        importer.importGarminData("salt-1", listOf(file))
        importer.importGarminData("salt-1", listOf(file))

        val stress = db.wellnessDao().range("stress", 0, Long.MAX_VALUE, "salt-1")
        assertEquals(listOf(base.toEpochMilli() to 35L, base.plusSeconds(360).toEpochMilli() to 42L),
            stress.map { it.timeMillis to it.value })
    }

    /** Counters become hourly step records (first reading sets the baseline); re-import keeps one copy per id. */
    @Test
    fun monitoringCountersBecomeStepRecords() = runBlocking {
        val file = wellness()
        importer.importGarminData("salt-1", listOf(file))
        importer.importGarminData("salt-1", listOf(file))

        val range = TimeRangeFilter.between(base.minusSeconds(3600), base.plusSeconds(7200))
        val steps = client.readRecords(ReadRecordsRequest(StepsRecord::class, range)).records
        assertEquals(800L, steps.sumOf { it.count })
        assertEquals(steps.size, steps.map { it.metadata.clientRecordId }.toSet().size)
    }

    /** Sleep levels become stored minutes and a staged night; without the sleep permission only minutes are kept. */
    @Test
    fun sleepFileStoresMinutesAndSession() = runBlocking {
        val missing = importer.importGarminData("salt-1", listOf(sleep()))
        importer.importGarminData("salt-1", listOf(sleep()))

        val rows = db.sleepDao().range(0, Long.MAX_VALUE, "salt-1")
        assertEquals(listOf("awake", "raw", "raw", "raw", "awake"), rows.map { it.type })
        assertTrue(missing.isEmpty())
        val range = TimeRangeFilter.between(nightStart.minusSeconds(3600), nightStart.plusSeconds(36000))
        val session = client.readRecords(ReadRecordsRequest(SleepSessionRecord::class, range)).records.single()
        // Each level closes the span since the previous one: light, deep, REM, then awake.
        assertEquals(listOf(4, 5, 6, 1), session.stages.map { it.stage })
        assertEquals(setOf(wakeDate), nights.first())
    }

    /** A file that is not FIT is skipped; the others of the batch are still imported. */
    @Test
    fun undecodableFileIsSkipped() = runBlocking {
        val broken = ActivityFile(FileInfo(9, PendingValueType.MONITOR, 9, 0, 0, 3L, base, null), byteArrayOf(1, 2, 3))
        importer.importGarminData("salt-1", listOf(broken, wellness()))
        assertEquals(2, db.wellnessDao().range("stress", 0, Long.MAX_VALUE, "salt-1").size)
    }

    /** Without the sleep permission the minutes are stored and the permission is reported. */
    @Test
    fun sleepWithoutPermissionKeepsMinutesOnly() = runBlocking {
        permissions.replaceGrantedPermissions(
            setOf(HealthPermission.getWritePermission(StepsRecord::class)),
        )
        val missing = importer.importGarminData("salt-1", listOf(sleep()))
        assertEquals(setOf(SLEEP_SESSION_PERMISSION), missing)
        assertEquals(5, db.sleepDao().range(0, Long.MAX_VALUE, "salt-1").size)
        assertTrue(nights.isEmpty())
    }

    /** A night Health Connect already holds from an earlier sync is not estimated again; a night it lacks is. */
    @Test
    fun sleepEstimateSkipsANightAlreadyStored() = runBlocking {
        importer.importGarminData("salt-1", listOf(sleep()))
        val estimator = SleepSessionEstimator(HealthConnectGateway(repository), SyncStore(db.sleepDao()), repository)
        val range = ReadRecordsRequest(SleepSessionRecord::class, TimeRangeFilter.between(nightStart.minusSeconds(86400), nightStart.plusSeconds(86400)))
        suspend fun sessions() = client.readRecords(range).records.map { it.metadata.clientRecordId }
        val staged = sessions().single()
        estimator.estimateSleepNights(setOf(wakeDate), linkedMapOf(wakeDate to ZoneOffset.UTC), emptySet(), "salt-1")
        assertEquals(listOf(staged), sessions())

        client.deleteRecords(SleepSessionRecord::class, emptyList(), listOf(staged!!))
        estimator.estimateSleepNights(setOf(wakeDate), linkedMapOf(wakeDate to ZoneOffset.UTC), emptySet(), "salt-1")
        assertEquals(listOf("garmin_fit_sleep_est_$wakeDate"), sessions())
    }
}
