package unnamed;

/** WorkManager's log tag of its battery-not-low tracker (the name its served class holds). */
public final class BatteryLogTags {
   public static final String TAG = LoggerFactory.tag("BatteryNotLowTracker");

   private BatteryLogTags() {
   }
}
