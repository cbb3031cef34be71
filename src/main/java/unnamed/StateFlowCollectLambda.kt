/*
 * Kind zero collects the view model's state into a ModelCollector. Any other kind scans for a
 * fixed service UUID and records the outcome in that state.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update

class StateFlowCollectLambda(private val scope: AddScalesViewModel, private val kind: Byte) :
    suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        if (kind == 0.toByte()) {
            this.scope.state.collect(ModelCollector(this.scope, 7))
        } else {
            val device = this.scope.scalesRepo.scanner.findDevice(
                "0000fe95-0000-1000-8000-00805f9b34fb",
                ScanMode.SERVICE
            )
            // If a device is found, the step becomes KEY and the device becomes the scan target.
            // If none is found, the step becomes FIND, notFound is set and displayInput is kept.
            // busy is cleared either way.
            this.scope.state.update { current ->
                current.copy(
                    step = if (device != null) AddStep.KEY else AddStep.FIND,
                    busy = false,
                    notFound = device == null,
                    scanTarget = device,
                    // Prefer the device's name, fall back to its address
                    displayInput = if (device == null) current.displayInput else device.name ?: device.address,
                )
            }
        }
    }
}
