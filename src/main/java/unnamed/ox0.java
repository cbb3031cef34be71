package unnamed;

import androidx.compose.ui.unit.fontscaling.FontScaleConverter;

/** A Compose font-scale converter under the short name its holders use: a is dp to sp, b sp to dp. */
public final class ox0 {
   public final FontScaleConverter converter;

   public ox0(FontScaleConverter converter) {
      this.converter = converter;
   }

   public float a(float dp) {
      return this.converter.convertDpToSp(dp);
   }

   public float b(float sp) {
      return this.converter.convertSpToDp(sp);
   }

   @Override
   public boolean equals(Object other) {
      return other instanceof ox0 && this.converter.equals(((ox0) other).converter);
   }

   @Override
   public int hashCode() {
      return this.converter.hashCode();
   }

   @Override
   public String toString() {
      return this.converter.toString();
   }
}
