/*
 * Feeds Android BluetoothGatt callbacks into the state of a BluetoothGattClient. A connect
 * completes the client's connect step. A failure or drop fails the connect step and every
 * outstanding signal (services, MTU, descriptor write, characteristic write, read) with one
 * exception from the client's error factory. Discovery, MTU, write and read callbacks each
 * complete their matching deferred, and notifications go to the client's handler. Both the older
 * callbacks that read characteristic.getValue() and the newer ones that pass the bytes directly
 * are handled.
 */
package unnamed;

import kotlin.collections.EmptyList;
import kotlinx.coroutines.CompletableDeferred;
import kotlin.Unit;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;

import java.util.List;

public final class GattCallbackHandler extends BluetoothGattCallback {
   public final BluetoothGattClient connection;

   public GattCallbackHandler(BluetoothGattClient connection) {
      this.connection = connection;
   }

   @Override
   public final void onConnectionStateChange(BluetoothGatt gatt, int status, int newState) {
      BluetoothGattClient client = this.connection;
      // Callbacks from any other BluetoothGatt object, such as an earlier connection, are ignored.
      if (gatt == client.getGatt()) {
         // Status 0 is GATT_SUCCESS; any other status is treated as a failed connection whatever
         // newState is.
         if (status != 0) {
            Exception exc = (Exception) client.getErrorFactory().invoke("GATT connection failed (status " + status + ")");
            // The scope callback runs first. Then every waiter is failed with the same exception,
            // so a caller awaiting any step resumes with that error.
            this.connection.getScope().invoke();
            this.connection.completeConnect(exc);
            this.connection.getServiceSignal().completeExceptionally(exc);
            this.connection.getMtuSignal().completeExceptionally(exc);
            // A pending operation is null when none is in flight, so each one is failed only if
            // present.
            CompletableDeferred pw = this.connection.getPendingDescriptorWrite();
            if (pw != null) {
               pw.completeExceptionally(exc);
            }

            pw = this.connection.getPendingCharacteristicWrite();
            if (pw != null) {
               pw.completeExceptionally(exc);
            }

            pw = this.connection.getPendingRead();
            if (pw != null) {
               pw.completeExceptionally(exc);
            }

            // A message goes out on the response channel only if released was set by an earlier
            // STATE_CONNECTED and the client is not closed, so a failed first attempt emits
            // nothing.
            if (this.connection.getReleased() && !this.connection.getClosed()) {
               this.connection.getResponseChannel().tryEmit("GATT status " + status);
            }
         } else if (newState != 0) {
            if (newState == 2) {
               // released is set before completeConnect(null), so code resumed by the connect
               // completion already sees the flag as true.
               client.setReleased(true);
               this.connection.completeConnect(null);
            }
         } else {
            // On a clean disconnect, the drop is logged and reported only for a link that had
            // connected and is not closed. The teardown below runs in every case.
            if (client.getReleased() && !this.connection.getClosed()) {
               this.connection.getLog().invoke("link dropped");
               this.connection.getResponseChannel().tryEmit("link dropped");
            }

            this.connection.getScope().invoke();
            // This branch uses a fixed "Link dropped" message instead of a status code.
            Exception exc = (Exception) this.connection.getErrorFactory().invoke("Link dropped");
            this.connection.completeConnect(exc);
            this.connection.getServiceSignal().completeExceptionally(exc);
            this.connection.getMtuSignal().completeExceptionally(exc);
            CompletableDeferred pw = this.connection.getPendingDescriptorWrite();
            if (pw != null) {
               pw.completeExceptionally(exc);
            }

            pw = this.connection.getPendingCharacteristicWrite();
            if (pw != null) {
               pw.completeExceptionally(exc);
            }

            pw = this.connection.getPendingRead();
            if (pw != null) {
               pw.completeExceptionally(exc);
            }
         }

      }
   }

   @Override
   public final void onServicesDiscovered(BluetoothGatt gatt, int status) {
      // The service list completes serviceSignal; EmptyList.INSTANCE is used when getServices returns null.
      CompletableDeferred servicesSignal = this.connection.getServiceSignal();
      if (status == 0) {
         List<BluetoothGattService> services = gatt.getServices();
         servicesSignal.complete(services == null ? EmptyList.INSTANCE : services);
      } else {
         // A failed discovery carries its status in the message, for example "Service discovery
         // failed (status 5)".
         servicesSignal.completeExceptionally((Throwable) this.connection.getErrorFactory().invoke("Service discovery failed (status " + status + ")"));
      }

   }

   @Override
   public final void onMtuChanged(BluetoothGatt gatt, int mtu, int status) {
      // Fall back to the default MTU of 23 when the change failed.
      this.connection.getMtuSignal().complete(status != 0 ? 23 : mtu);
   }

   @Override
   public final void onCharacteristicRead(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, byte[] value, int status) {
      // Newer overload that receives the bytes directly. Both read overloads hand the status and
      // the bytes to the client's onCharacteristicRead.
      this.connection.onCharacteristicRead(status, value);
   }

   @Override
   public final void onCharacteristicWrite(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status) {
      // A write callback that arrives with no pending write is ignored.
      CompletableDeferred pendingWrite = this.connection.getPendingCharacteristicWrite();
      if (pendingWrite != null) {
         // Success completes the deferred with Unit. Any other status fails it with a message such
         // as "Characteristic write failed (status 5)".
         if (status == 0) {
            pendingWrite.complete(Unit.INSTANCE);
            return;
         }

         pendingWrite.completeExceptionally((Throwable) this.connection.getErrorFactory().invoke("Characteristic write failed (status " + status + ")"));
      }

   }

   @Override
   public final void onDescriptorWrite(BluetoothGatt gatt, BluetoothGattDescriptor descriptor, int status) {
      CompletableDeferred pendingWrite = this.connection.getPendingDescriptorWrite();
      if (pendingWrite != null) {
         // Same rule as characteristic writes: status 0 completes the deferred, and any other
         // status fails it with the status in the message.
         if (status == 0) {
            pendingWrite.complete(Unit.INSTANCE);
            return;
         }

         pendingWrite.completeExceptionally((Throwable) this.connection.getErrorFactory().invoke("Descriptor write failed (status " + status + ")"));
      }

   }

   @Override
   public final void onCharacteristicRead(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status) {
      // The older overload reads the value from the characteristic, and a null value becomes an
      // empty array so the client always receives bytes.
      byte[] value = characteristic.getValue();
      if (value == null) {
         value = new byte[0];
      }

      this.connection.onCharacteristicRead(status, value);
   }

   @Override
   public final void onCharacteristicChanged(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic) {
      // Older notification overload; the value is taken from the characteristic, with null
      // replaced by an empty array before it goes to the handler.
      kotlin.jvm.functions.Function2 handler = this.connection.getHandler();
      byte[] value = characteristic.getValue();
      if (value == null) {
         value = new byte[0];
      }

      handler.invoke(characteristic, value);
   }

   @Override
   public final void onCharacteristicChanged(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, byte[] value) {
      // In the newer overload the bytes are passed to the handler unchanged.
      this.connection.getHandler().invoke(characteristic, value);
   }
}
