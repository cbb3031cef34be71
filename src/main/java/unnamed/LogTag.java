package unnamed;

/**
 * The log priority the Garmin code reads around the log lines it builds, under the two names its
 * files use; both are the app's one level (LogTags.LEVEL).
 */
public final class LogTag {
   public static final int a = LogTags.LEVEL;
   public static final int level = LogTags.LEVEL;

   private LogTag() {
   }
}
