package unnamed;

/**
 * The scale's background listening, as the scales list shows it.
 */
public enum ListeningState {
   OFF,
   LISTENING,
   BLUETOOTH_OFF,
   PERMISSION_MISSING,
   UNAVAILABLE
}
