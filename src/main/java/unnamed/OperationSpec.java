package unnamed;

/**
 * What OperationBase.buildSpec returns (null there); no member of it is used in the tree.
 */
public interface OperationSpec {
}
