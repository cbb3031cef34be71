package unnamed

/**
 * What the scale settings screen shows (SyncViewModel.state). The field order is the one the
 * view model's initial value fixes (name first; the screen-local part — wake, permissions, error,
 * key dialog, removed — last); the screen reads the name, the key dialog's two flags and removed.
 * [name] is null while the paired scale is not the screen's device; the screen then shows no data.
 */
data class SyncUiState(
    @JvmField val name: String?,
    @JvmField val address: String?,
    @JvmField val lastWeighIn: ScaleWeighInDisplay?,
    @JvmField val hasKey: Boolean,
    @JvmField val listening: ListeningState,
    @JvmField val keyAccepted: Boolean,
    @JvmField val systemWakeAllowed: Boolean,
    @JvmField val syncStatus: ScaleSyncStatus?,
    @JvmField val wokenBySystem: Boolean,
    @JvmField val ignoredProfile: Int?,
    @JvmField val missingWritePermissions: List<String>,
    @JvmField val missingProfileInputs: List<MissingPermission>,
    @JvmField val systemWakeFailed: Boolean,
    @JvmField val screenError: ScreenError?,
    @JvmField val keyDialogOpen: Boolean,
    @JvmField val keyInputInvalid: Boolean,
    @JvmField val removed: Boolean,
)
