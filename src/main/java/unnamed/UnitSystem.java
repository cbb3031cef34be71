package unnamed;

/** The measurement system weights and heights are shown in. */
public enum UnitSystem {
   METRIC,
   IMPERIAL
}
