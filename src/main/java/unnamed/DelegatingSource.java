/*
 * An Event that only holds the EmptyMarker it was built with.
 */
package unnamed;

public final class DelegatingSource implements Event {
    public final EmptyMarker source;

    public DelegatingSource(EmptyMarker emptyMarker) {
        this.source = emptyMarker;
    }
}
