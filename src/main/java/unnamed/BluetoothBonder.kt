/*
 * Bonds with a Bluetooth device by address and reports the outcome as a BondState, and can also
 * remove a bond. bondDevice returns early when there is no adapter, the adapter is off, the
 * address is rejected, or the device already reports state 12. Otherwise it registers a
 * BondStateReceiver for bond-state broadcasts, starts createBond and waits up to BOND_TIMEOUT for
 * the receiver to complete the deferred.
 */
package unnamed

import android.bluetooth.BluetoothManager
import android.content.Context
import android.content.IntentFilter
import kotlin.time.Duration
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.withTimeoutOrNull

class BluetoothBonder(val context: Context, val bondStore: DeviceFilter) {

    suspend fun bondDevice(address: String): BondState {
        val adapter = (context.getSystemService("bluetooth") as? BluetoothManager)?.adapter
            ?: return BondState.UNREACHABLE
        if (!adapter.isEnabled) return BondState.UNREACHABLE
        val device = runCatching { adapter.getRemoteDevice(address) }.getOrNull()
            ?: return BondState.UNREACHABLE
        // A failed read gives null, which is not 12, so bonding is still attempted.
        val bondState = runCatching { device.bondState }.getOrNull()
        if (bondState == 12) {
            return BondState.ALREADY_BONDED
        }
        val f = CompletableDeferred<BondState>()
        val receiver = BondStateReceiver(address, f)
        val filter = IntentFilter("android.bluetooth.device.action.BOND_STATE_CHANGED")
        // The receiver is registered before createBond so that a state change broadcast right
        // after the call is not missed.
        context.registerReceiver(receiver, filter)
        try {
            val started = runCatching { device.createBond() }.getOrDefault(false)
            // If createBond returns false or throws, the result is UNREACHABLE, and the finally
            // block still unregisters the receiver.
            if (!started) {
                return BondState.UNREACHABLE
            }
            // No answer within the timeout counts as a refusal.
            return withTimeoutOrNull(BOND_TIMEOUT) { f.await() } ?: BondState.REFUSED
        } finally {
            // Unregister errors are swallowed so they cannot replace the result being returned.
            try {
                context.unregisterReceiver(receiver)
            } catch (e: Throwable) {
            }
        }
    }

    /**
     * Removes the system bond through the hidden removeBond method; failures are ignored.
     */
    fun removeBond(address: String) {
        val adapter = (context.getSystemService("bluetooth") as? BluetoothManager)?.adapter ?: return
        val device = runCatching { adapter.getRemoteDevice(address) }.getOrNull()
            ?: return
        try {
            // Reflection looks up a public no-argument removeBond on the device's runtime class,
            // and a missing method or a failed call ends in the catch.
            device.javaClass.getMethod("removeBond").invoke(device)
        } catch (e: Exception) {
            e.message
        }
    }

    companion object {
        val BOND_TIMEOUT: Duration = 90.toDuration(DurationUnit.SECONDS)
    }
}
