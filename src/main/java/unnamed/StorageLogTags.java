package unnamed;

/** WorkManager's log tag of its storage-not-low tracker (the name its served class holds). */
public final class StorageLogTags {
   public static final String TAG = LoggerFactory.tag("StorageNotLowTracker");

   private StorageLogTags() {
   }
}
