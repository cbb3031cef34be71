package unnamed;

import java.util.Collection;
import java.util.Set;
import kotlin.jvm.internal.markers.KMappedMarker;

/**
 * Adds no members of its own; it only combines Set with KMappedMarker.
 */
public interface ReadOnlySet extends Set, Collection, KMappedMarker {

}
