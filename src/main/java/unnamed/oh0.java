package unnamed;

/** Static bag (shortened name). Out-of-build files still name members of it (B, C, E, F, K, O, q) not written yet. */
public final class oh0 {
   private oh0() {
   }
}
