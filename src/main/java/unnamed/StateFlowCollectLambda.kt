package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update

class StateFlowCollectLambda(private val scope: AddScalesViewModel, private val kind: Byte) :
    suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Kind 0 keeps collecting state. Any other kind runs one scan for a device advertising
        // this service.
        if (kind == 0.toByte()) {
            AddFormSaver(this.scope, null).invoke(scope)
        } else {
            val device = this.scope.scalesRepo.scanner.findDevice(
                "0000fe95-0000-1000-8000-00805f9b34fb",
                ScanMode.SERVICE
            )
            // A single scan result decides the step. A found device moves on to KEY, and a miss
            // stays on FIND with notFound set. Scanning is cleared either way.
            this.scope.state.update { current ->
                current.copy(
                    step = if (device != null) PairingStep.KEY else PairingStep.FIND,
                    isScanning = false,
                    notFound = device == null,
                    device = device,
                    // Prefer the device's name, fall back to its address
                    deviceName = if (device == null) current.deviceName else device.name ?: device.address,
                )
            }
        }
    }
}
