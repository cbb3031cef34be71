package unnamed;

/** Outlined hash step of the data classes (ScaleCardState): (acc + the string's hash) * factor. */
public final class HashOutlines {
   private HashOutlines() {
   }

   public static int d(int acc, int factor, String value) {
      return HashUtil.combine(acc, factor, value);
   }
}
