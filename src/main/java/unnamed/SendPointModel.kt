package unnamed

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

// Sending a point to a watch: the coordinates field's parse, the send path to the watch and the
// screen's view model.

/** What the coordinates field holds once read (WatchSendPointUiState.parsed). */
interface sg1

sealed class ParsedCoordinates : sg1

/** A latitude within +-90 and a longitude within +-180 degrees. */
data class ValidCoordinates(@JvmField val latitude: Double, @JvmField val longitude: Double) : ParsedCoordinates()

/** Text that is no coordinate pair, or one out of range: the screen refuses to send it. */
object InvalidCoordinates : ParsedCoordinates() {
    override fun toString() = "InvalidCoordinates"
}

/**
 * Reads "lat, lon" (comma or spaces between the two numbers) as coordinates; blank text gives
 * null (nothing entered yet).
 */
fun parseCoordinates(text: String): ParsedCoordinates? {
    if (text.isBlank()) return null
    val parts = text.trim().split(Regex("\\s*,\\s*|\\s+"))
    if (parts.size != 2) return InvalidCoordinates
    val lat = parts[0].toDoubleOrNull()
    val lon = parts[1].toDoubleOrNull()
    if (lat == null || lon == null || lat.isNaN() || lon.isNaN() || Math.abs(lat) > 90.0 || Math.abs(lon) > 180.0) return InvalidCoordinates
    return ValidCoordinates(lat, lon)
}

/** The point as the send path takes it: its label and WGS84 degrees. */
data class CoordinateText(@JvmField val name: String, @JvmField val latitude: Double, @JvmField val longitude: Double)

/** A send to a watch as the screens show it: the device, its stage while it runs, its outcome once done. */
data class PointSend(
    @JvmField val deviceId: String?,
    @JvmField val stage: SendStage?,
    @JvmField val running: Boolean,
    @JvmField val result: SendStatus?,
)

/**
 * Actions that put something on a stored watch through the Garmin sync coordinator's send:
 * [launchAction] runs one send for a device id in the app's scope and keeps its stage and outcome
 * in the flow it is given ([pointFlow] for points).
 */
class DeviceActions(
    @JvmField val devices: BleDeviceRepository,
    @JvmField val coordinator: GarminSyncCoordinator,
    @JvmField val scope: CoroutineScope,
) {
    @JvmField
    val pointFlow = MutableStateFlow(PointSend(null, null, false, null))

    /**
     * Sends with [block] to the stored device [deviceId]; a device the store does not hold ends
     * as [SendStatus.Failed] without a send.
     */
    fun launchAction(deviceId: String, flow: MutableStateFlow<PointSend>, block: PointSendTask) {
        flow.value = PointSend(deviceId, null, true, null)
        scope.launch {
            val device = (devices.devicesFlow.value as? List<*>).orEmpty().filterIsInstance<AccountItem>().firstOrNull { it.id == deviceId }
            val result = if (device == null) SendStatus.Failed else {
                try {
                    block.send(device) { stage -> flow.value = PointSend(deviceId, stage, true, null) }
                } catch (e: Exception) {
                    if (e is kotlinx.coroutines.CancellationException) throw e
                    SendStatus.Failed
                }
            }
            flow.value = PointSend(deviceId, null, false, result)
        }
    }
}

/**
 * One point's send: SendLocationJob writes the point file and hands it to a [DeviceClient] that
 * puts it on the watch through the coordinator's send (file type LOCATION).
 */
class PointSendTask(@JvmField val actions: DeviceActions, @JvmField val point: CoordinateText) {
    suspend fun send(device: AccountItem, onStage: (SendStage) -> Unit): SendStatus {
        val client = object : DeviceClient {
            override fun sendFile(account: Device?, type: DataType, bytes: ByteArray, options: TransferOptions?,
                                  continuation: kotlin.coroutines.Continuation<Any?>): Any? =
                (suspend { actions.coordinator.sendToWatch(account!!, PermissionPage.valueOf(type.name), bytes, onStage) as Any? })
                    .startCoroutineUninterceptedOrReturn(continuation)
        }
        val location = SavedLocation(point.name, point.latitude, point.longitude)
        return suspendCoroutineUninterceptedOrReturn { cont ->
            SendLocationJob(client, null).invoke(device, location, TransferOptions(), cont)
        } as SendStatus
    }
}

