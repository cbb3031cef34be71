package unnamed

import android.bluetooth.BluetoothDevice
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import kotlinx.coroutines.CompletableDeferred

/**
 * Completes [result] when the bond with [address] settles: BONDED on a bond, REFUSED when the
 * state falls back to none. Other devices and the bonding step in between are ignored.
 */
class BondStateReceiver(
    private val address: String,
    private val result: CompletableDeferred<BondState>,
) : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        if (intent.action != BluetoothDevice.ACTION_BOND_STATE_CHANGED) return
        @Suppress("DEPRECATION")
        val device = intent.getParcelableExtra<BluetoothDevice>(BluetoothDevice.EXTRA_DEVICE) ?: return
        if (!device.address.equals(address, ignoreCase = true)) return
        when (intent.getIntExtra(BluetoothDevice.EXTRA_BOND_STATE, BluetoothDevice.ERROR)) {
            BluetoothDevice.BOND_BONDED -> result.complete(BondState.BONDED)
            BluetoothDevice.BOND_NONE -> result.complete(BondState.REFUSED)
        }
    }
}
