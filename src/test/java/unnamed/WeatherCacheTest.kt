/*
 * Tests WeatherCache's save throttle and maximum age against the app's shared preferences under
 * Robolectric. A second save within a minute returns false and keeps the first snapshot. A
 * received_at set seven hours back makes the cached read null and lets the next save through.
 */
package unnamed

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.time.Instant

@RunWith(RobolectricTestRunner::class)
class WeatherCacheTest {
    private fun cache() = WeatherCache(RuntimeEnvironment.getApplication())

    /**
     * Fixed field values, so two snapshots differ only in location and equals can compare them
     * whole.
     */
    private fun snapshot(location: String) = WeatherSnapshot(
        1_700_000_000L, location, 290, 283, 295, 3, 60, 12.5, 270, 4.2, 30, 280, 288,
        48.1, 11.6, 1013.0, 40, 10_000.0,
        listOf(HourlyWeather(1_700_003_600L, 291, 2, 55, 10.0, 260, 3.5, 20)),
        listOf(DailyForecast(281, 296, 1, 10, 1_700_020_000L, 1_700_060_000L)),
    )

    /** Saves within a minute are skipped; a snapshot older than six hours is not returned. */
    @Test
    fun throttleAndMaxAge() {
        val cache = cache()
        assertTrue(WeatherCache.saveSnapshot(cache, snapshot("A")))
        assertFalse(WeatherCache.saveSnapshot(cache, snapshot("B")))
        // Read back whole, hourly and daily entries included.
        assertEquals(snapshot("A"), WeatherCache.getCachedSnapshot(cache))

        val old = Instant.now().minusSeconds(7 * 3600L).toEpochMilli()
        // Backdates the stored receive time past the six-hour limit. commit writes it before the
        // read that follows.
        cache.prefs.edit().putLong("received_at", old).commit()
        assertNull(WeatherCache.getCachedSnapshot(cache))
        assertTrue(WeatherCache.saveSnapshot(cache, snapshot("B")))
        assertEquals("B", WeatherCache.getCachedSnapshot(cache)!!.location)
    }
}
