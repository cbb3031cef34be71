package unnamed

import kotlin.coroutines.Continuation

/**
 * ScalesViewModel's combine step: the stored devices, the sync gate's state, the device's
 * auto-sync interval and the screen's own state make the watch device screen's state.
 */
class ScalesUiStateMapper(
    private val viewModel: ScalesViewModel,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (Any?, Any?, Any?, Any?) -> Any? {
    override suspend fun invoke(devices: Any?, gate: Any?, interval: Any?, local: Any?): Any? {
        val id = viewModel.deviceName
        val watch = DeviceRoute.find(devices, id)
        val driver = watch?.let { viewModel.deviceResolver.suppliers[it.variant.code] }
        val own = local as ScalesUiState
        val gateState = gate as GateState
        return ScalesUiState(
            watch, driver, if (watch != null) driver?.supportedFeatures(watch) else null, gateState.errors[id],
            gateState.isRunning(id), devices != null, interval as SyncInterval?, own.backgroundAccess,
            own.healthConnectAvailable, own.permissionRequest,
        )
    }
}
