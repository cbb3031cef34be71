package unnamed;

/**
 * The units a MassValue is kept in, with their size in grams: Health Connect's mass units (the
 * factors are those of the served connect-client's Mass.Type).
 */
public enum MassUnit {
   GRAMS(1.0),
   KILOGRAMS(1000.0),
   MILLIGRAMS(0.001),
   MICROGRAMS(1.0E-6),
   OUNCES(28.34952),
   POUNDS(453.59237);

   public final double gramsPerUnit;

   MassUnit(double gramsPerUnit) {
      this.gramsPerUnit = gramsPerUnit;
   }
}
