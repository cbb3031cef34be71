package unnamed;

/** "HR_LIVE n": asks the watch for live heart-rate lines. */
public final class LiveHeartRate extends AndroidUtils {
   public static final LiveHeartRate INSTANCE = new LiveHeartRate();

   private LiveHeartRate() {
   }
}
