package unnamed;

/**
 * What ValueSupplier reads its value from (kind 0 a UserProfile, else WatchSettings). The source
 * itself is not in the tree: nothing implements this.
 */
public interface SettingsValueSource {
   Object value();
}
