package unnamed;

/**
 * The watch settings screen's handler of one watch kind (DependencyProvider kind 12): kind 0 for
 * "GARMIN", 1 for "WEAROS". Nothing reads it beyond that map yet.
 */
public final class WatchDeviceHandler {
   public final byte kind;

   public WatchDeviceHandler(byte kind) {
      this.kind = kind;
   }
}
