package unnamed;

/** What a device is, stored by its code in the devices table's kind column. */
public final class DeviceKind extends CodedValue {
   public static final DeviceKind DEFAULT = new DeviceKind("DEFAULT");
   public static final DeviceKind SCALE = new DeviceKind("SCALE");

   public DeviceKind(String code) {
      super(code);
   }
}
