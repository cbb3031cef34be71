package unnamed

import android.Manifest
import android.bluetooth.BluetoothManager
import android.bluetooth.le.ScanRecord
import android.bluetooth.le.ScanResult
import android.bluetooth.le.ScanSettings
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowBluetoothLeScanner

/** Advertisements seen by the LE scanner become BleScanner's device list. */
@RunWith(RobolectricTestRunner::class)
class BleScanTest {
    private val context = RuntimeEnvironment.getApplication()
    private val adapter = context.getSystemService(BluetoothManager::class.java)!!.adapter

    // As ServiceProvider builds it (case 91).
    private val scanner = BleScanner(
        context, listOf(ScaleRule()), listOf(RuleEntry(0), RuleEntry(1)), GarminSdkHandle(), BluetoothScanHelper(context), AppDispatchers(),
    )

    /** An advertisement: flags, then the complete list of 16-bit service UUIDs (SIG assigned numbers). */
    private fun result(address: String, name: String?, uuid16: Int, rssi: Int): ScanResult {
        val device = adapter.getRemoteDevice(address)
        shadowOf(device).setName(name)
        val record = ScanRecord.parseFromBytes(byteArrayOf(2, 0x01, 0x06, 3, 0x03, uuid16.toByte(), (uuid16 shr 8).toByte()))
        return ScanResult(device, record, rssi, 0L)
    }

    @Test
    fun scanResultsAreListedStrongestFirst() {
        shadowOf(context).grantPermissions(Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT)
        shadowOf(adapter).setEnabled(true)
        scanner.startScan()
        // The scan runs without service filters (TargetUuids is empty), which Robolectric's
        // scanner matches to nothing: the results go to the registered callback as the stack sends them.
        val le = Shadow.extract<ShadowBluetoothLeScanner>(adapter.bluetoothLeScanner)
        for (callback in le.scanCallbacks) {
            callback.onScanResult(ScanSettings.CALLBACK_TYPE_ALL_MATCHES, result("AA:BB:CC:00:00:01", "HRM", 0x180D, -80))
            callback.onScanResult(ScanSettings.CALLBACK_TYPE_ALL_MATCHES, result("AA:BB:CC:00:00:02", null, 0x1808, -50))
        }

        val devices = scanner.deviceState.value
        assertEquals(listOf("AA:BB:CC:00:00:02", "AA:BB:CC:00:00:01"), devices.map { it.address })
        assertEquals(listOf(-50, -80), devices.map { it.rssi })
        assertEquals(listOf(null, "HRM"), devices.map { it.name })
        assertEquals(setOf("00001808-0000-1000-8000-00805f9b34fb"), devices[0].serviceUuids)
    }
}
