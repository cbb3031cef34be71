/*
 * Defines a default-flags constant of zero and creates a log tag when the class loads.
 */
package unnamed;

public abstract class WorkForegroundConstants {
    public static final int DEFAULT_FLAGS;

    static {
        DEFAULT_FLAGS = 0;
        LoggerFactory.createTag("WorkForegroundRunnable");
    }
}
