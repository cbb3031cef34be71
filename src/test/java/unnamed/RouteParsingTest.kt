package unnamed

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class RouteParsingTest {
    /**
     * Links and shared text go through the location parser (CssColorParser), whose prefix the
     * code keeps hidden, so none is read: a link opens nothing, shared text opens the send-point
     * screen marked unreadable, and nothing shared opens nothing.
     */
    @Test
    fun sharedLocations() {
        assertNull(Coroutines.parseRoute("https://example.org/?q=48.1,11.5", null))
        assertEquals(WatchSendPoint(null, null, null, null, true), Coroutines.parseRoute(null, "Trailhead\n46.5582, 7.8356"))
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
