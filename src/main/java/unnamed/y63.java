package unnamed;

/**
 * Scope SwitchedFlowAction receives and hands on to its delegate unchanged (it only compares it
 * through Composer.changed). No file reads a member of it; its body is not in the tree.
 */
public interface y63 {
}
