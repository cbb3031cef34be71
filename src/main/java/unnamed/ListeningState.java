package unnamed;

/**
 * Declaration order fixes ordinals, so reordering changes any ordinal-based lookup.
 */
public enum ListeningState {
    OFF,
    LISTENING,
    BLUETOOTH_OFF,
    PERMISSION_MISSING,
    UNAVAILABLE;

    ListeningState() {
    }
}
