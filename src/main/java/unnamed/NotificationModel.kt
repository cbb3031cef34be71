package unnamed

import java.time.LocalDateTime

// The notification as the watch sees it (5033 updates, 5034 attribute requests and actions).

/** Flag bits of an action offered to the watch; the bit written is `1 shl ordinal`. */
enum class ActionFlag { FOREGROUND, BACKGROUND, DESTRUCTIVE }

/**
 * Kinds of action offered to the watch with a notification. [id] is the byte written in the
 * ACTIONS attribute and the one the watch sends back when the action is chosen.
 */
enum class ActionType(@JvmField val id: Int, @JvmField val flag: ActionFlag?) {
    CUSTOM_1(1, ActionFlag.BACKGROUND),
    CUSTOM_2(2, ActionFlag.BACKGROUND),
    CUSTOM_3(3, ActionFlag.BACKGROUND),
    CUSTOM_4(4, ActionFlag.BACKGROUND),
    CUSTOM_5(5, ActionFlag.BACKGROUND),
    REPLY(95, ActionFlag.BACKGROUND),
    ACCEPT_CALL(96, ActionFlag.FOREGROUND),
    REJECT_CALL(97, ActionFlag.DESTRUCTIVE),
    DISMISS(98, ActionFlag.DESTRUCTIVE);

    companion object {
        /** The five slots ordinary phone actions take, in action order. */
        @JvmField
        val CUSTOM_SLOTS: List<ActionType> = listOf(CUSTOM_1, CUSTOM_2, CUSTOM_3, CUSTOM_4, CUSTOM_5)
    }
}

/**
 * One action offered to the watch: its [type], the [label] shown, [id] = index of the phone
 * notification's action it fires (-1 for dismiss, which maps to no action) and whether it takes
 * a text [reply].
 */
class ActionEntry(
    @JvmField val type: ActionType,
    @JvmField val label: String,
    @JvmField val id: Int,
    @JvmField val reply: Boolean,
)

/**
 * Attributes the phone writes in answer to an attribute request (ordinal = position in the
 * writer's table, [id] = the byte on the wire). The watch names them with [SensorField] codes.
 */
enum class NotificationAttribute(@JvmField val id: Int) {
    APP_IDENTIFIER(0),
    TITLE(1),
    SUBTITLE(2),
    MESSAGE(3),
    MESSAGE_SIZE(4),
    DATE(5),
    POSITIVE_ACTION_LABEL(6),
    NEGATIVE_ACTION_LABEL(7),
    PHONE_NUMBER(126),
    ACTIONS(127)
}

/** A notification as announced to the watch and described in its attributes. */
open class Notification2(
    @JvmField val id: Long,
    @JvmField val appIdentifier: String,
    @JvmField val title: String,
    @JvmField val subtitle: String,
    @JvmField val message: String,
    @JvmField val category: TimeBase,
    @JvmField val date: LocalDateTime,
    @JvmField val actions: List<ActionEntry>,
) {
    /** The category under the name the announcer counts by. */
    val type: TimeBase get() = category

    /** The offered action the watch names by its action byte, or null. */
    fun actionFor(actionId: Int): ActionEntry? = actions.firstOrNull { it.type.id == actionId }
}

/**
 * A phone notification turned into a watch notification: the body the watch shows is [body]
 * (big text, else text, else title); [appIdentifier] is the posting package.
 */
class WatchNotification(
    id: Long,
    title: String?,
    @JvmField val text: String?,
    body: String?,
    subText: String,
    appIdentifier: String,
    category: TimeBase,
    time: LocalDateTime,
    actions: List<ActionEntry>,
) : Notification2(id, appIdentifier, title ?: "", subText, body ?: "", category, time, actions)

/** The notifications the watch was told about, oldest first (what its counts and lookups see). */
class NotificationQueue : java.util.ArrayDeque<Notification2>()
