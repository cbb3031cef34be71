package unnamed;

import android.content.Context;

/** Computes the current window's size for a context (one strategy per Android release range). */
public interface WindowLayoutComputer {
   WindowLayout computeWindowLayout(Context context, Sizer sizer);
}
