package unnamed

import android.content.SharedPreferences
import android.service.notification.StatusBarNotification
import kotlinx.coroutines.CoroutineScope
import java.util.concurrent.ConcurrentHashMap

// What the notification listener captures and hands to the watch side.

/**
 * An action of a phone notification: [id] is its index among the notification's flattened
 * actions, [allowsReply] whether it takes remote input, [enabled] whether it can be fired from
 * the background, [kind] whether it answers or declines a call.
 */
class NotificationAction(
    @JvmField val id: Int,
    @JvmField val label: String,
    @JvmField val allowsReply: Boolean,
    @JvmField val enabled: Boolean,
    @JvmField val kind: CallAction,
)

/** A captured phone notification, queued for the watch. */
class NotificationRecord(
    @JvmField val id: Long,
    @JvmField val packageName: String,
    @JvmField val appName: String?,
    @JvmField val title: String?,
    @JvmField val subText: String?,
    @JvmField val body: String?,
    @JvmField val postedAt: Long,
    @JvmField val categoryCode: Int,
    /** Removed, or a call no longer ringing: the watch copy is withdrawn. */
    @JvmField val dismissed: Boolean,
    @JvmField val actions: List<NotificationAction>,
    @JvmField val clearable: Boolean,
)

/**
 * Shared between the listener and the watch side: the posted notifications still active (by
 * record id, for firing their actions) and the records not yet delivered (at most 20, oldest
 * first). Both are guarded by [shared].
 */
class NotificationStore private constructor() {

    /** Keeps [sbn] as the active notification of record [id]. */
    fun put(id: Long, sbn: StatusBarNotification) {
        synchronized(this) { activeNotifications[id] = sbn }
    }

    /** The active notification of record [id], or null. */
    fun get(id: Long): StatusBarNotification? = synchronized(this) { activeNotifications[id] }

    companion object {
        @JvmField
        val shared = NotificationStore()

        @JvmField
        val activeNotifications: MutableMap<Long, StatusBarNotification> = ConcurrentHashMap()

        @JvmField
        val recent = RecordDeque()
    }
}

/** The listener's notification settings. */
class SettingsReader(@JvmField val prefs: SharedPreferences) {
    /** Packages whose notifications are never forwarded. */
    fun blockedApps(): Set<String> = prefs.getStringSet("garmin_notifications_blocked_packages", null) ?: emptySet()

    /** Packages forwarded when only allowed apps are (written by the per-app toggle). */
    fun allowedChannels(): Set<String> = prefs.getStringSet("notifications_allowed_packages", null) ?: emptySet()
}

/**
 * The listener's way to the watch: the scope the drain runs on and the companion manager [M]
 * that holds the link and drains [NotificationStore.recent] into it.
 */
class GarminDeliverySink<M : Any>(
    @JvmField val scope: CoroutineScope,
    @JvmField val manager: M,
    private val connectedDeviceId: () -> String?,
) {
    /** The paired watch notifications go to, or null when none is. */
    fun getConnectedDeviceId(): String? = connectedDeviceId()
}
