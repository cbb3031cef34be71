package unnamed;

/** Static bag: small message builders. */
public final class TextFormat {
   private TextFormat() {
   }

   /** prefix, then "first<separator>last": ("v ", 3, 5, "..") gives "v 3..5". */
   public static String formatRange(int first, int last, String prefix, String separator) {
      return prefix + first + separator + last;
   }
}
