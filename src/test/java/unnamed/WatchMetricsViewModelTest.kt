package unnamed

import android.os.Looper
import androidx.lifecycle.SavedStateHandle
import androidx.room.Room
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import tech.obdelix.openwatch.data.local.OpenWatchDatabase

/** The watch data state from rows of garmin_wellness_samples. */
@RunWith(RobolectricTestRunner::class)
class WatchMetricsViewModelTest {
    private val db = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), OpenWatchDatabase::class.java)
        .allowMainThreadQueries().build()

    @After
    fun close() = db.close()

    private val devices = BleDeviceRepository(db.deviceDao(), RuntimeEnvironment.getApplication(), { it.run() }, setOf("GARMIN"))
    private val watch = BleDeviceRepository.addDevice(devices, "Watch", "AA:BB:CC:DD:EE:01", "fenix", emptySet<String>(), null, null)
    private val other = BleDeviceRepository.addDevice(devices, "Other", "AA:BB:CC:DD:EE:02", "fenix", emptySet<String>(), null, null)

    private fun loaded(deviceId: String?, dao: WellnessDao = db.wellnessDao()): WatchDataUiState {
        val handle = if (deviceId == null) SavedStateHandle() else SavedStateHandle(mapOf("deviceId" to deviceId))
        val model = WatchRecordViewModel(handle, MetricSink(dao), devices)
        val end = System.currentTimeMillis() + 5000
        while (model.uiState.value.loading && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(5)
        }
        return model.uiState.value
    }

    @Test
    fun newestSampleOfEachStoredMetricForTheDevice() {
        db.wellnessDao().insertAll(listOf(
            WellnessSample("stress", 1000, 30, watch.uniqueToken),
            WellnessSample("stress", 2000, 45, watch.uniqueToken),
            WellnessSample("sleep_score", 1500, 80, watch.uniqueToken),
            WellnessSample("body_energy", 1500, 60, other.uniqueToken),
        ))
        // The route names the watch by its id; its rows are stored under its salt.
        val state = loaded(watch.id)
        assertFalse(state.loading)
        assertNull(state.error)
        assertEquals(45L, state.settings.get(WatchMetricType.STRESS))
        assertEquals(80L, state.settings.get(WatchMetricType.SLEEP_SCORE))
        // Another device's metric is missing here, as is one never stored.
        assertFalse(state.settings.metrics.containsKey(WatchMetricType.BODY_ENERGY))
        assertNull(state.settings.get(WatchMetricType.RECOVERY_TIME))
    }

    @Test
    fun noRowsOrNoDeviceGiveEmptyMetrics() {
        assertTrue(loaded(watch.id).settings.metrics.isEmpty())
        assertTrue(loaded(null).settings.metrics.isEmpty())
        // An id no device has reads nothing, not rows stored under that string.
        db.wellnessDao().insertAll(listOf(WellnessSample("stress", 1000, 30, "unknown")))
        assertTrue(loaded("unknown").settings.metrics.isEmpty())
    }

    @Test
    fun failedReadIsTheError() {
        val broken = object : WellnessDao {
            override fun insertAll(samples: List<WellnessSample>) = Unit
            override fun range(metric: String, fromMillis: Long, toMillis: Long, deviceSalt: String) = emptyList<WellnessSample>()
            override fun latest(metric: String, deviceSalt: String): WellnessSample = throw IllegalStateException("disk I/O")
        }
        val state = loaded(watch.id, broken)
        assertFalse(state.loading)
        assertEquals("disk I/O", state.error)
    }
}
