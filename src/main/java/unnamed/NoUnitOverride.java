package unnamed;

/**
 * The formatter's per-quantity unit override when there is none: every UnitKind follows the
 * profile's unit system (ConverterFunction kind 17, moved here).
 */
public final class NoUnitOverride implements ConverterFunction2 {
   @Override
   public final Object invoke(Object o) {
      ((UnitKind) o).getClass();
      return null;
   }
}
