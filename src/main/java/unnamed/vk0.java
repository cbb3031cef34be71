package unnamed;

/** Static bag (shortened name). Out-of-build files still name members of it (M, a, h, i) not written yet. */
public final class vk0 {
   private vk0() {
   }
}
