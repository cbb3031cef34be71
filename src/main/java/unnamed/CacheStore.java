package unnamed;

/**
 * A cache StateHolder4 builds for itself with the kind byte 5. Nothing else in the tree builds or
 * reads it, and the body behind the kind is not in the tree: only the kind is kept.
 */
public final class CacheStore {
   public final byte kind;

   public CacheStore(byte kind) {
      this.kind = kind;
   }
}
