package unnamed;

import android.content.Context;

/** Reads the current window's size for a context (one strategy per Android release range). */
public interface WindowMetricsSource {
   WindowSize createWindowMetrics(Context context, Sizer sizer);
}
