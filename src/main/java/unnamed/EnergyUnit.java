package unnamed;

/**
 * The units an Energy2 is kept in, with their size in calories and their printed title: Health
 * Connect's energy units (factors and titles are those of the served connect-client's
 * Energy.Type). Kilocalories has its own class, as Energy2 names it.
 */
public abstract class EnergyUnit {
   public static final EnergyUnit CALORIES = new EnergyUnit("CALORIES", 1.0, "cal") { };
   public static final KilocaloriesUnit KILOCALORIES = new KilocaloriesUnit();
   public static final EnergyUnit JOULES = new EnergyUnit("JOULES", 0.2390057361, "J") { };
   public static final EnergyUnit KILOJOULES = new EnergyUnit("KILOJOULES", 239.0057361, "kJ") { };

   private final String name;
   private final double caloriesPerUnit;
   private final String title;

   EnergyUnit(String name, double caloriesPerUnit, String title) {
      this.name = name;
      this.caloriesPerUnit = caloriesPerUnit;
      this.title = title;
   }

   /** Every unit, in declaration order. */
   public static EnergyUnit[] values() {
      return new EnergyUnit[] {CALORIES, KILOCALORIES, JOULES, KILOJOULES};
   }

   /** Calories in one unit. */
   public double getBaseFactor() {
      return this.caloriesPerUnit;
   }

   public String getTitle() {
      return this.title;
   }

   @Override
   public String toString() {
      return this.name;
   }
}
