/*
 * Suspend extension functions that switch live readings, a press-scale animation, a scale device
 * and one app's notification permission on or off. The relay and device toggles return early when
 * their link or handler is missing.
 */
package unnamed

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.AnimationVector1D
import androidx.core.content.edit
import kotlinx.coroutines.flow.update

suspend fun NotificationRelay.toggleLiveReadings(
    context: LiveReadingsConfig,
    enabled: Boolean,
) {
    val pendingLink = link
    // A missing or closed link makes the toggle a silent no-op.
    if (pendingLink == null || pendingLink.closed) return
    pendingLink.toggleLive(context, enabled)
}

suspend fun Animatable<Float, AnimationVector1D>.animateScale(
    pressed: Boolean,
    animationSpec: AnimationSpec<Float>,
) {
    // Pressed animates to full size and released shrinks to 80 percent.
    animateTo(if (pressed) 1f else .8f, animationSpec)
}

suspend fun ScalesController.toggleDevice(
    deviceId: DeviceId,
    enabled: Boolean,
) {
    // Unknown device ids are ignored.
    val device = handlers.handlerFor(deviceId) ?: return
    device.setEnabled(deviceId, enabled)
}

@Suppress("unused")
suspend fun NotificationSettings.updateBlockedPackages(
    packageName: String,
    enabled: Boolean,
) {
    preferences.run {
        // In allow-only mode, enabling adds the package to the allowed set; otherwise disabling
        // adds it to the blocked set, so enabled has opposite set effects per mode.
        if (prefs.getBoolean("notifications_only_allowed", false)) {
            allowedPackages().run { if (enabled) plus(packageName) else minus(packageName) }.let {
                prefs.edit { putStringSet("notifications_allowed_packages", it) }
            }
        } else {
            blockedPackages().toMutableSet().apply {
                if (!enabled) add(packageName)
                else remove(packageName)
            }.let {
                prefs.edit {
                    putStringSet("garmin_notifications_blocked_packages", it)
                }
            }
        }
    }

    // Only the matching app row changes before reload refreshes the state.
    uiState.update { state -> state.copy(apps = state.apps.map {
        if (it.packageName != packageName) it
        else it.copy(enabled = enabled)
    }) }
    reload()
}
