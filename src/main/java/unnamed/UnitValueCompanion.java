package unnamed;

/** UnitValue's companion (UnitValue.Companion holds the one instance). */
public final class UnitValueCompanion {
}
