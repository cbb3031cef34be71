package unnamed;

/** Kotlin's read-only collection marker (KMappedMarker) under the name these files use. */
public interface ReadOnlyMarker extends kotlin.jvm.internal.markers.KMappedMarker {
}
