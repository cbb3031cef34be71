/*
 * Static wrappers that forward window insets to an Android View and read its state description.
 */
package unnamed;

import android.view.View;
import android.view.WindowInsets;

public abstract class ViewHelpers {
   public static WindowInsets dispatchWindowInsets(View view, WindowInsets insets) {
      return view.dispatchApplyWindowInsets(insets);
   }

   public static CharSequence stateDescription(View view) {
      return view.getStateDescription();
   }
}
