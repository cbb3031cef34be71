package unnamed

import android.annotation.SuppressLint
import android.bluetooth.BluetoothManager
import android.bluetooth.le.ScanCallback
import android.bluetooth.le.ScanResult
import android.bluetooth.le.ScanSettings
import android.content.Context
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withTimeoutOrNull
import tech.obdelix.openwatch.devices.xiaomi.ScaleScanReceiver
import kotlin.coroutines.resume

/**
 * The add form's search for a scale (ScanStartTask runs it): a scan under the scale scan's own
 * filters (ScanFilterHolder's service-data patterns, as the background scan builds them) for 0xFE95
 * service data whose product id is a supported scale's (ProfileCodec.allowed, as ProfileFilter
 * checks it). The first one found becomes the form's scan target at step KEY; none within
 * [WINDOW_MS] (or no usable Bluetooth) marks the form "not found".
 */
object ScaleFinder {
    /** How long the search waits: the 45 s the app waits for a weigh-in once the scale is near (ScaleNotificationCoroutine case 5). */
    const val WINDOW_MS = 45_000L

    suspend fun start(model: AddScalesViewModel) {
        val found = find(model.scalesSource.context)
        var done = false
        while (!done) {
            val form = model.mutableState.value as FormState
            val next = if (found != null) {
                FormState.copy(form, null, false, false, AddStep.KEY, false, false, found, null, null, false, false, 0x787)
            } else {
                FormState.copy(form, null, false, false, null, false, true, null, null, null, false, false, 0x7CF)
            }
            done = model.mutableState.compareAndSet(form, next)
        }
    }

    /** The first supported scale heard within the window, or null. */
    @SuppressLint("MissingPermission")
    suspend fun find(context: Context): ScanTarget? {
        val scanner = context.getSystemService(BluetoothManager::class.java)?.adapter
            ?.takeIf { it.isEnabled }?.bluetoothLeScanner ?: return null
        return withTimeoutOrNull(WINDOW_MS) {
            suspendCancellableCoroutine { cont ->
                val callback = object : ScanCallback() {
                    override fun onScanResult(callbackType: Int, result: ScanResult) {
                        val data = result.scanRecord?.getServiceData(ScaleScanReceiver.SERVICE_DATA_UUID) ?: return
                        if (data.size < 5 || !ProfileCodec.allowed.contains(ProfileCodec.header(2, data))) return
                        runCatching { scanner.stopScan(this) }
                        if (cont.isActive) cont.resume(ScanTarget(result.scanRecord?.deviceName ?: result.device.name, result.device.address))
                    }

                    override fun onScanFailed(errorCode: Int) {
                        if (cont.isActive) cont.resume(null)
                    }
                }
                @Suppress("UNCHECKED_CAST")
                val filters = BluetoothScanHelper.buildScanFilters(null, ScanFilterHolder.filters) as List<android.bluetooth.le.ScanFilter>
                try {
                    scanner.startScan(filters, ScanSettings.Builder().setScanMode(ScanSettings.SCAN_MODE_LOW_LATENCY).build(), callback)
                } catch (e: SecurityException) {
                    cont.resume(null)
                    return@suspendCancellableCoroutine
                }
                cont.invokeOnCancellation { runCatching { scanner.stopScan(callback) } }
            }
        }
    }
}
