package unnamed;

import android.app.Activity;
import android.graphics.Rect;

/** Computes the bounds of an activity's window (one strategy per Android release range). */
public interface WindowProvider {
    Rect getWindowBounds(Activity activity);
}
