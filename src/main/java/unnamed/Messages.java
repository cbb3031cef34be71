package unnamed;

/**
 * Static bag: the outlined pieces of message building (a value set between a prefix and a
 * suffix, parts joined in order) and of data-class hashCode.
 */
public final class Messages {
   private Messages() {
   }

   /** prefix + value + suffix, as in "Could not convert " + value + " to State". */
   /** prefix followed by the number. */
   public static String concat(String prefix, int value) {
      return prefix + value;
   }

   public static String concat(Object value, String prefix, String suffix) {
      return prefix + value + suffix;
   }

   public static String concatInt(int value, String prefix, String suffix) {
      return prefix + value + suffix;
   }

   public static String surround(int value, String prefix, String suffix) {
      return prefix + value + suffix;
   }

   public static StringBuilder startMessage(int value, String prefix, String suffix) {
      return new StringBuilder(prefix).append(value).append(suffix);
   }

   public static StringBuilder builder(int value, String prefix, String suffix) {
      return new StringBuilder(prefix).append(value).append(suffix);
   }

   public static StringBuilder builder(Object... parts) {
      return buildMessage(parts);
   }

   public static String format(Object... parts) {
      return buildMessage(parts).toString();
   }

   public static StringBuilder buildMessage(Object... parts) {
      StringBuilder sb = new StringBuilder();
      for (Object part : parts) {
         sb.append(part);
      }
      return sb;
   }

   public static int hashInt(int value, int acc, int factor) {
      return (acc + value) * factor;
   }

   public static int hashDouble(double value, int acc, int factor) {
      return (acc + Double.hashCode(value)) * factor;
   }

   public static int hashLong(int acc, int factor, long value) {
      return (acc + Long.hashCode(value)) * factor;
   }

   public static int mixHash(int acc, int factor, Object value) {
      return (acc + java.util.Objects.hashCode(value)) * factor;
   }

   public static int mixStringHash(int acc, int factor, Object value) {
      return (acc + java.util.Objects.hashCode(value)) * factor;
   }
}
