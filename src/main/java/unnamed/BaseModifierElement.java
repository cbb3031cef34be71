package unnamed;

/**
 * Base of EmptyModifierElement, which adds no members and is used by no file in the tree; the
 * base's own body is not in the tree either, so it is written with no members.
 */
public abstract class BaseModifierElement {
}
