package unnamed;

/**
 * The unit override the formatter takes when none is given (kind 6): no quantity is overridden,
 * so every UnitKind answers null and the profile's unit system applies.
 */
public final class DefaultUnitCache implements ConverterFunction2 {
   public final byte kind;

   public DefaultUnitCache(byte kind) {
      this.kind = kind;
   }

   @Override
   public Object invoke(Object value) {
      // Only a UnitKind is a valid key; anything else is a caller's mistake.
      UnitKind unitKind = (UnitKind) value;
      unitKind.getClass();
      return null;
   }
}
