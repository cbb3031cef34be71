/*
 * Contract for a popup that shows a list: its adapter, title, background, width or size, offsets,
 * selected position, showing state and dismiss.
 */
package unnamed;

import android.graphics.drawable.Drawable;
import android.widget.ListAdapter;

public interface PopupController {
   Drawable getBackground();

   CharSequence getTitle();

   int getWidth();

   boolean isShowing();

   void setAdapter(ListAdapter adapter);

   void setTitle(CharSequence title);

   int getSelectedPosition();

   void setBackground(Drawable background);

   void setHorizontalOffset(int offset);

   void setVerticalOffset(int offset);

   void setWidth(int width);

   void dismiss();

   void setSize(int width, int height);
}
