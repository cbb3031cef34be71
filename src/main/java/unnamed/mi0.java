package unnamed;

/** Static bag (shortened name). Out-of-build files still name members of it (N, f) not written yet. */
public final class mi0 {
   private mi0() {
   }
}
