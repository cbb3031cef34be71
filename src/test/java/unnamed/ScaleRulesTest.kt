/*
 * Builds the weigh-in path by hand over an in-memory Room database. A scale's service-data frame
 * goes through ProfileFilter.processProfile, which opens it with the bind key the tracker holds
 * and stores the weigh-in in healthStore. BodyCompositionSync.syncRecords later moves pending
 * weigh-ins to the Health Connect client held by hc. The filter and the sync share the tracker,
 * and its address and sealed key must be in place, as init puts them, before the first frame
 * arrives. Each test feeds frames through receive and reads back local rows, the tracker's state
 * or the written records.
 */
package unnamed

import androidx.core.content.edit
import androidx.health.connect.client.records.BodyFatRecord
import androidx.health.connect.client.records.HeartRateRecord
import androidx.health.connect.client.records.Record
import androidx.health.connect.client.records.WeightRecord
import androidx.health.connect.client.request.ReadRecordsRequest
import androidx.health.connect.client.testing.stubs.Stub
import androidx.health.connect.client.time.TimeRangeFilter
import androidx.room.Room
import java.time.Instant
import javax.crypto.spec.SecretKeySpec
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.reflect.KClass
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import tech.obdelix.openwatch.data.local.OpenWatchDatabase

/**
 * Rules under the weigh-in job that ScaleJobsTest and ScaleListenerTest leave open: the bind key's
 * sealing and refusal, the scale's clock, weigh-ins already written, and what reaches Health Connect under partial or refused
 * permissions. The objects are built as ServiceProvider builds them.
 */
@RunWith(RobolectricTestRunner::class)
class ScaleRulesTest {
    private val context = RuntimeEnvironment.getApplication()
    private val db = Room.inMemoryDatabaseBuilder(context, OpenWatchDatabase::class.java).allowMainThreadQueries().build()
    /**
     * A fixed 32-byte AES secret (bytes 0 to 31), so a key sealed here opens again under the same
     * secret but not under another.
     */
    private val tracker = SyncStatusTracker(context, SecretProviderHolder { SecretKeySpec(ByteArray(32) { it.toByte() }, "AES") })
    private val healthStore = HealthStore(db.scaleDao())
    private val hc = HealthConnectStandIn(context)
    private val sync = BodyCompositionSync(
        healthStore, HealthConnectGateway(hc.repository), hc.repository,
        ProfileStore(BodyProfilePrefs(context, RegionInfo.DEFAULT), hc.repository), tracker,
    )
    /**
     * The filter shares the tracker, store and sync above, so what it accepts is what syncRecords
     * later writes.
     */
    private val filter = ProfileFilter(tracker, healthStore, sync, AppDispatchers(), CoroutineScope(EmptyCoroutineContext))
    /**
     * The scale's 16-byte bind key runs from 0x20 to 0x2F, and frames from serviceData are sealed
     * with it.
     */
    private val scale = XiaomiScaleStandIn(context, "C8:47:8C:01:02:03", ByteArray(16) { (0x20 + it).toByte() })

    init {
        BodyProfilePrefs(context, RegionInfo.DEFAULT).saveBodyProfile(BodyMetrics(1985, null, 168.0, null, null, Sex.FEMALE))
        // The address and the sealed key are both written, and refresh is then called, inside the
        // tracker's monitor, so the tracker starts from the two values together.
        synchronized(tracker) {
            tracker.prefs.edit {
                putString("address", scale.address)
                putString("bind_key", tracker.encrypt(scale.bindKey))
            }
            tracker.refresh()
        }
    }

    @After
    fun tearDown() = db.close()

    /**
     * Returns processProfile's result: false for a frame the filter refuses, true for one it
     * takes.
     */
    private fun receive(weighIn: XiaomiScaleStandIn.WeighIn) = runBlocking {
        filter.processProfile(ProfileRecord(scale.address, scale.serviceData(weighIn)))
    }

    /**
     * Reads every record of the type dated after the epoch, which here means everything the sync
     * put into hc's client.
     */
    private fun <T : Record> written(type: KClass<T>): List<T> = runBlocking {
        hc.client.readRecords(ReadRecordsRequest(type, TimeRangeFilter.after(Instant.EPOCH))).records
    }

    private fun storeKey(key: ByteArray) = synchronized(tracker) {
        tracker.prefs.edit { putString("bind_key", tracker.encrypt(key)) }
        // Drops the key the tracker holds, so refresh works from the newly stored sealed value
        // rather than the old one.
        tracker.key = null
        tracker.refresh()
    }

