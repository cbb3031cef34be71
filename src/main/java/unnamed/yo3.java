package unnamed;

/**
 * The result ResultMapper maps to a flow. No file in the tree reads a member of it and its body is
 * not in the tree, so it is a plain marker type.
 */
public interface yo3 {
}
