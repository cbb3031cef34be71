package unnamed;

/** Static bag: string building steps of generated toString methods. */
public final class StringSupport {
   private StringSupport() {
   }

   /** Appends both parts to the builder and returns the whole text. */
   public static String appendAll(StringBuilder builder, String first, String second) {
      return builder.append(first).append(second).toString();
   }
}