    @Test
    fun theBindKeyIsStoredSealedAndOnlyReadableUnderItsSecret() {
        // The stored string is compared with the key's plain hex form, which for 0x20 0x21 starts
        // as "2021", and the two must differ.
        assertNotEquals(scale.bindKey.joinToString("") { "%02x".format(it) }, tracker.prefs.getString("bind_key", null))
        tracker.key = null
        assertArrayEquals(scale.bindKey, tracker.readKey())
        // A tracker whose secret is 32 bytes of 7 gets null, not the key and not an exception.
        assertNull(SyncStatusTracker(context, SecretProviderHolder { SecretKeySpec(ByteArray(32) { 7 }, "AES") }).readKey())
    }

    @Test
    fun weighInsThatDoNotOpenUnderTheStoredKeyAreRefusedUntilTheScalesKeyIsStored() = runBlocking {
        // Sixteen bytes of 0x55, which is not the key the frames are sealed with.
        storeKey(ByteArray(16) { 0x55 })
        val now = Instant.now()
        assertFalse(receive(XiaomiScaleStandIn.WeighIn(1, 72.5, 70, 500.0, now)))
        // One frame that fails to open is enough to mark the tracker unavailable.
        assertFalse(tracker.state.value.isAvailable)
        // Later packets are not tried under the refused key.
        assertFalse(receive(XiaomiScaleStandIn.WeighIn(1, 72.6, 70, 500.0, now)))
        // Neither refused frame left a row.
        assertTrue(healthStore.fetchChanges().isEmpty())

        // Storing the scale's own key makes the tracker available again, and the next frame is
        // taken.
        storeKey(scale.bindKey)
        assertTrue(tracker.state.value.isAvailable)
        assertTrue(receive(XiaomiScaleStandIn.WeighIn(1, 72.7, 70, 500.0, now)))
    }

    @Test
    fun aFarOffScaleClockGivesWayToTheReceiveTimeAndAWrittenWeighInIsNotTakenAgain() = runBlocking {
        val now = Instant.now()
        // Scale time three hours before now, well past the ten-minute limit.
        val offClock = XiaomiScaleStandIn.WeighIn(1, 64.2, 72, 540.0, now.minusSeconds(3 * 3600))
        assertTrue(receive(offClock))
        // Only 300 seconds off, so this weigh-in keeps the scale's time, as checked below.
        assertTrue(receive(XiaomiScaleStandIn.WeighIn(1, 63.9, 75, 545.0, now.minusSeconds(300))))
        // Rows are keyed by the scale's timestamp in epoch seconds, even when the stored time was
        // replaced.
        val stored = healthStore.fetchChanges().associateBy { it.id.scaleTimestamp }
        // More than ten minutes off: stored at the time it was received, keyed by the scale's own time.
        assertTrue(Instant.now().epochSecond - stored.getValue(offClock.time.epochSecond).time.epochSecond < 60)
        assertEquals(now.minusSeconds(300).epochSecond, stored.getValue(now.epochSecond - 300).time.epochSecond)

        sync.syncRecords()
        // Deleting every local row up to a second past now empties the store, so the refusal below
        // does not rest on a local row.
        healthStore.dao.deleteBefore(Instant.now().plusSeconds(1).toEpochMilli())
        // The scale repeats its last weigh-in in new frames: once written, it is not stored again.
        assertFalse(receive(offClock))
        assertTrue(healthStore.fetchChanges().isEmpty())
    }

    @Test
    fun onlyGrantedTypesAreWrittenAndARefusedWriteIsReportedAsAMissingPermission() = runBlocking {
        val now = Instant.now()
        // Write permission is granted for weight and heart rate only, and body fat is left
        // ungranted.
        hc.permissions.replaceGrantedPermissions(setOf(Utils.writePermissionFor(WeightRecord::class), Utils.writePermissionFor(HeartRateRecord::class)))
        receive(XiaomiScaleStandIn.WeighIn(1, 64.2, 72, 540.0, now.minusSeconds(60)))
        sync.syncRecords()
        assertEquals(listOf(64.2), written(WeightRecord::class).map { it.weight.inKilograms })
        assertEquals(1, written(HeartRateRecord::class).size)
        assertTrue(written(BodyFatRecord::class).isEmpty())
        // An ungranted type sets no sync status.
        assertEquals(null, tracker.state.value.syncStatus)

        // Health Connect refuses the write (the permission was revoked meanwhile): reported, and the weigh-in stays pending.
        hc.client.overrides.insertRecords = Stub { throw SecurityException("revoked") }
        // Scale time now, so this is the only weigh-in not yet written when inserts start failing.
        receive(XiaomiScaleStandIn.WeighIn(1, 63.9, 75, 545.0, now))
        sync.syncRecords()
        assertEquals(ScaleSyncStatus.PERMISSION, tracker.state.value.syncStatus)
        // Only the second weigh-in is still pending, because the first was written before the
        // refusal.
        assertEquals(listOf(now.epochSecond), healthStore.fetchChanges().map { it.id.scaleTimestamp })
    }
}
