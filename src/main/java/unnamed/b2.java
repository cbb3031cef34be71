package unnamed;

import android.view.Window;

import androidx.core.view.WindowCompat;

/** WindowCompat's decor-fits setting, which picks the API 35 or API 30 path itself. */
public final class b2 {
    private b2() {
    }

    // API 35 and later.
    public static void f(Window window, boolean decorFitsSystemWindows) {
        WindowCompat.setDecorFitsSystemWindows(window, decorFitsSystemWindows);
    }

    // API 30 to 34.
    public static void e(Window window, boolean decorFitsSystemWindows) {
        WindowCompat.setDecorFitsSystemWindows(window, decorFitsSystemWindows);
    }
}
