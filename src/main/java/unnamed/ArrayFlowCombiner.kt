/*
 * Combines several flows into one stream of snapshots holding each flow's latest value. Each flow
 * is collected in its own child coroutine that sends indexed values into a shared channel. The
 * receiving loop writes those values into a slot array and passes the snapshot to collector once
 * every slot has been filled. A shared counter closes the channel when the last collector ends,
 * which ends the loop.
 */
package unnamed

import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

class ArrayFlowCombiner(
    private val context: FlowCollector<Any?>,
    val transform: () -> Array<Any?>?,
    val collector: suspend (FlowCollector<Any?>, Array<Any?>) -> Unit,
    val flows: Array<Flow<Any?>>
) {
    suspend fun invokeSuspend(coroutineScope: CoroutineScope) {
        val unset = bp4.u
        val size = flows.size
        if (size == 0) return
        val latestValues = arrayOfNulls<Any?>(size)
        latestValues.fill(unset, 0, size)
        val valueChannel = Channel<IndexedValue<Any?>>(size)
        val nullCount = AtomicInteger(size)

        for (index in 0 until size) {
            coroutineScope.launch {
                try {
                    flows[index].collect { value -> valueChannel.send(IndexedValue(index, value)) }
                } finally {
                    // Runs on completion, failure or cancellation, so the channel closes only
                    // after every flow's collector has ended.
                    if (nullCount.decrementAndGet() == 0) valueChannel.close()
                }
            }
        }

        val receivedInCycle = ByteArray(size)
        var nullCountInt = size
        var cycleNumber: Byte = 0

        while (true) {
            // A new number per pass makes marks left from earlier passes stop matching, with no
            // need to clear receivedInCycle.
            cycleNumber = (cycleNumber + 1).toByte()
            var completedResult = valueChannel.receiveCatching().getOrNull() ?: break
            // Drain what is already buffered until some flow delivers twice in this cycle.
            while (true) {
                val index = completedResult.index
                val existing = latestValues[index]
                latestValues[index] = completedResult.value
                if (existing === unset) nullCountInt--

                if (receivedInCycle[index] == cycleNumber) break
                // Example: with two flows and A0, B0, A1 buffered, one pass takes A0 and B0, then
                // A1 overwrites A0 and stops the drain, so one emission carries A1 and B0.
                receivedInCycle[index] = cycleNumber
                completedResult = valueChannel.tryReceive().getOrNull() ?: break
            }

            if (nullCountInt == 0) {
                // A null array means latestValues itself goes to collector and is reused by later
                // emissions; a returned array must be at least size long for copyInto.
                val result = transform()
                if (result == null) {
                    collector(context, latestValues)
                } else {
                    latestValues.copyInto(result)
                    collector(context, result)
                }
            }
        }
    }
}
