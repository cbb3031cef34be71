package unnamed;

/**
 * The handle a DataSource reads from (DataSource.getSource). No file in the tree calls a member of
 * it and its body is not in the tree, so it is a plain marker type.
 */
public interface SourceHandle {
}
