package unnamed;

/** There is no Bluetooth adapter, or Bluetooth is turned off. */
public final class BluetoothDisabledException extends DeviceLookupException {
   public BluetoothDisabledException() {
      super("Bluetooth is off", null);
   }
}
