package unnamed;

/**
 * The kind of a standard BLE sensor (BleUuids' glucose meter and blood-pressure monitor, the
 * heart-rate sensor): a DeviceKind, stored by its code like the others. The Kotlin pairing code
 * reads it as DeviceBondMode.
 */
public final class DeviceBleType extends DeviceKind {
   public static final DeviceBleType HEART_RATE = new DeviceBleType("HEART_RATE");

   public DeviceBleType(String code) {
      super(code);
   }
}
