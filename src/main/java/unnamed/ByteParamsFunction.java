/*
 * Composable lambda that passes its stored mode, enabled flag and length, with the given composer,
 * to ComposeHelper.render.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function2;

public final class ByteParamsFunction implements Function2 {
   public final int mode;
   public final boolean enabled;
   public final byte offset;
   public final byte length;

   public ByteParamsFunction(int mode, int offset, int length, boolean enabled) {
      this.mode = mode;
      this.enabled = enabled;
      // offset and length are narrowed to byte, so only their low 8 bits are kept; for example 300
      // becomes 44.
      this.offset = (byte)offset;
      this.length = (byte)length;
   }

   @Override
   public final Object invoke(Object composer, Object changed) {
      Composer uiComposer = (Composer)composer;
      // Bit 0 of the stored offset is forced on before updateFlags computes the flags; for example
      // an offset of 6 is passed as 7.
      int flags = DurationFactory.updateFlags(this.offset | 1);
      ComposeHelper.render(this.mode, this.enabled, uiComposer, flags, this.length);
      return NoResult.VALUE;
   }
}
