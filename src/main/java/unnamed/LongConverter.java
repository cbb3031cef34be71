package unnamed;

public final class LongConverter implements ValueConverter {
   @Override
   public final Object convert(Object input) {
      // An input that is not a Long fails here with ClassCastException.
      Long value = (Long)input;
      // unboxing rejects a null value
      value.longValue();
      return value;
   }
}
