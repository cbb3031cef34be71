/*
 * Routes window insets between a view and listeners kept in its tags. One helper forwards insets
 * to the listener stored under the animation-callback tag, and another computes system window
 * insets into a rect. setCompatInsetsListener installs a CompatInsetsListener wrapping a caller's
 * InsetsListener.
 */
package unnamed;

import android.graphics.Rect;
import android.os.Build;
import android.view.View;
import android.view.WindowInsets;

import tech.obdelix.openwatch.R;

public abstract class WindowInsetsCompat2 {
    public static void dispatchTagInsetsListener(WindowInsets insets, View view) {
        View.OnApplyWindowInsetsListener insetsListener = (View.OnApplyWindowInsetsListener) view.getTag(R.id.tag_window_insets_animation_callback);
        if (insetsListener != null) {
            insetsListener.onApplyWindowInsets(view, insets);
        }
    }

    public static on4 dispatchApplyWindowInsets(View view, on4 insets, Rect outLocalInsets) {
        WindowInsets windowInsets = insets.b();
        if (windowInsets != null) {
            WindowInsets windowInsets2 = view.computeSystemWindowInsets(windowInsets, outLocalInsets);
            return on4.c(windowInsets2, view);
        } else {
            // With no platform insets, the rect is cleared and the given insets are returned
            // unchanged.
            outLocalInsets.setEmpty();
        }
        return insets;
    }

    public static void setCompatInsetsListener(View view, InsetsListener listener) {
        CompatInsetsListener insetsProxy = null;
        if (listener != null) {
            insetsProxy = new CompatInsetsListener(view, listener);
        }

        // Below API 30 the wrapper, or null to clear it, is also stored under the apply-window
        // tag.
        int i = Build.VERSION.SDK_INT;
        if (i < 30) {
            view.setTag(R.id.tag_on_apply_window_listener, insetsProxy);
        }
        // If the compat dispatch tag is already set, the view's own listener is left as it is.
        Object existingListener = view.getTag(R.id.tag_compat_insets_dispatch);
        if (existingListener != null) {
            return;
        }

        if (insetsProxy != null) {
            view.setOnApplyWindowInsetsListener(insetsProxy);
            return;
        }

        // With no new listener, the animation callback from the tag becomes the view's listener,
        // and that may be null.
        Object animationListener = view.getTag(R.id.tag_window_insets_animation_callback);
        view.setOnApplyWindowInsetsListener((View.OnApplyWindowInsetsListener) animationListener);
    }
}
