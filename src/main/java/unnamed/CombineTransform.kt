package unnamed

import kotlin.coroutines.Continuation
import kotlinx.coroutines.flow.FlowCollector

/**
 * The transforms of combined flows (h9.u): each set of latest values becomes one emitted value.
 * Kind 4 (CombinedPairFlow): the two values through [pair], a suspend (a, b) -> value. Kind 0
 * (PermissionViewModel's FlowBuilder kind 7): the Garmin watch panel's state from its five
 * sources.
 */
class CombineTransform private constructor(
    private val pair: Function3<Any?, Any?, Any?, Any?>?,
    private val kind: Int,
) : suspend (FlowCollector<Any?>, Array<Any?>) -> Unit {
    constructor(pair: (Any?, Any?, Any?) -> Any?, completion: Continuation<*>?, kind: Int) : this(pair, kind)

    constructor(completion: Continuation<*>?) : this(null, 0)

    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(collector: FlowCollector<Any?>, values: Array<Any?>) {
        if (kind == 4) {
            collector.emit((pair as suspend (Any?, Any?) -> Any?)(values[0], values[1]))
        } else {
            collector.emit(panelState(values))
        }
    }

    /**
     * The panel: the watch's stored settings, its live heart rate, the find-watch state, the AGPS
     * store's state and the permission screen state. A permission counts as missing for a feature
     * that is turned on while the permission is not granted.
     */
    private fun panelState(values: Array<Any?>): GarminWatchPanelUiState {
        val settings = values[0] as MusicControlsState
        val heartRate = values[1] as Int?
        val find = values[2] as WatchFindUiState
        val agps = values[3] as Pair<*, *>
        val screen = values[4] as PermissionScreenState
        return GarminWatchPanelUiState(
            settings.capabilities,
            find,
            settings.stayConnected,
            settings.highMtu,
            settings.liveReadings,
            heartRate,
            settings.musicControls,
            settings.musicControls && !screen.flags.notificationAccess,
            screen.showMusicDisclosure,
            settings.calendarSync,
            settings.calendarSync && !screen.flags.calendar,
            settings.navigationOnWatch,
            settings.navigationOnWatch && !screen.flags.navigation,
            agps,
            screen.agpsMessage,
            screen.request,
        )
    }
}
