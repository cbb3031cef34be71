package unnamed;

/**
 * The scope half of a ScopedKey. ScopedKey only compares it (equals) and hashes it; no member of
 * it is used and its body is not in the tree.
 */
public class ScopeId {
}
