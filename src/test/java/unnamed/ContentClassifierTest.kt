/*
 * Checks ContentClassifier.evaluate, which sorts a NotificationFields into a NotificationCategory
 * using FilterSettings, the app's own package name ("own") and a last argument left at 0. It also
 * checks ContentClassifier.categoryCode, which maps an Android notification category to a TimeBase
 * ordinal. fields() varies only the package, ongoing flag, category and importance.
 */
package unnamed

import android.app.Notification
import org.junit.Assert.assertEquals
import org.junit.Test

class ContentClassifierTest {
    /**
     * Differs from allowList below only in its fourth and fifth arguments, so package filtering
     * here comes from the blocked set alone.
     */
    private val settings = FilterSettings(true, setOf("blocked.app"), true, false, emptySet(), true)

    private fun fields(pkg: String = "chat.app", ongoing: Boolean = false, category: String? = null, importance: Int = 3) =
        NotificationFields(pkg, "Title", "Body", ongoing, false, false, false, importance, category, 0, -1000, null, null)

    /** Ongoing notifications stay on the phone, except a ringing call; withdrawals always pass. */
    @Test
    fun ongoingRules() {
        // An ongoing notification in no special category is held back as ONGOING.
        assertEquals(NotificationCategory.ONGOING, ContentClassifier.evaluate(fields(ongoing = true), settings, "own", 0))
        // The call category lets an ongoing notification through.
        assertEquals(NotificationCategory.KEEP,
            ContentClassifier.evaluate(fields(ongoing = true, category = Notification.CATEGORY_CALL), settings, "own", 0))
        val lowOngoing = fields(ongoing = true, importance = 1)
        // A stripped copy of an ongoing, importance-1 notification is kept, so the ongoing rule
        // does not hold it back.
        assertEquals(NotificationCategory.KEEP,
            ContentClassifier.evaluate(NotificationFields.stripped(lowOngoing), settings, "own", 0))
    }

    /** Package rules come before content rules. */
    @Test
    fun packageRules() {
        // A notification from the app's own package is caught before any other rule.
        assertEquals(NotificationCategory.OWN_PACKAGE, ContentClassifier.evaluate(fields("own"), settings, "own", 0))
        assertEquals(NotificationCategory.BLOCKED, ContentClassifier.evaluate(fields("blocked.app"), settings, "own", 0))
        val allowList = FilterSettings(true, emptySet(), true, true, setOf("chat.app"), true)
        // With an allow list, a package outside it is NOT_ALLOWED while a listed one is kept.
        assertEquals(NotificationCategory.NOT_ALLOWED, ContentClassifier.evaluate(fields("other.app"), allowList, "own", 0))
        assertEquals(NotificationCategory.KEEP, ContentClassifier.evaluate(fields("chat.app"), allowList, "own", 0))
    }

    /** Categories map to the watch's category numbers, unknown ones to OTHER. */
    @Test
    fun categoryCodes() {
        assertEquals(TimeBase.SMS.ordinal, ContentClassifier.categoryCode(Notification.CATEGORY_MESSAGE))
        assertEquals(TimeBase.INCOMING_CALL.ordinal, ContentClassifier.categoryCode(Notification.CATEGORY_CALL))
        // No category at all also maps to OTHER.
        assertEquals(TimeBase.OTHER.ordinal, ContentClassifier.categoryCode(null))
    }
}
