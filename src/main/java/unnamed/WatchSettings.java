package unnamed;

/** The watch settings ValueSupplier yields. It uses no member of them; what they hold is not in the tree. */
public interface WatchSettings {
}
