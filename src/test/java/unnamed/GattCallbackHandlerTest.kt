/*
 * Drives the GATT client's callback object by hand against a Robolectric shadow GATT and checks
 * that each callback completes the deferred its waiting coroutine awaits. Each client gets its
 * gatt field set directly, so no connect call runs. Discovery goes through the shadow, while MTU
 * and connection-state callbacks are called directly. Each signal is a one-shot
 * CompletableDeferred that keeps its first value, so a test swaps in a fresh one before sending a
 * second callback.
 */
package unnamed

import android.bluetooth.BluetoothGattService
import android.bluetooth.BluetoothManager
import android.content.Context
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowBluetoothGatt
import java.util.UUID

@RunWith(RobolectricTestRunner::class)
class GattCallbackHandlerTest {
    private val context: Context = RuntimeEnvironment.getApplication()
    private val device = context.getSystemService(BluetoothManager::class.java)!!.adapter
        .getRemoteDevice("00:11:22:33:44:55")

    /**
     * Passes no-op log and handler lambdas and injects a shadow gatt, so callback paths run
     * without connecting.
     */
    private fun connectedClient(): BluetoothGattClient {
        val client = BluetoothGattClient(context, device.address, log = {}, handler = { _, _ -> })
        client.gatt = ShadowBluetoothGatt.newInstance(device)
        return client
    }

    /** Services answer the discovery wait and the MTU the MTU wait (23 when the change failed). */
    @Test
    fun discoveryAndMtuCallbacksAnswerTheirOwnWaits() {
        val client = connectedClient()
        val gatt = client.gatt!!
        val service = BluetoothGattService(UUID.randomUUID(), BluetoothGattService.SERVICE_TYPE_PRIMARY)
        shadowOf(gatt).addDiscoverableService(service)
        // Points the shadow at the client's own callback object so discovery results are delivered
        // to it.
        shadowOf(gatt).setGattCallback(client.gattCallback)

        assertEquals(listOf(service), runBlocking { client.discoverServices() })
        client.gattCallback.onMtuChanged(gatt, 247, 0)
        assertEquals(247, runBlocking { client.mtuSignal.await() })

        client.mtuSignal = kotlinx.coroutines.CompletableDeferred()
        // Same MTU with a non-zero status: the wait must receive 23, not the requested 247.
        client.gattCallback.onMtuChanged(gatt, 247, 133)
        assertEquals(23, runBlocking { client.mtuSignal.await() })
    }

    /** A failed connection is reported to the connect loop as a failed attempt, not thrown. */
    @Test
    fun connectionStateAnswersTheConnectWait() {
        val client = connectedClient()
        // Status 0 with new state 2 (BluetoothProfile.STATE_CONNECTED) must complete the wait with
        // a success.
        client.gattCallback.onConnectionStateChange(client.gatt, 0, 2)
        assertTrue(runBlocking { client.connectSignal.await() }.isSuccess)
        assertTrue(client.released)

        client.connectSignal = kotlinx.coroutines.CompletableDeferred()
        // A non-zero status completes the wait with a failed Result whose message carries the
        // status, so the callback itself does not throw.
        client.gattCallback.onConnectionStateChange(client.gatt, 133, 0)
        val failed = runBlocking { client.connectSignal.await() }
        assertFalse(failed.isSuccess)
        assertEquals("GATT connection failed (status 133)", failed.exceptionOrNull()!!.message)
    }
}
