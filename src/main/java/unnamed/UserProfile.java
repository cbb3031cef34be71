package unnamed;

/** The profile ValueSupplier (kind 0) yields. It uses no member of it; what it holds is not in the tree. */
public interface UserProfile {
}
