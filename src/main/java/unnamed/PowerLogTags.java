package unnamed;

/** WorkManager's log tag of its charging tracker (the name its served class holds). */
public final class PowerLogTags {
   public static final String TAG = LoggerFactory.tag("BatteryChrgTracker");

   private PowerLogTags() {
   }
}
