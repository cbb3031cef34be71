package unnamed;

/**
 * The kind of a settings item (ItemConfig's type). ItemConfig uses no member of it; what it holds
 * is not in the tree.
 */
public interface SettingKind {
}
