/*
 * Marker interface that extends RequestHandler and adds no members.
 */
package unnamed;

public interface ManagedMarker extends RequestHandler
{
}
