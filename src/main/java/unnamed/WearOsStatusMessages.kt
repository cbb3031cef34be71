/*
 * Maps each AppRunState to the string resource the Wear OS settings screen shows for it, using one
 * when in a companion function; the states come from WearOsStatusSync's status check.
 */
package unnamed

import tech.obdelix.openwatch.R

/** The message each status of the watch app shows on the Wear OS settings screen (moved from ViewUtils). */
class WearOsStatusMessages {
    companion object {
        fun getStatusMessageRes(state: AppRunState): Int {
            // The when is a returned expression with no else branch, so Kotlin requires it to
            // cover every state, and a new AppRunState will not compile until it gets a message
            // here.
            return when (state) {
                AppRunState.RUNNING -> R.string.settings_watch_wearos_app_running
                AppRunState.BLUETOOTH_OFF -> R.string.settings_watch_wearos_status_bluetooth_off
                AppRunState.PHONE_NOT_CONNECTED -> R.string.settings_watch_wearos_bt_not_paired
                AppRunState.PHONE_CONNECTED_NO_PONG -> R.string.settings_watch_wearos_app_no_answer
                AppRunState.NEW_TOKEN_PENDING -> R.string.settings_watch_wearos_status_pending
                AppRunState.REJECTED_WRONG_FINGERPRINT -> R.string.settings_watch_wearos_status_unauthorized_mismatch
                AppRunState.REJECTED_BLOCKED -> R.string.settings_watch_wearos_status_unauthorized_blocked
                AppRunState.REJECTED_UPDATE_WATCH -> R.string.settings_watch_wearos_status_update_watch
                AppRunState.REJECTED_UPDATE_PHONE -> R.string.settings_watch_wearos_status_update_phone
                AppRunState.DISCONNECTED_PROTOCOL -> R.string.settings_watch_wearos_status_protocol
            }
        }
    }
}
