package unnamed;

/** Energy2's kilocalorie unit (1000 calories, printed "kcal"). */
public final class KilocaloriesUnit extends EnergyUnit {
   KilocaloriesUnit() {
      super("KILOCALORIES", 1000.0, "kcal");
   }
}
