/*
 * Robolectric tests of the watch record view model's loaded state, read through a MetricSink over
 * an in-memory Room database's wellness DAO. The helper loaded builds the model from a
 * SavedStateHandle that holds the device id under deviceId, or no entry at all. It then idles the
 * main looper until uiState stops reporting loading, so each assertion sees a finished load. The
 * tests check three cases: an id with no rows, no id, and an id that matches no stored device each
 * give empty metrics, and a DAO whose latest read throws puts that exception's message in the
 * state's error.
 */
package unnamed

import android.os.Looper
import androidx.lifecycle.SavedStateHandle
import androidx.room.Room
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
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
    /**
     * allowMainThreadQueries lets DAO calls run on the test thread. JUnit builds a new instance
     * for each test, so each test gets a fresh database, and close runs after it.
     */
    private val db = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), OpenWatchDatabase::class.java)
        .allowMainThreadQueries().build()

    @After
    fun close() = db.close()

    /**
     * The { it.run() } executor runs each task it is given on the calling thread.
     */
    private val devices = BleDeviceRepository(db.deviceDao(), RuntimeEnvironment.getApplication(), { it.run() }, setOf("GARMIN"))
    private val watch = BleDeviceRepository.addDevice(devices, "Watch", "AA:BB:CC:DD:EE:01", "fenix", emptySet<String>(), null, null)

    private fun loaded(deviceId: String?, dao: WellnessDao = db.wellnessDao()): WatchDataUiState {
        val handle = if (deviceId == null) SavedStateHandle() else SavedStateHandle(mapOf("deviceId" to deviceId))
        val model = WatchRecordViewModel(handle, MetricSink(dao), devices)
        // The loop gives up after 5 s. The short sleep lets work on other threads progress between
        // looper idles.
        val end = System.currentTimeMillis() + 5000
        while (model.uiState.value.loading) {
            if (System.currentTimeMillis() > end) throw AssertionError("the watch data did not load within 5 s")
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(5)
        }
        return model.uiState.value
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
            // Only latest fails, so the error in the state can come from nothing but that read.
            override fun latest(metric: String, deviceSalt: String): WellnessSample = throw IllegalStateException("disk I/O")
        }
        val state = loaded(watch.id, broken)
        assertFalse(state.loading)
        assertEquals("disk I/O", state.error)
    }
}
