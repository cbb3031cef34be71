package unnamed;

import java.nio.charset.Charset;

// Kotlin's Charsets, under the tree's name.
public final class TextCharsets {
   private TextCharsets() {
   }

   /** Kotlin's Charsets.UTF_8. */
   public static final Charset CHARSET = kotlin.text.Charsets.UTF_8;
}
