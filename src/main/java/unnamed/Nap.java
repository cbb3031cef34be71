package unnamed;

/**
 * The nap a NapReason explains. NapReason reads only its value (and hashes it), so that is all it
 * holds; the rest of its body is not in the tree.
 */
public final class Nap {
   public final Object value;

   public Nap(Object value) {
      this.value = value;
   }
}
