package unnamed

import android.app.Notification
import android.app.NotificationManager

/** The listener's notification settings, as the classifier reads them. */
class FilterSettings(
    @JvmField val enabled: Boolean,
    @JvmField val blockedPackages: Set<String>,
    @JvmField val hasWatch: Boolean,
    @JvmField val onlyAllowed: Boolean,
    @JvmField val allowedPackages: Set<String>,
    @JvmField val hideSensitiveContent: Boolean,
)

/** What the classifier looks at in a posted notification (importance/override -1000 = unknown). */
class NotificationFields(
    @JvmField val packageName: String,
    @JvmField val title: String?,
    @JvmField val text: String?,
    @JvmField val ongoing: Boolean,
    @JvmField val foregroundService: Boolean,
    @JvmField val groupSummary: Boolean,
    @JvmField val localOnly: Boolean,
    @JvmField val importance: Int,
    @JvmField val category: String?,
    @JvmField val visibility: Int,
    @JvmField val lockscreenVisibility: Int,
    @JvmField val publicTitle: String?,
    @JvmField val publicText: String?,
) {
    companion object {
        /**
         * The fields of a notification being withdrawn: its state flags and importance no longer
         * keep it from the watch, so the watch copy of anything it was sent is removed.
         */
        @JvmStatic
        fun stripped(fields: NotificationFields) = NotificationFields(
            fields.packageName, fields.title, fields.text, false, false, fields.groupSummary,
            fields.localOnly, UNKNOWN, fields.category, fields.visibility, fields.lockscreenVisibility,
            fields.publicTitle, fields.publicText,
        )

        const val UNKNOWN = -1000
    }
}

/** Decides which phone notifications go to the watch, and under which watch category. */
object ContentClassifier {
    /** The verdict for [fields]: KEEP, or the first reason it is not forwarded. */
    @JvmStatic
    fun evaluate(
        fields: NotificationFields,
        settings: FilterSettings,
        ownPackage: String,
        interruptionFilter: Int,
    ): NotificationCategory {
        val pkg = fields.packageName
        val isCall = fields.category == Notification.CATEGORY_CALL
        return when {
            !settings.enabled -> NotificationCategory.DISABLED
            !settings.hasWatch -> NotificationCategory.NO_WATCH
            pkg == ownPackage -> NotificationCategory.OWN_PACKAGE
            pkg in settings.blockedPackages -> NotificationCategory.BLOCKED
            settings.onlyAllowed && pkg !in settings.allowedPackages -> NotificationCategory.NOT_ALLOWED
            settings.hideSensitiveContent && (fields.visibility == Notification.VISIBILITY_SECRET ||
                fields.lockscreenVisibility == Notification.VISIBILITY_SECRET) -> NotificationCategory.SECRET
            // A ringing call is an ongoing notification too; it is what the watch most needs.
            (fields.ongoing || fields.foregroundService) && !isCall -> NotificationCategory.ONGOING
            fields.groupSummary -> NotificationCategory.GROUP_SUMMARY
            fields.localOnly -> NotificationCategory.LOCAL_ONLY
            fields.importance != NotificationFields.UNKNOWN &&
                fields.importance < NotificationManager.IMPORTANCE_DEFAULT -> NotificationCategory.LOW_IMPORTANCE
            fields.title.isNullOrBlank() && fields.text.isNullOrBlank() -> NotificationCategory.EMPTY
            !isCall && (interruptionFilter == NotificationManager.INTERRUPTION_FILTER_NONE ||
                interruptionFilter == NotificationManager.INTERRUPTION_FILTER_ALARMS) ->
                NotificationCategory.DO_NOT_DISTURB
            else -> NotificationCategory.KEEP
        }
    }

    /** The watch category ([TimeBase] ordinal) of an Android notification category. */
    @JvmStatic
    fun categoryCode(category: String?): Int = when (category) {
        Notification.CATEGORY_CALL -> TimeBase.INCOMING_CALL
        Notification.CATEGORY_MISSED_CALL -> TimeBase.MISSED_CALL
        Notification.CATEGORY_VOICEMAIL -> TimeBase.VOICEMAIL
        Notification.CATEGORY_SOCIAL -> TimeBase.SOCIAL
        Notification.CATEGORY_EVENT, Notification.CATEGORY_REMINDER, Notification.CATEGORY_ALARM -> TimeBase.SCHEDULE
        Notification.CATEGORY_EMAIL -> TimeBase.EMAIL
        Notification.CATEGORY_RECOMMENDATION -> TimeBase.NEWS
        Notification.CATEGORY_WORKOUT -> TimeBase.HEALTH_AND_FITNESS
        Notification.CATEGORY_LOCATION_SHARING, Notification.CATEGORY_NAVIGATION -> TimeBase.LOCATION
        Notification.CATEGORY_TRANSPORT -> TimeBase.ENTERTAINMENT
        Notification.CATEGORY_MESSAGE -> TimeBase.SMS
        else -> TimeBase.OTHER
    }.ordinal
}
