/*
 * Immutable pair of a value string and a unit string, with value-based equality and a display form
 * that joins the two.
 */
package unnamed;

import kotlin.text.StringsKt;

public final class DisplayValue {
   public final String value;
   public final String unit;

   public DisplayValue(String value, String unit) {
      this.value = value;
      this.unit = unit;
   }

   /** The value followed by its unit, or the value alone when the unit is blank. */
   public final String formatted() {
      // A whitespace-only unit counts as blank. Value "12" with unit " " formats as "12", while
      // unit "km" gives "12 km".
      boolean blankUnit = StringsKt.isBlank(this.unit);
      if (blankUnit) {
         return this.value;
      }
      return this.value + " " + this.unit;
   }

   @Override
   public final boolean equals(Object other) {
      if(this != other) {
         if(other instanceof DisplayValue) {
            DisplayValue that = (DisplayValue)other;
            // Both fields are compared through ot1.p. Because hashCode calls hashCode on each
            // field, both fields need to be non-null.
            if(ot1.p(this.value, that.value) && ot1.p(this.unit, that.unit)) {
               return true;
            }
         }

         return false;
      } else {
         return true;
      }
   }

   @Override
   public final int hashCode() {
      int result = this.value.hashCode() * 31;
      return this.unit.hashCode() + result;
   }

   @Override
   public final String toString() {
      return "DisplayValue(value=" + this.value + ", unit=" + this.unit + ")";
   }
}
