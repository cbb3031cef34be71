package unnamed;

import kotlin.collections.EmptyList;
import kotlin.Unit;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;

import java.util.List;

/**
 * Routes GATT callbacks into the client's signals. Every failure fails all pending signals with
 * one exception, so no waiter is left hanging.
 */
public final class GattCallbackHandler extends BluetoothGattCallback {
   public final BluetoothGattClient connection;

   public GattCallbackHandler(BluetoothGattClient connection) {
      this.connection = connection;
   }

   @Override
   public final void onConnectionStateChange(BluetoothGatt gatt, int status, int newState) {
      BluetoothGattClient client = this.connection;
      // Callbacks for any gatt other than the client's current one are ignored.
      if (gatt == client.gatt) {
         if (status != 0) {
            Exception exc = (Exception) client.errorFactory.k("GATT connection failed (status " + status + ")");
            this.connection.scope.a();
            this.connection.connectSignal.o0(exc);
            this.connection.disconnectSignal.o0(exc);
            f10 pw = this.connection.pendingDescriptorWrite;
            if (pw != null) {
               pw.o0(exc);
            }

            pw = this.connection.pendingCharacteristicWrite;
            if (pw != null) {
               pw.o0(exc);
            }

            pw = this.connection.pendingRead;
            if (pw != null) {
               pw.o0(exc);
            }

            // Released is set only after a connection succeeded, so the response channel is told
            // only about a link that was up and not closed.
            if (this.connection.released && !this.connection.closed) {
               this.connection.responseChannel.q("GATT status " + status);
            }
         } else if (newState != 0) {
            // State 2 is BluetoothProfile.STATE_CONNECTED; other non-zero states are ignored.
            if (newState == 2) {
               client.released = true;
               this.connection.connectSignal.b0(Unit.INSTANCE);
            }
         } else {
            // newState 0 is STATE_DISCONNECTED, reached here only with a success status.
            if (client.released && !this.connection.closed) {
               this.connection.log.k("link dropped");
               this.connection.responseChannel.q("link dropped");
            }

            this.connection.scope.a();
            Exception exc = (Exception) this.connection.errorFactory.k("Link dropped");
            this.connection.connectSignal.o0(exc);
            this.connection.disconnectSignal.o0(exc);
            f10 pw = this.connection.pendingDescriptorWrite;
            if (pw != null) {
               pw.o0(exc);
            }

            pw = this.connection.pendingCharacteristicWrite;
            if (pw != null) {
               pw.o0(exc);
            }

            pw = this.connection.pendingRead;
            if (pw != null) {
               pw.o0(exc);
            }
         }

      }
   }

   @Override
   public final void onServicesDiscovered(BluetoothGatt gatt, int status) {
      // The service list completes disconnectSignal; EmptyList.INSTANCE is used when getServices returns null.
      f10 servicesSignal = this.connection.disconnectSignal;
      if (status == 0) {
         List<BluetoothGattService> services = gatt.getServices();
         servicesSignal.b0(services == null ? EmptyList.INSTANCE : services);
      } else {
         servicesSignal.o0((Throwable) this.connection.errorFactory.k("Service discovery failed (status " + status + ")"));
      }

   }

   @Override
   public final void onMtuChanged(BluetoothGatt gatt, int mtu, int status) {
      // Fall back to the default MTU of 23 when the change failed.
      this.connection.serviceSignal.b0(status != 0 ? 23 : mtu);
   }

   @Override
   public final void onCharacteristicRead(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, byte[] value, int status) {
      this.connection.onCharacteristicRead(status, value);
   }

   @Override
   public final void onCharacteristicWrite(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status) {
      // A write result with no pending write is dropped.
      f10 pendingWrite = this.connection.pendingCharacteristicWrite;
      if (pendingWrite != null) {
         if (status == 0) {
            pendingWrite.b0(Unit.INSTANCE);
            return;
         }

         pendingWrite.o0((Throwable) this.connection.errorFactory.k("Characteristic write failed (status " + status + ")"));
      }

   }

   @Override
   public final void onDescriptorWrite(BluetoothGatt gatt, BluetoothGattDescriptor descriptor, int status) {
      f10 pendingWrite = this.connection.pendingDescriptorWrite;
      if (pendingWrite != null) {
         if (status == 0) {
            pendingWrite.b0(Unit.INSTANCE);
            return;
         }

         pendingWrite.o0((Throwable) this.connection.errorFactory.k("Descriptor write failed (status " + status + ")"));
      }

   }

   @Override
   public final void onCharacteristicRead(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status) {
      // The older callback reads the value from the characteristic, and null becomes an empty
      // array.
      byte[] value = characteristic.getValue();
      if (value == null) {
         value = new byte[0];
      }

      this.connection.onCharacteristicRead(status, value);
   }

   @Override
   public final void onCharacteristicChanged(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic) {
      uz0 handler = this.connection.handler;
      byte[] value = characteristic.getValue();
      if (value == null) {
         value = new byte[0];
      }

      handler.h(characteristic, value);
   }

   @Override
   public final void onCharacteristicChanged(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, byte[] value) {
      // Overload that receives the value directly; the older one below it maps null to an empty
      // array.
      this.connection.handler.h(characteristic, value);
   }
}
