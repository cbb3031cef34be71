/*
 * Stores the arguments for a call to f22.h and replays them on each invoke. The changed argument
 * is only checked for null or the wrong type, and its value is not used. Bit 0 is forced on the
 * stored mask before the mask goes through DurationFactory.adjustFlags. The boolean flag is passed
 * as 1 or 0.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.text.TextStyle;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;

public final class ContentSlot implements Function2 {
   public final byte kind;
   public final TextStyle style;
   public final byte mask;
   public final boolean flag;

   public ContentSlot(int kind, TextStyle style, int mask, int flag) {
      this.kind = (byte)kind;
      this.style = style;
      this.mask = (byte)mask;
      boolean enabled;
      if (flag != 0) {
         enabled = true;
      } else {
         enabled = false;
      }

      this.flag = enabled;
   }

   @Override
   public final Object invoke(Object composer, Object changed) {
      ((Integer)changed).getClass();
      int flags = DurationFactory.adjustFlags(this.mask | 1);
      f22.h(this.kind, this.style, (Composer)composer, flags, this.flag ? 1 : 0);
      return Unit.INSTANCE;
   }
}
