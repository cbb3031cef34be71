package unnamed;

/**
 * A pair of optional ints: the callers build it empty or from two values (ViewUtils.intPair,
 * CallbackDispatcher2) and read or set first and second.
 */
public final class IntPair {
   public Integer first;
   public Integer second;

   public IntPair() {
   }

   public IntPair(Integer first, Integer second) {
      this.first = first;
      this.second = second;
   }
}
