package unnamed

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn

/**
 * The Garmin alarms screen (DependencyProvider kind 10; ScreenHelpers.AlarmsScreen): the route's
 * watch, the alarm list being edited (LocalTime2, the watch alarm) and the send state. Each edit
 * marks the list unsent; the screen's send state shows the watch as busy while the request gate
 * runs a request for it.
 */
class AlarmViewModel(
    savedStateHandle: SavedStateHandle,
    @JvmField val devices: BleDeviceRepository,
    @JvmField val stateStore: DeviceStateStore,
    @JvmField val deviceServices: LocalDataExporter,
    @JvmField val requestGate: RequestGate,
) : ViewModel() {
    @JvmField
    val deviceId: String =
        DeviceRoute.idFrom(savedStateHandle)

    private val alarmList = MutableStateFlow<List<LocalTime2>>(emptyList())

    /** The alarms in the order the screen lists them. */
    @JvmField
    val alarms: StateFlow<List<LocalTime2>> = alarmList.asStateFlow()

    /** True once the list was edited and not sent since. */
    private val unsent = MutableStateFlow(false)

    @JvmField
    val stateFlow: StateFlow<SendState> =
        combine(devices.devicesFlow, requestGate.readOnlyState, unsent, alarmList) { stored, gate, edited, list ->
            val device = DeviceRoute.find(stored, deviceId)
            SendState(device, false, null, null, gate.isRunning(deviceId), edited, list)
        }.stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000L),
            SendState(null, false, null, null, false, false))

    /** Replaces the list (AlarmDeleteAction hands it the list less a deleted alarm). */
    fun updateAlarms(list: List<LocalTime2>) {
        alarmList.value = list.toList()
        unsent.value = true
    }

    /** Switches the alarm at [index] on or off; an index outside the list changes nothing. */
    fun setEnabled(index: Int, enabled: Boolean) {
        val list = alarmList.value
        if (index !in list.indices) return
        val a = list[index]
        updateAlarms(list.toMutableList().also {
            it[index] = LocalTime2(a.hour, a.minute, a.days, enabled, a.alertMode, a.flag, a.option)
        })
    }

    /** Saves [alarm] at [index], or adds it when [index] is null (a new alarm). */
    fun save(index: Int?, alarm: LocalTime2) {
        val list = alarmList.value.toMutableList()
        if (index != null && index in list.indices) list[index] = alarm else list.add(alarm)
        updateAlarms(list)
    }

    /** Removes the alarm at [index] and keeps the rest in order (AlarmDeleteAction, the page's delete). */
    fun delete(index: Int) {
        AlarmDeleteAction(1, this, AlarmViewModel::class.java, "delete", "delete(I)V", 0, 21).invoke(index)
    }
}
