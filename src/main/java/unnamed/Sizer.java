package unnamed;

import android.content.Context;

/** Reads the display density a context's window uses. */
public interface Sizer {
    float getDensity(Context context);
}
