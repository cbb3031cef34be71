/*
 * Base for an insets animation callback. Subclasses must supply onApplyWindowInsets and
 * onApplyInsets, while the attach and detach hooks default to doing nothing.
 */
package unnamed;

import androidx.core.view.WindowInsetsAnimationCompat;
import androidx.core.view.WindowInsetsCompat;
import java.util.List;

public abstract class InsetsListener2 {
    public WindowInsetsCompat lastInsets;
    /**
     * The int given to the constructor; it is final, so a listener's type never changes after
     * construction.
     */
    public final int type;

    public void onViewAttached(WindowInsetsAnimationCompat it) {
    }

    public void onViewDetached(WindowInsetsAnimationCompat it) {
    }

    public abstract WindowInsetsCompat onApplyWindowInsets(WindowInsetsCompat initializer, List it);

    public abstract WindowInsetsAnimationCompat.BoundsCompat onApplyInsets(WindowInsetsAnimationCompat it, WindowInsetsAnimationCompat.BoundsCompat insets);

    public InsetsListener2(int type) {
        this.type = type;
    }
}
