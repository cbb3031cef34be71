package unnamed;

/** A measured quantity whose display unit can be chosen apart from the profile's unit system. */
public enum UnitKind {
   WEIGHT
}
