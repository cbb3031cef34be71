package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.res.StringResources_androidKt;

/** Members of this bag: the grouped string read and the hashCode steps of the app's value classes. */
public final class g21 {
   private g21() {
   }

   /**
    * stringResource(id) inside its own replace group (key): the branch of a title that reads a
    * string only when no other title is there. composer and group are the same composer; the last
    * flag plays no part in the read.
    */
   public static String l(Composer composer, int key, int id, Composer group, boolean unused) {
      composer.startReplaceGroup(key);
      String text = StringResources_androidKt.stringResource(id, group, 0);
      composer.endReplaceGroup();
      return text;
   }

   // One hashCode step of a value class: the running hash plus the next field's hash, times the
   // multiplier (31), fields in declaration order.

   public static int b(int value, int hash, int multiplier) {
      return (hash + value) * multiplier;
   }

   public static int c(int hash, int multiplier, long value) {
      return (hash + Long.hashCode(value)) * multiplier;
   }

   public static int e(int hash, int multiplier, Object value) {
      return (hash + value.hashCode()) * multiplier;
   }

   /** Appends separator, value and suffix to the builder (the range part of a message). */
   public static StringBuilder w(StringBuilder builder, String separator, long value, String suffix) {
      return builder.append(separator).append(value).append(suffix);
   }
}
