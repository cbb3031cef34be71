package unnamed;

/**
 * The value InvokeTwoArgsOp passes to its SingleArgFunction; no member of it is used in the tree.
 */
public interface ArgValue {
}
