package unnamed;

/** Static bag (shortened name). Out-of-build files still name members of it (i, i0, m) not written yet. */
public final class g7 {
   private g7() {
   }
}
