package unnamed;

/**
 * A measurement a device's sensors take (OpenLinkDevice.measurements, sent and read by name). The
 * code names no constant and nothing fills the set yet, so none is declared here.
 */
public enum WatchSensorType {
}
