package unnamed;

/**
 * The kind half of a ScopedKey, compared by identity and hashed there; no member of it is used and
 * its body is not in the tree.
 */
public class KeyKind {
}
