package unnamed;

/**
 * Marker that StateProvider extends; no member of it is used.
 */
public interface StateElement {
}
