/*
 * An Event that carries no fields and adds no behavior.
 */
package unnamed;

public final class EmptyMarker implements Event {
}
