package unnamed;

/**
 * The integration that serves a device, stored by its code in the devices table's integration
 * column; the codes are the keys ServiceProvider registers the device suppliers under.
 */
public final class DeviceVariant extends CodedValue {
   public static final DeviceVariant BLE_STANDARD = new DeviceVariant("BLE_STANDARD");
   public static final DeviceVariant GARMIN = new DeviceVariant("GARMIN");
   public static final DeviceVariant WEAROS = new DeviceVariant("WEAROS");
   public static final DeviceVariant XIAOMI = new DeviceVariant("XIAOMI");

   public DeviceVariant(String code) {
      super(code);
   }
}
