/*
 * Implements FocusProperties as a singleton whose canFocus value sits in one static Boolean shared
 * by all instances. It stays null, so getCanFocus throws, until setCanFocus stores a value.
 */
package unnamed;

import androidx.compose.ui.focus.FocusProperties;

public final class FocusStateHolder implements FocusProperties {

    public static final FocusStateHolder INSTANCE = new FocusStateHolder();
    public static Boolean canFocusValue;

    @Override
    public final boolean getCanFocus() {
        Boolean bool = canFocusValue;
        if (bool != null) {
            return bool.booleanValue();
        }
        // Reading before any call to setCanFocus always throws.
        throw new IllegalStateException("canFocus is read before it is written");
    }

    @Override
    public final void setCanFocus(boolean value) {
        canFocusValue = Boolean.valueOf(value);
    }
}
