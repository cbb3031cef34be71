/*
 * Reads the platform scroll friction once, when the class loads.
 */
package unnamed;

import android.view.ViewConfiguration;

public abstract class ViewConfigurations {
    public static final float SCROLL_FRICTION = ViewConfiguration.getScrollFriction();
}
