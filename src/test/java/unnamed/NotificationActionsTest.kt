/*
 * Checks how notification actions map to the slots the watch can name. resolve gets a hand-built
 * list, while the extraction methods get a real Notification. In resolve, the custom action
 * answers CUSTOM_1, the one taking text answers REPLY and the answer-call one answers ACCEPT_CALL.
 * The notification carries two builder actions plus an answer intent in its extras, and
 * getAllActions counts that intent as a third.
 */
package unnamed

import android.app.Notification
import android.app.PendingIntent
import android.app.RemoteInput
import android.content.Intent
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class NotificationActionsTest {
    private val context = RuntimeEnvironment.getApplication()

    private fun broadcast(action: String) = PendingIntent.getBroadcast(
        context, action.hashCode(), Intent(action).setPackage(context.packageName), PendingIntent.FLAG_MUTABLE,
    )

    private fun notification(): Notification {
        val reply = Notification.Action.Builder(null, "Reply", broadcast("reply"))
            .addRemoteInput(RemoteInput.Builder("text").build()).build()
        return Notification.Builder(context, "c")
            .setSmallIcon(android.R.drawable.ic_dialog_info)
            .addAction(Notification.Action.Builder(null, "Archive", broadcast("archive")).build())
            .addAction(reply)
            .addExtras(android.os.Bundle().apply { putParcelable("android.answerIntent", broadcast("answer")) })
            .build()
    }

    /** The watch's action bytes name the slots the drain offered: custom, reply, call actions. */
    @Test
    fun actionBytesResolveToTheOfferedSlots() {
        val captured = listOf(
            NotificationAction(0, "Archive", false, true, CallAction.NONE),
            NotificationAction(1, "Reply", true, true, CallAction.NONE),
            NotificationAction(2, "Answer", false, true, CallAction.ANSWER_CALL),
            NotificationAction(3, "Later", false, false, CallAction.NONE),
        )
        assertEquals(0, NotificationActions.resolve(captured, ActionType.CUSTOM_1.id)!!.id)
        assertEquals(1, NotificationActions.resolve(captured, ActionType.REPLY.id)!!.id)
        assertEquals(2, NotificationActions.resolve(captured, ActionType.ACCEPT_CALL.id)!!.id)
        // the disabled action took no slot
        assertNull(NotificationActions.resolve(captured, ActionType.CUSTOM_2.id))
    }

    /** Call-style intents follow the primary actions, with metadata saying what they do. */
    @Test
    fun callIntentsFollowPrimaryActions() {
        val n = notification()
        val all = NotificationActions.getAllActions(n)
        // Archive, Reply and the answer intent make three; only the two builder actions are
        // primary.
        assertEquals(3, all.size)
        assertEquals(2, NotificationActions.getPrimaryActions(n).size)
        // The first metadata entry describes the answer intent, marked ANSWER_CALL.
        assertEquals(CallAction.ANSWER_CALL, NotificationActions.getActionMetadata(n)[0].action)
    }
}
