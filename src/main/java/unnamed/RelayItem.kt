package unnamed

/** Work queued on the notification relay until a link to the watch is open. */
sealed class RelayItem

/** Tell the watch about [notification] (new or changed). */
class Announce(@JvmField val notification: Notification2) : RelayItem()

/** Withdraw notification [id] from the watch. */
class Dismiss(@JvmField val id: Long) : RelayItem()

/** Nothing to send: only asks the relay to open a link. */
object ConnectRequest : RelayItem()
