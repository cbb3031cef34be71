package unnamed;

/** Static bag (shortened name). Out-of-build files still name members of it (w, x) not written yet. */
public final class ui0 {
   private ui0() {
   }
}
