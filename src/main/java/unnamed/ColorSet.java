package unnamed;

/**
 * The type of BorderStyle's shape field. BorderStyle uses no member of it; what it holds is not in the tree.
 */
public interface ColorSet {
}
