package unnamed;

/**
 * The value DefaultLocalProvider kind 9 and LocalDefaultsProvider kind 19 build new on each call.
 * No code in the tree reads it, so it has no members beyond its constructor.
 */
public final class DefaultRegistry {
   public DefaultRegistry() {
   }
}
