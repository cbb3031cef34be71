package unnamed;

import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

/**
 * A composable slot bound to one list item (kind 14: a connected app's record): the row composes
 * the caller's item content with its record.
 */
public final class ItemCallback implements Function2 {
   public final Function3 content;
   public final Object item;
   public final byte kind;

   public ItemCallback(Function3 content, Object item, byte kind) {
      this.content = content;
      this.item = item;
      this.kind = kind;
   }

   @Override
   public Object invoke(Object composer, Object changed) {
      return this.content.invoke(this.item, (Composer)composer, changed);
   }
}
