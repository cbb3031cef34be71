package unnamed;

/** Static bag (shortened name). Out-of-build files still name members of it (I) not written yet. */
public final class n31 {
   private n31() {
   }
}
