/*
 * Reads the current window bounds from WindowManager's getCurrentWindowMetrics, either alone for
 * an Activity or paired with the display density for a Context. Both shared instances run
 * identical code.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.util.DisplayMetrics;
import android.view.WindowManager;
import android.view.WindowMetrics;

import java.util.Objects;

public final class WindowBoundsProvider implements WindowProvider, WindowLayoutComputer {

    public static final WindowBoundsProvider ACTIVITY_INSTANCE = new WindowBoundsProvider();
    public static final WindowBoundsProvider CONTEXT_INSTANCE = new WindowBoundsProvider();

    @Override // unnamed.WindowProvider
    public Rect getWindowBounds(Activity activity) {
        // getCurrentWindowMetrics needs API 30 or newer.
        WindowMetrics currentWindowMetrics = activity.getSystemService(WindowManager.class).getCurrentWindowMetrics();
        Rect bounds = currentWindowMetrics.getBounds();
        bounds.getClass();
        return bounds;
    }

    @Override // unnamed.WindowLayoutComputer
    public WindowLayout computeWindowLayout(Context context, Sizer sizer) {
        WindowManager windowManager = context.getSystemService(WindowManager.class);
        // Density comes from the context's own resources, so it follows that context's
        // configuration.
        DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
        float density = displayMetrics.density;
        WindowMetrics currentWindowMetrics = windowManager.getCurrentWindowMetrics();
        // requireNonNull fails fast with NullPointerException if the platform returns null bounds.
        return new WindowLayout(Objects.requireNonNull(currentWindowMetrics.getBounds()), density);
    }
}
