/*
 * Three states for Health Connect access: connected, disconnected, or not yet known.
 */
package unnamed;

public enum HealthConnectAvailability {
   CONNECTED,
   DISCONNECTED,
   UNKNOWN;
}
