package unnamed;

/**
 * The units a UnitValue (a mass) is kept in: Health Connect's mass units, each naming the
 * MassUnit that holds its size in grams.
 */
public enum ValueUnit {
   GRAMS(MassUnit.GRAMS),
   KILOGRAMS(MassUnit.KILOGRAMS),
   MILLIGRAMS(MassUnit.MILLIGRAMS),
   MICROGRAMS(MassUnit.MICROGRAMS),
   OUNCES(MassUnit.OUNCES),
   POUNDS(MassUnit.POUNDS);

   private final MassUnit massUnit;

   ValueUnit(MassUnit massUnit) {
      this.massUnit = massUnit;
   }

   /** Grams in one unit. */
   public double scale() {
      return this.massUnit.gramsPerUnit;
   }
}
