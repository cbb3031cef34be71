/*
 * Subclass of BaseModifierElement that adds no fields or behavior.
 */
package unnamed;

public final class EmptyModifierElement extends BaseModifierElement {
}
