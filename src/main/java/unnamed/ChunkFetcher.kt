/*
 * Sends the owner's id with a fixed index range through the given sender.
 */
package unnamed

class ChunkFetcher(private val owner: RequestHeader, private val startIndex: Int, private val endIndex: Int) {
    suspend fun invoke(scope: ChannelSender): Any? {
        return scope.send(owner.id, startIndex, endIndex)
    }
}
