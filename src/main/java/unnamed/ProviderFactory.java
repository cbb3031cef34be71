/*
 * Maps a ProviderScope to a DurationProvider, and is also a ManagedMarker.
 */
package unnamed;

public interface ProviderFactory extends ManagedMarker {
    public DurationProvider handle(ProviderScope providerScope);

}
