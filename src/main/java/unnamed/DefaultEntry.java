package unnamed;

/**
 * The value DefaultLocalProvider kind 4 builds new on each call. No code in the tree reads it, so it
 * has no members beyond its constructor.
 */
public final class DefaultEntry {
   public DefaultEntry() {
   }
}
