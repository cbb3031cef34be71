/*
 * Tracks in one state flow which devices are running a request, plus the last result and error per
 * device. tryAcquire checks the device and marks it running at the HANDSHAKE stage. execute runs
 * the executor, whose progress replaces that entry. updateAfter then clears the entry and records
 * the outcome.
 */
package unnamed

import java.util.Collections
import java.util.LinkedHashMap
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

class RequestGate(
    private val store: BleDeviceRepository,
    private val executor: InputInterceptor,
    @JvmField val scope: CoroutineScope,
    private val config: DeviceSync?,
) {
    /**
     * Every change goes through update, so concurrent callers retry against the latest snapshot
     * instead of overwriting each other.
     */
    @JvmField internal val state = MutableStateFlow(GateState())
    @JvmField val readOnlyState = state.asStateFlow()

    /** Marks [deviceId] as running if it is known, accepted by the executor and not already running; otherwise `null`. */
    fun tryAcquire(deviceId: String): AccountItem? {
        val item = store.devices().firstOrNull { it.id == deviceId } ?: return null
        if (!executor.accepts(item)) return null

        // The return null exits tryAcquire without changing state, and because update may rerun
        // the lambda, the running check is repeated on each fresh snapshot.
        state.update { current ->
            if (current.isRunning(deviceId)) return null
            val entry = Status(SyncStage.HANDSHAKE)
            // A new map is built rather than mutating the previous snapshot's map.
            val newPending = if (current.running.isEmpty()) Collections.singletonMap(deviceId, entry)
            else LinkedHashMap(current.running).also { it[deviceId] = entry }
            current.copy(
                running = newPending,
                errors = CapacityUtils.without(deviceId, current.errors)
            )
        }

        return item
    }

    /** Runs the request for [item], records its outcome, and returns it. */
    suspend fun execute(item: AccountItem, session: Session): ResultBase {
        val id = item.id
        val result = try {
            // Each progress callback replaces the device's running entry with the reported Status.
            executor.handle(item, session) { progress ->
                state.update { current -> current.copy(running = current.running + (id to progress as Status)) }
            } as ResultBase
        } catch (cancellation: CancellationException) {
            // Cancellation only removes the running entry before rethrowing; results and errors
            // keep their prior values.
            state.update { current ->
                current.copy(
                    running = CapacityUtils.without(id, current.running)
                )
            }
            throw cancellation
        } catch (error: Exception) {
            // Any other exception becomes a Failed result and is recorded like an executor
            // failure.
            Failed(UnknownResult(error))
        }
        updateAfter(id, session, result)
        return result
    }

    private fun updateAfter(id: String, session: Session, result: ResultBase) {
         state.update { current ->
          val nextCurrent = current.copy(
              running = CapacityUtils.without(id, current.running),
              errors = CapacityUtils.without(id, current.errors)
          )
          // Example: a foreground Failed with a partial sets results[id] to the partial and
          // errors[id] to the failure, while in BACKGROUND it only removes results[id].
          when (result) {
              is PartialResult -> {
                  val newE = if (nextCurrent.results.isEmpty()) {
                      java.util.Collections.singletonMap(id, result)
                  } else {
                      LinkedHashMap(nextCurrent.results).also { m -> m[id] = result }
                  }
                  nextCurrent.copy(
                      results = newE
                  )
              }
                          is Failed -> if (session == Session.BACKGROUND) nextCurrent.copy(
                      results = CapacityUtils.without(id, nextCurrent.results)
                  ) else {
                                                val bm = result.partial
                      val newE = if (bm != null) {
                           if (nextCurrent.results.isEmpty()) {
                              java.util.Collections.singletonMap(id, bm)
                          } else {
                              LinkedHashMap(nextCurrent.results).also { m -> m[id] = bm }
                          }
                      } else {
                          CapacityUtils.without(id, nextCurrent.results)
                      }

                      val newF = if (nextCurrent.errors.isEmpty()) {
                          java.util.Collections.singletonMap(id, result.failure)
                      } else {
                          LinkedHashMap(nextCurrent.errors).also { m -> m[id] = result.failure }
                      }

                                           nextCurrent.copy(
                          results = newE,
                          errors = newF
                      )
                  }
          }
      }
    }
}
