package unnamed;

/**
 * Implemented by NamedLabels. No file in the tree calls a member of it and its body is not in the
 * tree, so it is a plain marker type.
 */
public interface Labeled {
}
