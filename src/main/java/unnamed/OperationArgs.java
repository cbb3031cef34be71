package unnamed;

/**
 * The arguments an OperationBase runs with: OperationBase reads a value and InvokeTwoArgsOp reads
 * two objects, by slot. Nothing in the tree implements it.
 */
public interface OperationArgs {
   Object valueAt(int slot);

   Object objectAt(int slot);
}
