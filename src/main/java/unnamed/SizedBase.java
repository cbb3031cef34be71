package unnamed;

import androidx.compose.ui.unit.LayoutDirection;

/** An indexed item with a width, a height and the layout direction it was laid out in (SizedItem). */
public abstract class SizedBase {
   public abstract int getIndex();

   public abstract float getWidth();

   public abstract float getHeight();

   public abstract LayoutDirection getDensity();
}
