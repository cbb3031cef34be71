package unnamed;

/** Static bag (shortened name). Out-of-build files still name members of it (C, D, d0, p) not written yet. */
public final class hj0 {
   private hj0() {
   }
}
