package unnamed;

/** Shortened name. Out-of-build files still name it as a type (the layout node: d0, e0, u) not written yet. */
public final class vw1 {
   private vw1() {
   }
}
