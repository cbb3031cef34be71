package unnamed;

/**
 * A holder that gives a composition local's value read against a LocalValueMap; DynamicValueHolder
 * implements it. Only read is used in the tree.
 */
public interface LocalValueReader {
   Object read(LocalValueMap map);
}
