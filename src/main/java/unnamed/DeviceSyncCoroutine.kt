/*
 * Dispatches one sync call on kind, handing session, payload and listener to the owner's list
 * syncer or location job.
 */
package unnamed

class DeviceSyncCoroutine(
    private val kind: Byte,
    private val owner: DeviceSyncOwner,
    private val session: SyncRequest,
    private val listener: Function1,
    private val payload: Any?,
) {
    suspend fun invokeSuspend(): Any? {
        return when (kind.toInt()) {
            0 -> {
                val input = payload as List<*>
                owner.listSyncer.syncItems(session, input, listener)
            }
            else -> {
                // Every kind other than 0 lands here, and a payload that is not a SyncPayload
                // throws ClassCastException.
                val syncPayload = payload as SyncPayload
                owner.sendLocationJob.syncPayload(session, syncPayload, listener)
            }
        }
    }
}
