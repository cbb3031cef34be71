/*
 * Encodes each payload with Utils.encodeCobs and sends it in consecutive slices of at most
 * chunkSize bytes; the mutex stops concurrent writes from interleaving their slices.
 */
package unnamed

import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlin.math.min

class ChunkedWriter(
    private val transport: Transport,
    private val scope: ValueCallback,
    private val encoder: ValueCallback,
) : ByteSink {
    private var chunkSize: Int = 20
    private val sequence = ChunkBuffer(23)
    private val lock = Mutex()

    // Sends the encoded payload in pieces of at most chunkSize bytes
    override suspend fun write(data: ByteArray) = lock.withLock {
        val encoded = Utils.encodeCobs(data)

        var bytesSent = 0
        while (bytesSent < encoded.size) {
            // The slice end is capped at the encoded size, e.g. 45 encoded bytes at size 20 go as
            // 0-20, 20-40, 40-45.
            val bytesToSend = min(encoded.size, bytesSent + chunkSize)
            transport.send(
                encoded.copyOfRange(
                    bytesSent,
                    bytesToSend
                )
            )
            bytesSent = bytesToSend
        }
    }

    override fun setChunkSize(newSize: Int) {
        // Clamping to 23..515 and then subtracting 3 keeps the size within 20..512, e.g. 100 gives
        // 97.
        val calculatedChunkSize = newSize.coerceIn(23, 515) - 3
        chunkSize = min(calculatedChunkSize, 512)
    }
}
