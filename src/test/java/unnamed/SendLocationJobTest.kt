/*
 * Calls SendLocationJob directly with a client that records what it is given, then takes the sent
 * file apart: its header fields, data size, checksums and decoded records.
 */
package unnamed

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Test
import kotlin.coroutines.Continuation
import kotlin.coroutines.EmptyCoroutineContext

class SendLocationJobTest {
    /**
     * Its sendFile is the continuation-passing form of a suspend call. Returning a value instead
     * of suspending makes invoke return that value at once.
     */
    private class CapturingClient : DeviceClient {
        var type: DataType? = null
        var bytes: ByteArray? = null
        var options: TransferOptions? = null
        override fun sendFile(account: Device?, type: DataType, bytes: ByteArray, options: TransferOptions?, continuation: Continuation<Any?>): Any? {
            this.type = type
            this.bytes = bytes
            this.options = options
            return "sent"
        }
    }

    private val watch = AccountItem(
        "w1", "Watch", "AA:BB:CC:DD:EE:01", "fenix", emptySet<String>(), true, null, null, null,
        java.time.Instant.EPOCH, DeviceKind.DEFAULT, DeviceVariant.GARMIN, null, "t1",
    )

    /**
     * Never resumed, since nothing suspends.
     */
    private val noContinuation = object : Continuation<Any?> {
        override val context = EmptyCoroutineContext
        override fun resumeWith(result: Result<Any?>) {}
    }

    /** The point goes out as a FIT locations file (header, sizes, CRCs): file id, creator, one location in semicircles. */
    @Test
    fun pointIsSentAsFitLocationsFile() {
        val client = CapturingClient()
        val options = TransferOptions(200)
        val result = SendLocationJob(client, null).invoke(watch, SavedLocation(" Summit\u0007 ", 45.0, -90.0), options, noContinuation)

        assertEquals("sent", result)
        assertEquals(DataType.LOCATION, client.type)
        // The caller's options object is passed through as the same instance.
        assertSame(options, client.options)
        val file = client.bytes!!
        assertEquals(14, file[0].toInt())
        assertEquals(".FIT", String(file, 8, 4))
        val dataSize = (0..3).sumOf { (file[4 + it].toInt() and 0xff) shl (8 * it) }
        // The 16 bytes outside the data are the 14-byte header and the two-byte CRC at the end.
        assertEquals(file.size - 16, dataSize)
        // A CRC appended low byte first makes the checksum over the covered bytes and itself zero.
        assertEquals(0, GarminChecksum.crc16(file, 14, 0))
        assertEquals(0, GarminChecksum.crc16(file, null, 0))
        val records = FitRecordDecoder(24).decodeRecords(14, 14 + dataSize, file)!!
        assertEquals(listOf(0, 49, 29), records.map { it.globalNumber })
        assertEquals(listOf(8L, 1L, 65534L), listOf(0, 1, 2).map { records[0].values[it] })
        assertEquals("OpenWatch", records[0].strings[8])
        val point = records[2]
        assertEquals("Summit", point.strings[0])
        // Latitude 45 degrees times 2^31 / 180 gives 2^29 = 536870912, and longitude -90 gives
        // -2^30.
        assertEquals(536870912L, point.values[1])
        assertEquals(-1073741824L, point.values[2])
        // A field written without a value carries the invalid pattern and decodes as absent.
        assertNull(point.values[4])
    }
}
