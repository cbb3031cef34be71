package unnamed

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class RouteParsingTest {
    /** A geo link opens the send-point route with its coordinates and label. */
    @Test
    fun geoLinks() {
        assertEquals(WatchSendPoint(null, 48.8584, 2.2945, "Eiffel Tower", false),
            Coroutines.parseRoute("geo:48.8584,2.2945?q=Eiffel%20Tower", null))
        assertEquals(WatchSendPoint(null, -33.85, 151.2, "Opera", false),
            Coroutines.parseRoute("geo:0,0?q=-33.85,151.2(Opera)", null))
        assertEquals(WatchSendPoint(null, 47.1, 8.5, null, false), Coroutines.parseRoute("geo:47.1,8.5;u=35", null))
    }

    /** Shared text opens the route at its first coordinate pair, named by its first other line. */
    @Test
    fun sharedText() {
        assertEquals(WatchSendPoint(null, 46.5197, 6.6323, "Lausanne station", false),
            Coroutines.parseRoute(null, "Lausanne station\nhttps://maps.example/?q=46.5197,6.6323"))
        assertEquals(WatchSendPoint(null, null, null, null, true), Coroutines.parseRoute(null, "see you at 3, ok"))
    }

    /** Invalid or out-of-range coordinates, other schemes and empty input give no route. */
    @Test
    fun noRoute() {
        assertNull(Coroutines.parseRoute("geo:95.0,10.0", null))
        assertNull(Coroutines.parseRoute("geo:abc,10", null))
        assertNull(Coroutines.parseRoute("geo:0,0?q=12,200(x)", null))
        assertNull(Coroutines.parseRoute("https://example.org/48.1,11.5", null))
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
