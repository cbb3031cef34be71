package unnamed;

/**
 * Maps one value to another (DoubleIdentityMapper; TaggedFunction hands one to an Adapter).
 */
public interface Mapper {
   Object convert(Object input);
}
