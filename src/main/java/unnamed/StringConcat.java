package unnamed;

/**
 * String building for the data classes' toString.
 */
public final class StringConcat {
   private StringConcat() {
   }

   public static String concat(String prefix, String value, String suffix) {
      return prefix + value + suffix;
   }
}
