/*
 * Tears down a Bluetooth LE connection attempt when invoked with a Throwable. It sets the shared
 * cancelled flag, removes any pending timeout runnable from the scanner's handler, and then
 * disconnects and closes the GATT held in the shared reference. The Ref holders are shared with
 * the code that built this callback, so each side sees the other's writes.
 */
package unnamed;

import kotlinx.coroutines.CoroutineScope;

import kotlin.jvm.internal.Ref;

import kotlin.Unit;
import android.bluetooth.BluetoothGatt;
import kotlin.jvm.functions.Function1;

public final class BluetoothDisconnector implements Function1 {
    public final Ref.BooleanRef cancelled;
    public final Ref.ObjectRef timeoutTask;
    public final Ref.ObjectRef gattRef;
    public final BleScanner callback;

    public BluetoothDisconnector(Ref.BooleanRef cancelledRef, Ref.ObjectRef timeoutTaskRef, CoroutineScope scope, Ref.ObjectRef gattRef, BleScanner callback) {
        this.cancelled = cancelledRef;
        this.timeoutTask = timeoutTaskRef;
        this.gattRef = gattRef;
        this.callback = callback;
    }

    @Override
    public final Object invoke(Object p1) {
        Throwable it = (Throwable) p1;
        Ref.ObjectRef job = this.gattRef;
        this.cancelled.element = true;
        Runnable runnable = (Runnable) this.timeoutTask.element;
        if (runnable != null) {
            // Removing the runnable keeps the timeout from firing after teardown.
            this.callback.handler.removeCallbacks(runnable);
        }
        // Release the GATT connection; failures while tearing down are ignored.
        try {
            BluetoothGatt bluetoothGatt = (BluetoothGatt) job.element;
            if (bluetoothGatt != null) {
                bluetoothGatt.disconnect();
            }
        } catch (Throwable th) {
        }
        try {
            BluetoothGatt bluetoothGatt2 = (BluetoothGatt) job.element;
            if (bluetoothGatt2 != null) {
                bluetoothGatt2.close();
            }
        } catch (Throwable th2) {
        }
        // Clearing the shared reference keeps later code from touching the closed GATT; a second
        // invocation finds null and skips both calls.
        job.element = null;
        return Unit.INSTANCE;
    }
}
