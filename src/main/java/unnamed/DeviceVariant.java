package unnamed;

/**
 * The integration that serves a device, stored by its code in the devices table's integration
 * column; the codes are the keys ServiceProvider registers the device suppliers under.
 */
public class DeviceVariant extends CodedValue {
   public static final DeviceVariant BLE_STANDARD = new DeviceVariant("BLE_STANDARD");
   public static final DeviceVariant GARMIN = new DeviceVariant("GARMIN");
   public static final DeviceVariant WEAROS = new DeviceVariant("WEAROS");
   public static final DeviceVariant XIAOMI = new DeviceVariant("XIAOMI");

   public DeviceVariant(String code) {
      super(code);
   }

   /** Any DeviceVariant with the same code is equal, whichever subclass made it (a row read back is a plain DeviceVariant). */
   @Override
   public boolean equals(Object obj) {
      return obj instanceof DeviceVariant && ((DeviceVariant)obj).code.equals(this.code);
   }

   @Override
   public int hashCode() {
      return this.code.hashCode();
   }
}
