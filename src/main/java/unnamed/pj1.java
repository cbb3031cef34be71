package unnamed;

/**
 * The value qj1 exposes as its constant g, read from the shared instance a. No file in the tree
 * reads a member of it and its body is not in the tree.
 */
public final class pj1 {
   public static final pj1 a = new pj1();
}
