package unnamed;

import java.util.Locale;

/** Watch names as the bonded-device lookup compares them. */
public final class WatchNames {
   private WatchNames() {
   }

   /**
    * The letters and digits of name, lower-cased with Locale.ROOT, so case, spaces and punctuation
    * do not matter ("Galaxy Watch-6" and "galaxy watch 6" both give "galaxywatch6"). Null for a null
    * name or one without any letter or digit.
    */
   public static String normalize(String name) {
      if (name == null) {
         return null;
      }
      StringBuilder normalized = new StringBuilder(name.length());
      for (int i = 0; i < name.length(); i++) {
         char c = name.charAt(i);
         if (Character.isLetterOrDigit(c)) {
            normalized.append(c);
         }
      }
      return normalized.length() == 0 ? null : normalized.toString().toLowerCase(Locale.ROOT);
   }
}
