package unnamed;

/**
 * The result of starting the PendingIntent scan. ScaleListenerController maps it by ordinal, so
 * the order stays RUNNING, BLUETOOTH_OFF, PERMISSION_MISSING, UNAVAILABLE.
 */
public enum ScanOutcome {
   RUNNING,
   BLUETOOTH_OFF,
   PERMISSION_MISSING,
   UNAVAILABLE
}
