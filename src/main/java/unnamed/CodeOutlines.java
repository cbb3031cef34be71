package unnamed;

/** Outlined hash step of the data classes (ScaleCardState): (acc + the flag's hash) * factor. */
public final class CodeOutlines {
   private CodeOutlines() {
   }

   public static int d(int acc, int factor, boolean value) {
      return HashUtil.combine(acc, factor, value);
   }
}