/** The form's text kept in the saved state (ActionHandler2 kind 9's keys). */
class SendPointDraft(@JvmField val deviceId: String?, @JvmField val name: String, @JvmField val coordinates: String)

/**
 * The send-a-point screen (the WatchSendPoint route): the Garmin watches to choose from, the name
 * and coordinates fields (filled from the route a shared link or text opened), the coordinates as
 * read, and the send's stage and outcome. Only valid coordinates are sent (SendPointAction).
 */
class WatchSendPointViewModel(
    @JvmField val savedStateHandle: SavedStateHandle,
    @JvmField val devices: BleDeviceRepository,
    @JvmField val actions: DeviceActions,
) : ViewModel() {
    private val draft: MutableStateFlow<SendPointDraft>
    private val sharedUnreadable: Boolean

    init {
        val route = AppHelpers.toNavArgsMap(savedStateHandle, WatchSendPoint::class) as WatchSendPoint
        val routeCoordinates = if (route.latitude != null && route.longitude != null) "${route.latitude}, ${route.longitude}" else ""
        sharedUnreadable = route.unreadable
        draft = MutableStateFlow(SendPointDraft(
            savedStateHandle.get<String>("send_point_device") ?: route.deviceId,
            savedStateHandle.get<String>("send_point_name") ?: route.name.orEmpty(),
            savedStateHandle.get<String>("send_point_coordinates") ?: routeCoordinates,
        ))
    }

    /** The state the screen shows; SendPointAction reads it through [holder]. */
    @JvmField
    val holder = StateHolderCell(combine(devices.devicesFlow, draft, actions.pointFlow) { stored, form, send ->
        val watches = (stored as? List<*>).orEmpty().filterIsInstance<AccountItem>().filter { DeviceVariant.GARMIN == it.variant }
        // With no choice made, the only watch (or the first) is the one sent to.
        val selected = form.deviceId?.takeIf { id -> watches.any { it.id == id } } ?: watches.firstOrNull()?.id
        val mine = send.deviceId == null || send.deviceId == selected
        WatchSendPointUiState(watches, selected, form.name, form.coordinates, parseCoordinates(form.coordinates), sharedUnreadable,
            if (mine) send.stage else null, mine && send.running, if (mine) send.result else null, send.result is RadioInUse)
    }.stateIn(viewModelScope, SharingStarted.Eagerly, WatchSendPointUiState(emptyList<Any>(), null, "", "", null, false, null, false, null, false)))

    val uiState: StateFlow<WatchSendPointUiState> get() = holder.flow

    fun selectDevice(id: String) = update(SendPointDraft(id, draft.value.name, draft.value.coordinates))

    fun setName(name: String) = update(SendPointDraft(draft.value.deviceId, name, draft.value.coordinates))

    fun setCoordinates(text: String) = update(SendPointDraft(draft.value.deviceId, draft.value.name, text))

    /** Sends the point when the coordinates are valid and no send runs (SendPointAction). */
    fun send() {
        SendPointAction(this).invoke()
    }

    private fun update(value: SendPointDraft) {
        draft.value = value
        // A finished send's outcome is cleared by any edit.
        val send = actions.pointFlow.value
        if (!send.running) actions.pointFlow.value = PointSend(null, null, false, null)
        savedStateHandle["send_point_device"] = value.deviceId
        savedStateHandle["send_point_name"] = value.name
        savedStateHandle["send_point_coordinates"] = value.coordinates
    }
}

/** A state flow under the name the actions read it by (holder.flow). */
class StateHolderCell<T>(@JvmField val flow: StateFlow<T>)
