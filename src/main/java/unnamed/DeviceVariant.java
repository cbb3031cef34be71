package unnamed;

/**
 * The integration that serves a device, stored by its code in the devices table's integration
 * column; the codes are the keys ServiceProvider registers the device suppliers under.
 */
public final class DeviceVariant {
   public static final DeviceVariant BLE_STANDARD = new DeviceVariant("BLE_STANDARD");
   public static final DeviceVariant GARMIN = new DeviceVariant("GARMIN");
   public static final DeviceVariant WEAROS = new DeviceVariant("WEAROS");
   public static final DeviceVariant XIAOMI = new DeviceVariant("XIAOMI");

   public final String code;

   public DeviceVariant(String code) {
      this.code = code;
   }

   @Override
   public boolean equals(Object obj) {
      return obj instanceof DeviceVariant && ((DeviceVariant)obj).code.equals(this.code);
   }

   @Override
   public int hashCode() {
      return this.code.hashCode();
   }

   @Override
   public String toString() {
      return this.code;
   }
}
