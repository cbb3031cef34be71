package unnamed

import android.content.Context
import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update

/**
 * What the app's settings page shows (HealthConnectSettingsContent): the Health Connect sync
 * switch, whether notification access is granted, the respiratory-rate and sleep-beside-others
 * switches, and the app's version.
 */
data class HealthSettingsState(
    @JvmField val syncEnabled: Boolean,
    @JvmField val notificationAccessGranted: Boolean,
    @JvmField val writeRespiratoryRate: Boolean,
    @JvmField val writeSleepBesideOthers: Boolean,
    @JvmField val version: String,
) {
    companion object {
        /** copy as Java callers write it: a set bit of [mask] (1 sync ... 16 version) keeps the old value. */
        @JvmStatic
        fun copy(state: HealthSettingsState, syncEnabled: Boolean, notificationAccessGranted: Boolean, writeRespiratoryRate: Boolean,
                 writeSleepBesideOthers: Boolean, mask: Int): HealthSettingsState = HealthSettingsState(
            if (mask and 1 != 0) state.syncEnabled else syncEnabled,
            if (mask and 2 != 0) state.notificationAccessGranted else notificationAccessGranted,
            if (mask and 4 != 0) state.writeRespiratoryRate else writeRespiratoryRate,
            if (mask and 8 != 0) state.writeSleepBesideOthers else writeSleepBesideOthers,
            state.version,
        )
    }
}

/**
 * The settings page's view model: the switches live in BodyProfilePrefs (stored and published
 * together), notification access is read from the system through [notificationHelper].
 */
open class HealthSettingsViewModel(
    @JvmField val settings: BodyProfilePrefs,
    private val notificationHelper: ServiceController,
) : ViewModel() {
    @JvmField
    val state: MutableStateFlow<HealthSettingsState> = MutableStateFlow(
        HealthSettingsState(
            settings.isHealthConnectSyncEnabled(),
            notificationHelper.isAccessGranted,
            settings.writeRespiratoryRate.value as Boolean,
            settings.writeSleepBesideOthers.value as Boolean,
            versionOf(notificationHelper.context),
        )
    )

    fun setSyncEnabled(enabled: Boolean) {
        settings.setHealthConnectSyncEnabled(enabled)
        state.update { HealthSettingsState.copy(it, enabled, false, false, false, 30) }
    }

    fun setWriteRespiratoryRate(enabled: Boolean) {
        settings.prefs.edit().putBoolean("write_respiratory_rate", enabled).apply()
        settings.writeRespiratoryRate.value = enabled
        state.update { HealthSettingsState.copy(it, false, false, enabled, false, 27) }
    }

    fun setWriteSleepBesideOthers(enabled: Boolean) {
        settings.prefs.edit().putBoolean("write_sleep_beside_others", enabled).apply()
        settings.writeSleepBesideOthers.value = enabled
        state.update { HealthSettingsState.copy(it, false, false, false, enabled, 23) }
    }

    /** Reads notification access again (the page does so on resume, after the system screen). */
    fun refreshNotificationAccess() {
        state.update { HealthSettingsState.copy(it, false, notificationHelper.isAccessGranted, false, false, 29) }
    }

    /** Opens the system screen where notification access is given. */
    fun openNotificationAccess() {
        notificationHelper.start()
    }

    private companion object {
        fun versionOf(context: Context): String =
            context.packageManager.getPackageInfo(context.packageName, 0).versionName.orEmpty()
    }
}
