/*
 * Window adjuster that passes the window's current layout attributes to LayoutParamsHelper.update.
 */
package unnamed;

import android.view.Window;

public class WindowAttributesLogger extends WindowAdjuster {
    @Override
    public void adjust(Window window) {
        LayoutParamsHelper.update(window.getAttributes());
    }
}
