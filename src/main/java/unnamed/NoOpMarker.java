package unnamed;

/**
 * Marker with no members; only its type carries meaning.
 */
public final class NoOpMarker implements Marker {
}
