/*
 * An empty class that only implements Kotlin's KMappedMarker and adds no members.
 */
package unnamed;

import kotlin.jvm.internal.markers.KMappedMarker;

public final class NoOpMarker implements KMappedMarker {
}
