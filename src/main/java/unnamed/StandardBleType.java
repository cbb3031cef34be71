package unnamed;

/** The standard BLE integration (BleUuids.BLE_STANDARD_TYPE): a DeviceVariant, stored by its code. */
public final class StandardBleType extends DeviceVariant {
   public StandardBleType(String code) {
      super(code);
   }
}
