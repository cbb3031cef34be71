package unnamed;

/**
 * A value stored in the devices table by its code (DeviceKind, DeviceVariant): equal to a value
 * of the same class with the same code; hashes and prints as its code.
 */
public abstract class CodedValue {
   public final String code;

   protected CodedValue(String code) {
      this.code = code;
   }

   @Override
   public boolean equals(Object obj) {
      return obj != null && obj.getClass() == this.getClass() && ((CodedValue)obj).code.equals(this.code);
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
