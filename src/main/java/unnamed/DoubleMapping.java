/*
 * Implementers supply convertColorChannel, and Compose's invoke forwards to it unchanged.
 */
package unnamed;

import androidx.compose.ui.graphics.colorspace.DoubleFunction;

/** Compose's colour-space DoubleFunction; invoke() is convertColorChannel(). */
public interface DoubleMapping extends DoubleFunction {
   double convertColorChannel(double value);

   @Override
   default double invoke(double value) {
      return convertColorChannel(value);
   }
}
