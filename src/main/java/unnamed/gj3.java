package unnamed;

/** Static bag (shortened name). Out-of-build files still name members of it (d, g, k, m) not written yet. */
public final class gj3 {
   private gj3() {
   }
}
