/*
 * Wraps a number as a MassValue in grams or in kilograms, passing the value unchanged with the
 * matching MassUnit.
 */
package unnamed;

public final class MassFactory {
   public static final MassValue fromGrams(double value) {
      return new MassValue(value, MassUnit.GRAMS);
   }

   public static final MassValue fromKilograms(double value) {
      return new MassValue(value, MassUnit.KILOGRAMS);
   }
}
