package unnamed

import androidx.startup.InitializationProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import tech.obdelix.openwatch.OpenWatchApp
import tech.obdelix.openwatch.devices.core.pairing.OpenWatchCompanionDeviceService
import java.util.Collections

/** The Garmin watch jobs (notes-garmin §1), through the app's own graph, against the stand-in watch. */
@RunWith(RobolectricTestRunner::class)
@Config(application = OpenWatchApp::class)
class GarminWatchJobsTest {
    private val app = RuntimeEnvironment.getApplication() as OpenWatchApp
    private val component get() = app.provide() as AppComponent
    private val watch = GarminWatchStandIn("C0:FF:EE:00:00:01")

    @Before
    fun setUp() {
        Robolectric.setupContentProvider(InitializationProvider::class.java, app.packageName + ".androidx-startup")
        watch.install(app)
    }

    private fun addWatch(address: String = watch.address): AccountItem =
        BleDeviceRepository.addDevice(component.bleDeviceRepositoryProvider.get() as BleDeviceRepository,
            "Watch", address, null, Collections.emptySet<Any>(), DeviceKind.DEFAULT, DeviceVariant.GARMIN)

    /** Waits (up to 10 s) until the watch has received a frame that [match] takes. */
    private fun awaitFrame(match: (RawPacket) -> Boolean): RawPacket {
        val deadline = System.currentTimeMillis() + 10_000
        while (System.currentTimeMillis() < deadline) {
            watch.received.firstOrNull(match)?.let { return it }
            Thread.sleep(10)
        }
        throw AssertionError("the watch got no such frame; it got ${watch.received.map { it.type }}")
    }

    private fun ackOf(packet: RawPacket) = if (packet.type == 5000) PacketBuffer(packet.payload, 0.toByte()).readShort() else -1

    /** The system reports the watch in range: every observer hears it and the Garmin one holds a link (handshake answered). */
    @Test
    fun presenceConnectsTheWatch() {
        addWatch()
        val service = Robolectric.buildService(OpenWatchCompanionDeviceService::class.java).create().get()
        // A device the app does not know connects nothing.
        service.onDeviceAppeared("C0:FF:EE:00:00:99")
        service.onDeviceAppeared(watch.address)
        awaitFrame { ackOf(it) == 5024 }
        awaitFrame { ackOf(it) == 5050 }
        assertEquals(1, watch.connections)
        assertEquals(0, watch.badFrames)
    }
}
