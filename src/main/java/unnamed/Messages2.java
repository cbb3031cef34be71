package unnamed;

/** Message text helpers: the outlined string concatenation its callers use. */
public final class Messages2 {
   private Messages2() {
   }

   /** The three parts joined in order, as one message. */
   public static String join(String first, String second, String third) {
      return first + second + third;
   }
}
