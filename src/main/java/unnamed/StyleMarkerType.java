package unnamed;

/**
 * Marker that TextStyleMarker extends (the name MarkerType there; MarkerType in the build is the
 * glucose reading's meal marker); no member of it is used.
 */
public interface StyleMarkerType {
}
