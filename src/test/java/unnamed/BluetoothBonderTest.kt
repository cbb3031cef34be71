/*
 * Checks how bonding outcomes are reported under Robolectric. A BondStateReceiver is fed
 * hand-built bond-state broadcasts, and its deferred completes only for the device it was built
 * for and only on a settled state. A BluetoothBonder over a switched-off adapter answers
 * UNREACHABLE.
 */
package unnamed

import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothManager
import android.content.Intent
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class BluetoothBonderTest {
    private val context = RuntimeEnvironment.getApplication()
    /**
     * The shadowed adapter that the disabled-adapter test switches off through shadowOf.
     */
    private val adapter = context.getSystemService(BluetoothManager::class.java)!!.adapter

    /**
     * Builds the same intent shape the system sends for a bond change: the device from
     * getRemoteDevice and the new state in EXTRA_BOND_STATE.
     */
    private fun bondChanged(address: String, state: Int) =
        Intent(BluetoothDevice.ACTION_BOND_STATE_CHANGED)
            .putExtra(BluetoothDevice.EXTRA_DEVICE, adapter.getRemoteDevice(address))
            .putExtra(BluetoothDevice.EXTRA_BOND_STATE, state)

    /** Only the asked device's settled state counts: bonded, or back to none as a refusal. */
    @Test
    fun receiverSettlesOnTheAskedDeviceOnly() {
        val bonded = CompletableDeferred<BondState>()
        // The receiver's address is lower-case while the broadcasts carry upper-case, so the
        // completion below shows the address match does not depend on letter case.
        val receiver = BondStateReceiver("aa:bb:cc:dd:ee:01", bonded)
        // A bonded state for a different device must leave the deferred open.
        receiver.onReceive(context, bondChanged("AA:BB:CC:DD:EE:02", BluetoothDevice.BOND_BONDED))
        // BONDING is an intermediate state and must not complete the deferred either.
        receiver.onReceive(context, bondChanged("AA:BB:CC:DD:EE:01", BluetoothDevice.BOND_BONDING))
        assertFalse(bonded.isCompleted)
        receiver.onReceive(context, bondChanged("AA:BB:CC:DD:EE:01", BluetoothDevice.BOND_BONDED))
        assertEquals(BondState.BONDED, bonded.getCompleted())

        val refused = CompletableDeferred<BondState>()
        // BOND_NONE for the asked device completes as REFUSED.
        BondStateReceiver("AA:BB:CC:DD:EE:01", refused)
            .onReceive(context, bondChanged("AA:BB:CC:DD:EE:01", BluetoothDevice.BOND_NONE))
        assertEquals(BondState.REFUSED, refused.getCompleted())
    }

    /** A switched-off adapter cannot bond. */
    @Test
    fun disabledAdapterIsUnreachable() {
        shadowOf(adapter).setEnabled(false)
        val bonder = BluetoothBonder(context, DeviceFilter(context))
        // runBlocking is needed because bondDevice suspends.
        assertEquals(BondState.UNREACHABLE, runBlocking { bonder.bondDevice("AA:BB:CC:DD:EE:01") })
    }
}
