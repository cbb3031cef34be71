/*
 * Reads window density and bounds from the platform WindowManager's current window metrics. The
 * class keeps no fields, so the two shared instances behave the same. The density and the full
 * size object come from separate methods.
 */
package unnamed;

import android.content.Context;
import android.view.WindowManager;

import java.util.Objects;

public final class WindowMetricsProvider implements Sizer, WindowMetricsSource {
    public static final WindowMetricsProvider CONTEXT_AWARE = new WindowMetricsProvider();
    public static final WindowMetricsProvider DEFAULT = new WindowMetricsProvider();

    @Override
    public float getDensity(Context context) {
        return ((WindowManager) context.getSystemService(WindowManager.class)).getCurrentWindowMetrics().getDensity();
    }

    @Override
    public WindowSize createWindowMetrics(Context context, Sizer sizer) {
        WindowManager windowManager;
        // UI contexts use their own WindowManager; any other context falls back to the application
        // context's one.
        if (context.isUiContext()) {
            windowManager = (WindowManager) context.getSystemService(WindowManager.class);
        } else {
            windowManager = (WindowManager) context.getApplicationContext().getSystemService(WindowManager.class);
        }
        // Bounds and density come from two separate getCurrentWindowMetrics calls, and
        // requireNonNull throws if the bounds are null.
        return new WindowSize(Objects.requireNonNull(windowManager.getCurrentWindowMetrics().getBounds()), windowManager.getCurrentWindowMetrics().getDensity());
    }
}
