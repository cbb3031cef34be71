package unnamed;

/**
 * Base of SourceWrapper. No file in the tree calls a member of it and its body is not in the tree,
 * so it is a plain marker base.
 */
public abstract class AbstractSource {
}
