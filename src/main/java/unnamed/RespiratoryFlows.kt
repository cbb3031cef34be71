package unnamed

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.map

// The Wear OS device screen's flows and jobs (RespiratoryViewModel), under the names and kinds
// the view model builds them by; each kind is the one the view model uses.

/** Kind 1: the repository's device list mapped to the screen's device (the one whose id is the route's). */
class fj4(
    devices: Flow<*>,
    viewModel: RespiratoryViewModel,
    @JvmField val kind: Byte,
) : Flow<Any?> by devices.map({ viewModel.resolveSelection(it as List<*>?) })

/**
 * Kind 2: the watch's live heart rate (beats per minute) while the screen's device is a Wear OS
 * watch that is switched on, from the link's live stream (LinkRepository); null without one, or
 * once the stream failed. A changed device (its label or on/off state) restarts the stream.
 */
class id1(
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    private val viewModel: RespiratoryViewModel,
    @JvmField val kind: Byte,
) : suspend (FlowCollector<Any?>, Any?) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Any?>, value: Any?) {
        val device = value as AccountItem?
        if (device == null || !device.active || !device.isDefaultPair()) {
            collector.emit(null)
            return
        }
        val repository = viewModel.linkRepository
        val live = callbackFlow<Any?> {
            val observation = repository.startObserving(device.address, device.name ?: device.model, this)
            awaitClose { repository.stopObserving(observation) }
        }
        collector.emitAll(live.catch { emit(null) })
    }
}

/**
 * Kind 5: keeps the screen's record in step with the watch app's status entries
 * (WatchPreferences.linkState, written by the status check), for as long as the view model lives.
 */
class z34(
    private val viewModel: RespiratoryViewModel,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    @JvmField val kind: Byte,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.preferences.linkState.collect(WatchStatusCollector(viewModel))
    }
}
