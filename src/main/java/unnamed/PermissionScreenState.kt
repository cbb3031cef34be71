package unnamed

/** Which of the Garmin panel's permissions are granted, as PermissionViewModel checks them. */
data class PermissionFlags(
    /** The app is among the enabled notification listeners (what music controls need). */
    @JvmField val notificationAccess: Boolean,
    /** READ_CALENDAR (calendar sync). */
    @JvmField val calendar: Boolean,
    /** The navigation app's READ_NAVIGATION_DATA (navigation on the watch). */
    @JvmField val navigation: Boolean,
)

/** What a runtime-permission request the panel starts is for; saved as pendingPermissionPurpose. */
enum class PermissionPurpose { CALENDAR, COMAPS }

/**
 * The Garmin panel's own screen state in PermissionViewModel: the permission flags, whether the
 * music-access note is shown (set when music controls are turned on without notification access),
 * the AGPS message shown (a string resource, cleared when a stored file is deleted) and the
 * runtime-permission request the screen is to launch.
 */
data class PermissionScreenState(
    @JvmField val flags: PermissionFlags,
    @JvmField val showMusicDisclosure: Boolean,
    @JvmField val agpsMessage: Int?,
    @JvmField val request: RuntimePermissionRequest?,
) {
    companion object {
        /** copy with a mask: each set bit (1 flags, 2 disclosure, 4 message, 8 request) keeps [state]'s value. */
        @JvmStatic
        fun copy(
            state: PermissionScreenState, flags: PermissionFlags?, showMusicDisclosure: Boolean, agpsMessage: Int?,
            request: RuntimePermissionRequest?, mask: Int,
        ): PermissionScreenState = PermissionScreenState(
            if (mask and 1 != 0) state.flags else flags!!,
            if (mask and 2 != 0) state.showMusicDisclosure else showMusicDisclosure,
            if (mask and 4 != 0) state.agpsMessage else agpsMessage,
            if (mask and 8 != 0) state.request else request,
        )
    }
}

/** The per-device Garmin settings the panel shows, read from the device state store (PanelSettingsReader). */
data class MusicControlsState(
    @JvmField val capabilities: Set<*>,
    @JvmField val stayConnected: Boolean,
    @JvmField val liveReadings: Boolean,
    @JvmField val musicControls: Boolean,
    @JvmField val calendarSync: Boolean,
    @JvmField val navigationOnWatch: Boolean,
    @JvmField val highMtu: Boolean,
)
