package unnamed;

import androidx.compose.ui.Alignment;
import androidx.compose.ui.BiasAlignment;
import androidx.compose.ui.unit.LayoutDirection;

/**
 * A one-axis bias alignment (-1 start or top, 0 centre, 1 end or bottom). The screens hand the same
 * objects to a column as its horizontal alignment and to a row as its vertical one, so it is both;
 * each align forwards to the library's BiasAlignment for that axis, and the layout joins pass the
 * library's own object on (horizontal()/vertical()).
 */
public class HorizontalBias implements Alignment.Horizontal, Alignment.Vertical {
   public final float bias;
   private final BiasAlignment.Horizontal horizontal;
   private final BiasAlignment.Vertical vertical;

   public HorizontalBias(float bias) {
      this.bias = bias;
      this.horizontal = new BiasAlignment.Horizontal(bias);
      this.vertical = new BiasAlignment.Vertical(bias);
   }

   public final BiasAlignment.Horizontal horizontal() {
      return horizontal;
   }

   public final BiasAlignment.Vertical vertical() {
      return vertical;
   }

   @Override
   public int align(int size, int space, LayoutDirection layoutDirection) {
      return horizontal.align(size, space, layoutDirection);
   }

   @Override
   public int align(int size, int space) {
      return vertical.align(size, space);
   }

   /** The library alignment for a column's cross axis: this bias as horizontal, else the object itself. */
   public static Alignment.Horizontal asHorizontal(Object alignment) {
      return alignment instanceof HorizontalBias ? ((HorizontalBias) alignment).horizontal : (Alignment.Horizontal) alignment;
   }

   @Override
   public boolean equals(Object other) {
      return other instanceof HorizontalBias && Float.compare(((HorizontalBias) other).bias, bias) == 0;
   }

   @Override
   public int hashCode() {
      return Float.hashCode(bias);
   }
}
