package unnamed

import android.bluetooth.BluetoothGattService
import android.bluetooth.le.ScanCallback
import android.bluetooth.le.ScanResult
import android.util.Log
import java.util.UUID

/** Hands the system's scan results to [scanner]. */
internal class ScanCallbackImpl(private val scanner: BleScanner) : ScanCallback() {
    override fun onScanResult(callbackType: Int, result: ScanResult) {
        scanner.onScanResult(result)
    }

    override fun onBatchScanResults(results: MutableList<ScanResult>) {
        for (result in results) scanner.onScanResult(result)
    }

    override fun onScanFailed(errorCode: Int) {
        Log.w("BleScanner", "BLE scan failed: $errorCode")
    }
}

/** Devices a rule of [scanner] recognises come first; within each group [then] decides. */
internal class DeviceComparator(
    private val then: Comparator<DeviceEntry>,
    private val scanner: BleScanner,
) : Comparator<DeviceEntry> {
    override fun compare(a: DeviceEntry, b: DeviceEntry): Int {
        val ka = with(scanner) { a.classify() } != DeviceClass.DEFAULT
        val kb = with(scanner) { b.classify() } != DeviceClass.DEFAULT
        if (ka != kb) return if (ka) -1 else 1
        return then.compare(a, b)
    }
}

/**
 * Connects to [address] over GATT, discovers its services and returns their UUIDs; the link is
 * closed however it ends. A failure is a [DeviceOperationException] (the probe's empty result).
 */
internal suspend fun BleScanner.fetchServiceUuids(address: String): Set<UUID> {
    val client = BluetoothGattClient(
        context = context,
        deviceAddress = address,
        log = { message -> Log.d("BleScanner", message) },
        errorFactory = { message -> DeviceOperationException(message) },
        handler = { _, _ -> },
    )
    try {
        client.connect(client.getRemoteDevice())
        return client.discoverServices().mapTo(LinkedHashSet(), BluetoothGattService::getUuid)
    } finally {
        client.disconnect()
    }
}
