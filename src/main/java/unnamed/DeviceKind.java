package unnamed;

/** What a device is, stored by its code in the devices table's kind column. */
public final class DeviceKind {
   public static final DeviceKind DEFAULT = new DeviceKind("DEFAULT");
   public static final DeviceKind SCALE = new DeviceKind("SCALE");

   public final String code;

   public DeviceKind(String code) {
      this.code = code;
   }

   @Override
   public boolean equals(Object obj) {
      return obj instanceof DeviceKind && ((DeviceKind)obj).code.equals(this.code);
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
