/*
 * Reads the device and UUID extras from Bluetooth intents with the class-typed getters.
 */
package unnamed;

import android.bluetooth.BluetoothDevice;
import android.content.Intent;
import android.os.ParcelUuid;

/** The typed Bluetooth intent extras of API 33 and later (SystemEventReceiver kind 1). */
public final class BluetoothIntents {
   private BluetoothIntents() {
   }

   /**
    * Returns null when the intent carries no device extra.
    */
   public static BluetoothDevice getDeviceExtra(Intent intent) {
      return intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE, BluetoothDevice.class);
   }

   /**
    * Returns null when no UUID array is attached.
    */
   public static ParcelUuid[] getUuidExtras(Intent intent) {
      return intent.getParcelableArrayExtra(BluetoothDevice.EXTRA_UUID, ParcelUuid.class);
   }
}
