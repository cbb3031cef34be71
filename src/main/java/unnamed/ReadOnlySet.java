package unnamed;

import java.util.Collection;
import java.util.Set;

/**
 * Adds no members of its own; it only combines Set with Marker.
 */
public interface ReadOnlySet extends Set, Collection, Marker {

}
