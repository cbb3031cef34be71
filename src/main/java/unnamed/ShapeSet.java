package unnamed;

/**
 * The type of BorderStyle's padding field. BorderStyle uses no member of it; what it holds is not in the tree.
 */
public interface ShapeSet {
}
