package unnamed

import android.annotation.SuppressLint
import android.bluetooth.BluetoothManager
import android.bluetooth.le.ScanCallback
import android.bluetooth.le.ScanResult
import android.bluetooth.le.ScanSettings
import android.content.Context
import android.os.ParcelUuid
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withTimeoutOrNull
import kotlin.coroutines.resume

/** How [ScaleFinder.findDevice] matches an advertisement: by the service data under its UUID. */
enum class ScanMode {
    SERVICE,
}

/**
 * The scale tracker's scanner (SyncStatusTracker.scanner), for the add form's search
 * (StateFlowCollectLambda kind 1): a scan under the scale scan's own filters (ScanFilterHolder's
 * service-data patterns, as the background scan builds them) for service data whose product id is
 * a supported scale's (ProfileCodec.allowed, as ProfileFilter checks it). The first one found is
 * the form's scan target; none within [WINDOW_MS] (or no usable Bluetooth) gives null.
 */
class ScaleFinder(private val context: Context) {
    companion object {
        /** How long the search waits: the 45 s the app waits for a weigh-in once the scale is near (ScaleNotificationCoroutine case 5). */
        const val WINDOW_MS = 45_000L
    }

    /** The first supported scale heard within the window, or null. */
    @SuppressLint("MissingPermission")
    suspend fun findDevice(serviceUuid: String, mode: ScanMode): ScanTarget? {
        val scanner = context.getSystemService(BluetoothManager::class.java)?.adapter
            ?.takeIf { it.isEnabled }?.bluetoothLeScanner ?: return null
        return withTimeoutOrNull(WINDOW_MS) {
            suspendCancellableCoroutine { cont ->
                val callback = object : ScanCallback() {
                    override fun onScanResult(callbackType: Int, result: ScanResult) {
                        val data = when (mode) {
                            ScanMode.SERVICE -> result.scanRecord?.getServiceData(ParcelUuid.fromString(serviceUuid))
                        } ?: return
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
