package unnamed

/**
 * The Wear OS watch app's state as the phone sees it, one value per status the settings screen
 * words (WearOsStatusMessages.getStatusMessageRes maps each to its message).
 */
enum class AppRunState {
    RUNNING,
    BLUETOOTH_OFF,
    PHONE_NOT_CONNECTED,
    PHONE_CONNECTED_NO_PONG,
    NEW_TOKEN_PENDING,
    REJECTED_WRONG_FINGERPRINT,
    REJECTED_BLOCKED,
    REJECTED_UPDATE_WATCH,
    REJECTED_UPDATE_PHONE,
    DISCONNECTED_PROTOCOL,
}
