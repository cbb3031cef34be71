/*
 * Runs one of seven operations when invoked, picked by kind, and casts receiver, first and second
 * to whatever that branch needs; a field of the wrong type throws ClassCastException. Kinds 1 and
 * 2 delete records by client record id, either through the platform manager or through the Health
 * Connect client. Kind 3 writes chosen records, and the rest pass a request to a flow, a runner or
 * a sync service.
 */
package unnamed

import android.health.connect.RecordIdFilter
import androidx.health.connect.client.records.Record
import java.time.Instant
import kotlin.reflect.KClass
import kotlinx.coroutines.suspendCancellableCoroutine

@Suppress("UNCHECKED_CAST")
class LoadedRecordsAction(
    private val receiver: Any?,
    private val first: Any?,
    private val second: Any?,
    private val kind: Byte,
) : suspend () -> Any? {
    override suspend fun invoke(): Any? {
        val receiver = receiver
        val first = first
        val second = second
        // Any kind outside 0 to 5 takes the else branch, which expects a WearOsHealthSync, a
        // SyncRequest and an Instant.
        return when (kind.toInt()) {
            5 -> {
                val service = (receiver as HealthSummaryLoader).service
                val request = first as SyncRequest
                service.runHealthConnectSync(request.userId, request.deviceId, second as ArrayList<*>)
            }
            0 -> (receiver as CustomFlow).run(first as SyncRequest, second as FlowState)
            3 -> {
                val writer = receiver as ChangeWriter
                val indices = first as ArrayList<*>
                val records = second as List<*>
                // Indices are positions in records, so indices [2, 0] over records [a, b, c] write
                // [c, a].
                writer.write(indices.map { records[(it as Number).toInt()] as Record })
                Unit
            }
            1 -> {
                val client = receiver as PlatformHealthClient
                val clientIds = first as List<*>
                val recordType = second as KClass<out Record>
                // The platform delete reports through a callback on client.executor, and the
                // coroutine stays suspended until ContinuationOutcomeReceiver resumes the
                // continuation.
                suspendCancellableCoroutine { continuation ->
                    val filters =
                        buildList {
                            for (id in clientIds) {
                                add(RecordIdFilter.fromClientRecordId(platformRecordClass(recordType), id as String))
                            }
                        }
                    client.manager.deleteRecords(filters, client.executor, ContinuationOutcomeReceiver(continuation))
                }
            }
            2 -> {
                val healthClient = (receiver as HealthConnectRepository).healthClient
                // The empty list leaves record ids out, so only the client ids in second select
                // what is deleted.
                healthClient.deleteRecords(first as KClass<out Record>, emptyList(), second as List<String>)
                Unit
            }
            4 -> (receiver as BlockRunner).run(first as RunMode, second as Function2<*, *, *>)
            else -> {
                val service = (receiver as WearOsHealthSync).service
                val request = first as SyncRequest
                service.execute(request.userId, request.deviceId, second as Instant)
            }
        }
    }
}
