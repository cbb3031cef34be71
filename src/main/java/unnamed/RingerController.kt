package unnamed

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.media.AudioAttributes
import android.media.Ringtone
import android.media.RingtoneManager
import android.os.Build
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

/**
 * Rings the phone when the watch asks to find it (5039, with a duration in seconds), with a
 * notification whose Stop action broadcasts [ACTION_STOP] to the find-phone stop receiver. The
 * ringing ends on Stop, on the watch's cancel (5040) or when the duration runs out.
 */
class RingerController(private val context: Context, @JvmField val scope: CoroutineScope) {

    private val lock = Any()
    private var ringtone: Ringtone? = null
    private var timeout: Job? = null
    private val ringingState = MutableStateFlow(false)

    /** True while the phone rings. */
    val ringing: StateFlow<Boolean> get() = ringingState

    /** Starts ringing for [durationSeconds] (at least one second); a ring already going restarts. */
    fun ring(durationSeconds: Int) {
        synchronized(lock) {
            stopLocked()
            ringtone = startRingtone()
            postNotification()
            ringingState.value = true
            val millis = durationSeconds.coerceAtLeast(1) * 1000L
            timeout = scope.launch {
                delay(millis)
                stop()
            }
        }
    }

    /** Stops ringing and removes the notification; does nothing when not ringing. */
    fun stop() {
        synchronized(lock) { stopLocked() }
    }

    private fun stopLocked() {
        timeout?.cancel()
        timeout = null
        ringtone?.let { runCatching { it.stop() } }
        ringtone = null
        if (ringingState.value) {
            notificationManager().cancel(NOTIFICATION_ID)
            ringingState.value = false
        }
    }

    private fun startRingtone(): Ringtone? {
        val uri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_ALARM)
            ?: RingtoneManager.getDefaultUri(RingtoneManager.TYPE_RINGTONE)
            ?: return null
        return runCatching {
            RingtoneManager.getRingtone(context, uri)?.apply {
                // Alarm usage plays through silent mode, which is the point of finding the phone.
                audioAttributes = AudioAttributes.Builder().setUsage(AudioAttributes.USAGE_ALARM).build()
                if (Build.VERSION.SDK_INT >= 28) isLooping = true
                play()
            }
        }.getOrNull()
    }

    private fun notificationManager(): NotificationManager =
        context.getSystemService(NotificationManager::class.java)!!

    private fun postNotification() {
        val manager = notificationManager()
        if (Build.VERSION.SDK_INT >= 26) {
            manager.createNotificationChannel(
                NotificationChannel(CHANNEL_ID, "Find my phone", NotificationManager.IMPORTANCE_HIGH)
            )
        }
        val stop = PendingIntent.getBroadcast(
            context, 0, stopIntent(context),
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE,
        )
        val builder = if (Build.VERSION.SDK_INT >= 26) Notification.Builder(context, CHANNEL_ID)
        else @Suppress("DEPRECATION") Notification.Builder(context)
        val notification = builder
            .setSmallIcon(android.R.drawable.ic_lock_idle_alarm)
            .setContentTitle("Your watch is looking for this phone")
            .setCategory(Notification.CATEGORY_ALARM)
            .setOngoing(true)
            .setDeleteIntent(stop)
            .addAction(Notification.Action.Builder(null, "Stop", stop).build())
            .build()
        manager.notify(NOTIFICATION_ID, notification)
    }

    companion object {
        /** The action the stop receiver handles; sent to it by component. */
        const val ACTION_STOP = "tech.example.openwatch.GARMIN_FIND_PHONE_STOP"
        const val RECEIVER_CLASS = "tech.obdelix.openwatch.devices.garmin.GarminFindPhoneStopReceiver"
        const val CHANNEL_ID = "garmin_find_phone"
        const val NOTIFICATION_ID = 5039

        /** The explicit broadcast that stops the ringing (manifest receivers get no implicit ones). */
        @JvmStatic
        fun stopIntent(context: Context): Intent =
            Intent(ACTION_STOP).setClassName(context, RECEIVER_CLASS)
    }
}
