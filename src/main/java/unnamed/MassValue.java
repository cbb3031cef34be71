package unnamed;

/**
 * A mass kept in the unit it was given in (MassFactory builds them; nothing is converted).
 */
public final class MassValue {
   public final double value;
   public final MassUnit unit;

   public MassValue(double value, MassUnit unit) {
      this.value = value;
      this.unit = unit;
   }
}
