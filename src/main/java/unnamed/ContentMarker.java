/*
 * Marker interface that adds no members of its own to LifecycleCallbacks.
 */
package unnamed;

public interface ContentMarker extends LifecycleCallbacks {}
