package unnamed;

/**
 * Converts one stored value to the type its reader expects (LongConverter).
 */
public interface ValueConverter {
   Object convert(Object input);
}
