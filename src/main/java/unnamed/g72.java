package unnamed;

/** Static bag (shortened name). Out-of-build files still name members of it (C, D, n) not written yet. */
public final class g72 {
   private g72() {
   }
}
