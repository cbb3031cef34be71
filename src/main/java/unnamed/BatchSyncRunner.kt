/*
 * Walks the steps in order and asks the writer to insert or remove at each step's position in the
 * session. The position advances once per step of any kind, and ordinal 0 applies nothing.
 */
package unnamed

class BatchSyncRunner(
    private val allSteps: Array<ListChangeType>,
    private val targetWriter: SyncWriter,
    private val targetSession: SyncSession,
) {
    suspend fun run() {
        val count = allSteps.size
        var offset = 0
        for (i in 0 until count) {
            var plist = allSteps[i]
            // The position is read before the increment, so the first step uses position 0, the
            // second uses 1, and so on.
            var o = offset
            offset++
            when (plist.ordinal) {
                0 -> {}
                1 -> {
                    targetWriter.applyInsert(targetSession, o)
                }
                2 -> {
                    targetWriter.applyRemove(targetSession, o)
                }
                else -> throw NoWhenBranchMatchedException()
            }
        }
    }
}
