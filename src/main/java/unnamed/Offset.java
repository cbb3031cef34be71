/*
 * Works on two floats packed into one long, mostly through static methods that take and return the
 * raw long. Each method unpacks the halves with Float.intBitsToFloat, computes per axis and
 * repacks the raw float bits. The wrapper instance only adds toString, hashCode and equals over
 * packedValue.
 */
package unnamed;

/** A pair of float coordinates packed into one long: x in the high 32 bits, y in the low 32 bits. */
public final class Offset {
   public final long packedValue;

   public Offset(long packedValue) {
      this.packedValue = packedValue;
   }

   public static long copy(long packed, float y, int mask) {
      // If bit 1 of mask is set, the stored x is kept, otherwise x becomes 0. If bit 2 is set, the
      // stored y is kept, otherwise the passed y is used.
      float newX = (mask & 1) != 0 ? Float.intBitsToFloat((int)(packed >> 32)) : 0.0F;
      float newY = (mask & 2) != 0 ? Float.intBitsToFloat((int)(packed & 4294967295L)) : y;
      // Masking y's bits with 4294967295L stops a negative float's sign extension from overwriting
      // the x half.
      return (long)Float.floatToRawIntBits(newX) << 32 | Float.floatToRawIntBits(newY) & 4294967295L;
   }

   public static final boolean packedEquals(long first, long second) {
      // Compares raw bits, so 0.0 and -0.0 differ, while NaNs with identical bit patterns count as
      // equal.
      return first == second;
   }

   public static final float getDistance(long packed) {
      float x = Float.intBitsToFloat((int)(packed >> 32));
      float y = Float.intBitsToFloat((int)(packed & 4294967295L));
      // Gives the length from the origin; for x 3 and y 4 this is sqrt(16 + 9) = 5.
      return (float)Math.sqrt(y * y + x * x);
   }

   public static final long minus(long packed, long other) {
      float x = Float.intBitsToFloat((int)(packed >> 32)) - Float.intBitsToFloat((int)(other >> 32));
      float y = Float.intBitsToFloat((int)(packed & 4294967295L)) - Float.intBitsToFloat((int)(other & 4294967295L));
      return (long)Float.floatToRawIntBits(x) << 32 | Float.floatToRawIntBits(y) & 4294967295L;
   }

   public static final long plus(long packed, long other) {
      float packedX = Float.intBitsToFloat((int)(packed >> 32));
      float x = Float.intBitsToFloat((int)(other >> 32)) + packedX;
      float packedY = Float.intBitsToFloat((int)(packed & 4294967295L));
      float y = Float.intBitsToFloat((int)(other & 4294967295L)) + packedY;
      long xBits = Float.floatToRawIntBits(x);
      // For example, (1, 2) plus (3, 4) repacks as (4, 6).
      return Float.floatToRawIntBits(y) & 4294967295L | xBits << 32;
   }

   public static final long times(float factor, long packed) {
      float x = Float.intBitsToFloat((int)(packed >> 32)) * factor;
      float y = Float.intBitsToFloat((int)(packed & 4294967295L)) * factor;
      long xBits = Float.floatToRawIntBits(x);
      return Float.floatToRawIntBits(y) & 4294967295L | xBits << 32;
   }

   public static String format(long packed) {
      // Both sign bits are cleared before the comparison, so the constant matches whatever the
      // signs of its two halves.
      if ((0x7fffffff7fffffffL & packed) != 9205357640488583168L) {
         float x = Float.intBitsToFloat((int)(packed >> 32));
         float y = Float.intBitsToFloat((int)(packed & 4294967295L));
         return "Offset(" + Coroutines.formatFloat(x) + ", " + Coroutines.formatFloat(y) + ')';
      } else {
         return "Offset.Unspecified";
      }
   }

   @Override
   public final String toString() {
      return format(this.packedValue);
   }

   @Override
   public final int hashCode() {
      return Long.hashCode(this.packedValue);
   }

   @Override
   public final boolean equals(Object other) {
      if (other instanceof Offset) {
         if (this.packedValue == ((Offset)other).packedValue) {
            return true;
         }
      }

      return false;
   }
}
