package unnamed

import android.content.Context
import android.content.Intent
import android.provider.Settings
import androidx.core.app.NotificationManagerCompat

/**
 * The notification-access side of GarminNotificationViewModel: whether the app's notification
 * listener is allowed, and the system screen where the user allows it.
 */
class ServiceController(@JvmField val context: Context) {
    /** True while the system lists this app among the enabled notification listeners. */
    val isAccessGranted: Boolean
        get() = NotificationManagerCompat.getEnabledListenerPackages(context).contains(context.packageName)

    /** Opens the system's notification-access settings (the screen's "open access settings"). */
    fun start() {
        context.startActivity(
            Intent(Settings.ACTION_NOTIFICATION_LISTENER_SETTINGS).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK),
        )
    }

    /** Enabling without access sends the user to the screen where it is given. */
    fun onNotGranted() = start()
}
