package unnamed;

/**
 * Marker that DoubleList implements; no member of it is used.
 */
public interface PrimitiveList {
}
