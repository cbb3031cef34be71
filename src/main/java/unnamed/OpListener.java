package unnamed;

/**
 * Passed to OperationBase.execute and InvokeTwoArgsOp.execute, which use none of its members.
 */
public interface OpListener {
}
