package unnamed

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class RouteParsingTest {
    /**
     * Shared text opens the send-point route (read by the location parser, CssColorParser); a
     * link of another kind and nothing shared open nothing.
     */
    @Test
    fun sharedLocations() {
        assertTrue(Coroutines.parseRoute(null, "Trailhead\n46.5582, 7.8356") is WatchSendPoint)
        assertNull(Coroutines.parseRoute("https://example.org/?q=48.1,11.5", null))
        assertNull(Coroutines.parseRoute(null, " "))
        assertNull(Coroutines.parseRoute(null, null))
    }
}

class RouteSerializerLookupTest {
    /** Navigation finds each route's serializer by class, as navigate(route) does. */
    @Test
    fun routesResolve() {
        assertEquals("example.openwatch.navigation.Home", kotlinx.serialization.serializer(Home::class.java).descriptor.serialName)
        val detail = kotlinx.serialization.serializer(WatchDetailRoute::class.java)
        assertEquals("deviceId", detail.descriptor.getElementName(0))
    }
}
