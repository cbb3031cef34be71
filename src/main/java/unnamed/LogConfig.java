package unnamed;

/** The log tag of the window-bounds code. */
public final class LogConfig {
    public static final String TAG = "WindowBounds";

    private LogConfig() {
    }
}
