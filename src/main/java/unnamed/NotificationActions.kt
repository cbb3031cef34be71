package unnamed

import android.app.Notification
import android.app.PendingIntent
import android.app.RemoteInput
import android.content.Context
import android.content.Intent
import android.os.Bundle

/** One action of a phone notification as the listener flattens them. */
class NotificationActionSource(
    @JvmField val label: CharSequence?,
    @JvmField val intent: PendingIntent?,
    @JvmField val remoteInputs: Array<RemoteInput>?,
)

/** What an action past the notification's own ones does (the call-style answer/decline). */
class ActionMetadata(@JvmField val action: CallAction)

/**
 * A phone notification's actions: its own (primary) actions, then those a call-style notification
 * carries as answer/decline/hang-up intents in its extras, which have [ActionMetadata].
 */
object NotificationActions {
    private const val EXTRA_ANSWER_INTENT = "android.answerIntent"
    private const val EXTRA_DECLINE_INTENT = "android.declineIntent"
    private const val EXTRA_HANG_UP_INTENT = "android.hangUpIntent"

    @JvmStatic
    fun getPrimaryActions(notification: Notification): List<Notification.Action> =
        notification.actions?.toList() ?: emptyList()

    /** The call actions after the primary ones, in order: answer, then decline (or hang up). */
    private fun callActions(notification: Notification): List<Pair<NotificationActionSource, ActionMetadata>> {
        val extras = notification.extras ?: return emptyList()
        val out = ArrayList<Pair<NotificationActionSource, ActionMetadata>>()
        pendingIntent(extras, EXTRA_ANSWER_INTENT)?.let {
            out += NotificationActionSource("Answer", it, null) to ActionMetadata(CallAction.ANSWER_CALL)
        }
        (pendingIntent(extras, EXTRA_DECLINE_INTENT) ?: pendingIntent(extras, EXTRA_HANG_UP_INTENT))?.let {
            out += NotificationActionSource("Decline", it, null) to ActionMetadata(CallAction.DECLINE_CALL)
        }
        return out
    }

    @Suppress("DEPRECATION")
    private fun pendingIntent(extras: Bundle, key: String): PendingIntent? =
        runCatching { extras.getParcelable<PendingIntent>(key) }.getOrNull()

    /** Metadata of the actions after the primary ones (index 0 = first action past them). */
    @JvmStatic
    fun getActionMetadata(notification: Notification): List<ActionMetadata> =
        callActions(notification).map { it.second }

    /** Primary actions, then the call actions; an index into this list names an action. */
    @JvmStatic
    fun getAllActions(notification: Notification): ArrayList<NotificationActionSource> {
        val out = ArrayList<NotificationActionSource>()
        for (action in getPrimaryActions(notification)) {
            out += NotificationActionSource(action.title, action.actionIntent, action.remoteInputs)
        }
        callActions(notification).mapTo(out) { it.first }
        return out
    }

    /**
     * The captured action the watch's action byte [actionId] names, by the slots the watch was
     * offered: ACCEPT_CALL/REJECT_CALL for call actions, REPLY for the first action taking text,
     * then CUSTOM_1..5 in order; disabled actions take no slot.
     */
    @JvmStatic
    fun resolve(actions: List<NotificationAction>, actionId: Int): NotificationAction? {
        var replied = false
        var custom = 0
        for (action in actions) {
            if (!action.enabled) continue
            val type = when {
                action.kind == CallAction.ANSWER_CALL -> ActionType.ACCEPT_CALL
                action.kind == CallAction.DECLINE_CALL -> ActionType.REJECT_CALL
                action.allowsReply && !replied -> { replied = true; ActionType.REPLY }
                custom < ActionType.CUSTOM_SLOTS.size -> ActionType.CUSTOM_SLOTS[custom++]
                else -> null
            }
            if (type != null && type.id == actionId) return action
        }
        return null
    }

    /**
     * Fires action [index] of [notification]; with [reply] text and remote inputs the text goes
     * into every input. False when there is no such action or its intent is gone.
     */
    @JvmStatic
    fun fire(context: Context, notification: Notification, index: Int, reply: String?): Boolean {
        val source = getAllActions(notification).getOrNull(index) ?: return false
        val intent = source.intent ?: return false
        val inputs = source.remoteInputs
        return try {
            if (reply != null && !inputs.isNullOrEmpty()) {
                val results = Bundle().apply { inputs.forEach { putCharSequence(it.resultKey, reply) } }
                val fill = Intent()
                RemoteInput.addResultsToIntent(inputs, fill, results)
                intent.send(context, 0, fill)
            } else {
                intent.send()
            }
            true
        } catch (e: PendingIntent.CanceledException) {
            false
        }
    }
}

/** The watch chose action [actionId] (an [ActionType] id) of notification [notificationId], with an optional [text] reply. */
class GarminNotificationActionRequest(
    @JvmField val notificationId: Long,
    @JvmField val actionId: Int?,
    @JvmField val text: String?,
)
