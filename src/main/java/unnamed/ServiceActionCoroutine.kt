/*
 * Collects every event from the sender's channel into a ByteWriter built from pendingResult, mode
 * and requestCode, suspending until the flow completes.
 */
package unnamed

class ServiceActionCoroutine(
    private val channel: ChannelSender,
    private val pendingResult: PendingResult,
    private val mode: Byte,
    private val requestCode: Int?,
) {
    suspend fun invokeSuspend() {
        val events = channel.channel
        val collector = ByteWriter(pendingResult, mode, requestCode)
        events.collect(collector)
    }
}
