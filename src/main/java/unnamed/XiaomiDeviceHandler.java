package unnamed;

/**
 * The XIAOMI entry of the scale device screen's handler map (DependencyProvider kind 2). Nothing
 * reads it beyond that map yet.
 */
public final class XiaomiDeviceHandler {
   public XiaomiDeviceHandler() {
   }
}
