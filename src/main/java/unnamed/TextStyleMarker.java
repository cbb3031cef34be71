/*
 * Empty interface that extends StyleMarkerType and declares no members of its own.
 */
package unnamed;

public interface TextStyleMarker extends StyleMarkerType
{
}
