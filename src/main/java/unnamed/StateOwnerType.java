package unnamed;

/**
 * A value SuspendContinuation7 keeps across a suspension (its stateOwner field). No file reads a
 * member of it; its body is not in the tree.
 */
public class StateOwnerType {
}
