package unnamed;

/** What a device is, stored by its code in the devices table's kind column. */
public class DeviceKind extends CodedValue {
   public static final DeviceKind DEFAULT = new DeviceKind("DEFAULT");
   public static final DeviceKind SCALE = new DeviceKind("SCALE");

   public DeviceKind(String code) {
      super(code);
   }

   /** Any DeviceKind with the same code is equal, whichever subclass made it (a row read back is a plain DeviceKind). */
   @Override
   public boolean equals(Object obj) {
      return obj instanceof DeviceKind && ((DeviceKind)obj).code.equals(this.code);
   }

   @Override
   public int hashCode() {
      return this.code.hashCode();
   }
}
