package unnamed;

/**
 * The groups HealthDataRequirements lists Health Connect permissions for: the kinds of device the
 * app writes data from, the data the app reads back, and the watch app's reads.
 */
public enum DeviceType {
   GARMIN_WATCH,
   WEAROS_WATCH,
   SCALE,
   STANDARD_DEVICES,
   READS,
   WATCH_APP
}
