package unnamed;

import androidx.compose.ui.focus.FocusProperties;

/**
 * Compose's FocusProperties under its short name: c reads canFocus and d writes it; the library's
 * accessors forward to them, so the library can use these objects too.
 */
public interface fw0 extends FocusProperties {
   boolean c();

   void d(boolean canFocus);

   @Override
   default boolean getCanFocus() {
      return c();
   }

   @Override
   default void setCanFocus(boolean canFocus) {
      d(canFocus);
   }
}
