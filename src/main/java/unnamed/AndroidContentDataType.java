/*
 * Wraps an autofill type code as a value object. Equality and hash code depend only on the stored
 * byte, so any two instances holding the same byte are interchangeable as map keys.
 */
package unnamed;

public final class AndroidContentDataType {
   public final byte androidAutofillType;

   public AndroidContentDataType(int androidAutofillType) {
      // The cast keeps only the low 8 bits, so 257 is stored as 1 and 200 as -56, and those
      // instances equal the ones built from 1 and -56.
      this.androidAutofillType = (byte)androidAutofillType;
   }

   @Override
   public final String toString() {
      return HashUtil.describe(this.androidAutofillType, "AndroidContentDataType(androidAutofillType=", ")");
   }

   @Override
   public final int hashCode() {
      return Integer.hashCode(this.androidAutofillType);
   }

   @Override
   public final boolean equals(Object other) {
      if (!(other instanceof AndroidContentDataType)) {
         return false;
      } else {
         byte otherType = ((AndroidContentDataType)other).androidAutofillType;
         return this.androidAutofillType == otherType;
      }
   }
}
