package unnamed;

/** Shortened name. Out-of-build files still name it (wo2 extends it; m) with members not written yet. */
public final class zj0 {
   private zj0() {
   }
}
