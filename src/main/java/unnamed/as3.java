package unnamed;

/** Static bag (shortened name). Out-of-build files still name members of it (h, i, j) not written yet. */
public final class as3 {
   private as3() {
   }
}
