/*
 * Implements density with a FontScaleConverter, so conversions between sp and dp go through the
 * converter rather than a plain multiplication by fontScale. equals and hashCode both cover
 * density, fontScale and converter, so the two stay consistent.
 */
package unnamed;

import androidx.compose.ui.unit.fontscaling.FontScaleConverter;

public final class ConverterDensity implements RenderContext {
   public final float density;
   public final float fontScale;
   public final FontScaleConverter converter;

   public ConverterDensity(float density, float fontScale, FontScaleConverter converter) {
      this.density = density;
      this.fontScale = fontScale;
      this.converter = converter;
   }

   public final float toPx(long value) {
      float px;
      // 4294967296L is the unit tag for sp values
      if (ww3.a(vw3.b(value), 4294967296L)) {
         px = this.converter.convertSpToDp(vw3.c(value));
      } else {
         // A unit other than sp is reported through Logger.fail. If that call returns, the result
         // is 0.
         Logger.fail("Only Sp can convert to Px");
         px = 0.0F;
      }

      return px;
   }

   @Override
   public final float getDensity() {
      return this.density;
   }

   @Override
   public final boolean equals(Object other) {
      if (this != other) {
         if (other instanceof ConverterDensity) {
            ConverterDensity density = (ConverterDensity)other;
            // Float.compare counts NaN as equal to NaN and tells 0.0 apart from -0.0, which
            // matches Float.hashCode.
            if (Float.compare(this.density, density.density) == 0 && Float.compare(this.fontScale, density.fontScale) == 0 && this.converter.equals(density.converter)) {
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
      return this.converter.hashCode() + FloatMath.hashFloat(this.fontScale, Float.hashCode(this.density) * 31, 31);
   }

   @Override
   public final float getFontScale() {
      return this.fontScale;
   }

   @Override
   public final String toString() {
      return FloatMath.startBuilder("DensityWithConverter(density=", this.density, ", fontScale=", this.fontScale, ", converter=")
         .append(this.converter)
         .append(")")
         .toString();
   }

   public final long toSp(float value) {
      float converted = this.converter.convertDpToSp(value);
      // The result is tagged with the same sp unit that toPx checks for, so a value from toSp
      // passes toPx's test.
      return WeatherParser.pack(converted, 4294967296L);
   }
}
