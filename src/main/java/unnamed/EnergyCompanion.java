package unnamed;

/** Energy2's companion (Energy2.UNIT_ORDER holds the one instance). */
public final class EnergyCompanion {
}
