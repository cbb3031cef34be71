package unnamed;

/**
 * The shared configuration ConfigHolder builds once from a default-value provider and a kind. No
 * file in the tree reads a member of it and its body is not in the tree, so it only keeps what it
 * is built from.
 */
public final class uk0 {
   public final Supplier2 defaultProvider;
   public final byte kind;

   public uk0(Supplier2 defaultProvider, byte kind) {
      this.defaultProvider = defaultProvider;
      this.kind = kind;
   }
}
