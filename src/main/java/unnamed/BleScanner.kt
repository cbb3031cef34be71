/*
 * Maintains a live list of nearby and bonded Bluetooth LE devices. startScan resets the device
 * map, starts a filtered LE scan, seeds the map with bonded LE or dual-mode devices, and asks
 * eligible dual-mode devices for an SDP UUID refresh through a broadcast receiver. onScanResult
 * adds or updates entries as scan results arrive. Every change ends in publishDevices, which
 * pushes a sorted snapshot to deviceState. stopScan undoes both the scan and the receiver, and
 * startScan calls it first, so at most one scan callback and one UUID receiver are held at a time.
 */
package unnamed

import android.annotation.SuppressLint
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothManager
import android.bluetooth.le.ScanFilter
import android.bluetooth.le.ScanResult
import android.content.Context
import android.content.IntentFilter
import android.os.Build
import android.os.Handler
import android.os.HandlerThread
import android.os.ParcelUuid
import android.util.Log
import java.util.Locale
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow

internal class BleScanner(
    val context: Context,
    private val filters: List<ScaleRule>,
    private val rules: List<RuleEntry>,
    private val scope: GarminSdkHandle,
    private val adapterProvider: BluetoothScanHelper,
    private val policy: AppDispatchers,
) {
    /**
     * Handler on a background looper thread that is started when the scanner is constructed.
     */
    @JvmField internal val handler = Handler(
        HandlerThread("OpenWatchBle").apply { start() }.looper,
    )

    private val bluetoothAdapter: BluetoothAdapter? =
        (context.getSystemService(Context.BLUETOOTH_SERVICE) as BluetoothManager).adapter

    /**
     * Keyed by upper-cased MAC address, so the bonded seeding and scan results for the same device
     * share one entry; the concurrent map keeps putIfAbsent and compute atomic per key.
     */
    @JvmField val devices = ConcurrentHashMap<String, DeviceEntry>()
    private val deviceFlow = MutableStateFlow<List<DeviceEntry>>(emptyList())
    val deviceState = deviceFlow.asStateFlow()

    /**
     * Non-null only while a scan started by startScan is running; stopScan needs this exact
     * instance to stop that scan.
     */
    private var scanCallback: ScanCallbackImpl? = null
    private var uuidReceiver: SystemEventReceiver? = null

    /**
     * Each call restarts from an empty published list, so observers briefly see no devices even
     * when the adapter is off and the method returns early.
     */
    @SuppressLint("MissingPermission")
    fun startScan(uuids: Iterable<UUID> = TargetUuids) {
        stopScan()
        devices.clear()
        publishDevices()
        val adapter = bluetoothAdapter ?: return
        if (!adapter.isEnabled) return
        val scanFilters = uuids.map { uuid ->
            ScanFilter.Builder().setServiceUuid(ParcelUuid(uuid)).build()
        }
        val callback = ScanCallbackImpl(this)
        scanCallback = callback
        // The scan itself goes through the adapterProvider's adapter rather than bluetoothAdapter,
        // so both are checked; the callback is dropped if either is missing or disabled.
        val scanner = adapterProvider.bluetoothAdapter
        if (scanner == null || !scanner.isEnabled) {
            scanCallback = null
            return
        }
        try {
            scanner.bluetoothLeScanner?.startScan(scanFilters, BluetoothScanHelper.SCAN_SETTINGS, callback)
        } catch (e: SecurityException) {
            Log.w("BleScanner", "BLE scan refused: ${e.message}")
            scanCallback = null
            return
        }
        // A SecurityException here only costs the bonded seeding; the scan already started keeps
        // running.
        val bondedSnapshot = try {
            adapter.bondedDevices
                ?.filter { it.type == BluetoothDevice.DEVICE_TYPE_LE || it.type == BluetoothDevice.DEVICE_TYPE_DUAL }
                ?: emptyList()
        } catch (e: SecurityException) {
            Log.w("BleSensorCoordinator", "Bonded devices refused: ${e.message}")
            emptyList()
        }
        for (device in bondedSnapshot) {
            val mac = device.address.uppercase(Locale.ROOT)
            val realMac = device.address.uppercase(Locale.ROOT)
            val name = device.name
            val cachedUuids = uuidSetOf(device.uuids)
            // putIfAbsent keeps any entry a scan result already stored for the same address.
            devices.putIfAbsent(
                mac,
                DeviceEntry(realMac, name, null, emptySet(), false, cachedUuids, emptySet()),
            )
        }
        publishDevices()

        // Dual-mode bonded devices that no rule classifies get their UUIDs refreshed over SDP
        val sdpCandidates = bondedSnapshot.filter { device ->
            device.type == BluetoothDevice.DEVICE_TYPE_DUAL &&
                device.bluetoothClass?.majorDeviceClass !in excludedMajorClasses &&
                devices[device.address.uppercase(Locale.ROOT)]?.classify() == DeviceClass.DEFAULT
        }
        // Returning here leaves no UUID receiver registered, because stopScan at the top already
        // unregistered the previous one.
        if (sdpCandidates.isEmpty()) return
        val prior = uuidReceiver
        if (prior != null) {
            try {
                context.unregisterReceiver(prior)
            } catch (t: Throwable) {
                // ignore
            }
        }
        val listener = SystemEventReceiver(this, 1)
        uuidReceiver = listener
        val filter = IntentFilter(BluetoothDevice.ACTION_UUID)
        // From Android 13 a context-registered receiver must declare an export flag; ACTION_UUID
        // is sent by the system Bluetooth stack, so it is exported.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            context.registerReceiver(listener, filter, null, null, Context.RECEIVER_EXPORTED)
        } else {
            @Suppress("UnspecifiedRegisterReceiverFlag")
            context.registerReceiver(listener, filter, null, null, 0)
        }
        // Registration comes before these requests so no ACTION_UUID reply can arrive unheard; a
        // refused request is logged and the loop moves on.
        for (candidate in sdpCandidates) {
            try {
                @Suppress("MissingPermission")
                candidate.fetchUuidsWithSdp()
            } catch (e: SecurityException) {
                Log.w("BleSensorCoordinator", "SDP refresh refused: ${e.message}")
            }
        }
    }

    fun onScanResult(result: ScanResult) {
        val device = result.device ?: return
        val mac = device.address.uppercase(Locale.ROOT)
        // A result with no scan record gives an empty UUID list, which leaves classicUuids empty
        // and resolvedSerial false.
        val serviceUuids = result.scanRecord?.serviceUuids?.map { it.uuid }.orEmpty()
        // Each advertised UUID as its string; the ServiceUuids table this once expanded them
        // through holds no values in the code.
        val classicUuids = serviceUuids
            .map { it.toString() }
            .toSet()
        val uuidStrings = serviceUuids.map { it.toString() }
        // The lambda ignores each filter, so this is true only when filters is non-empty and some
        // advertised UUID equals FilterServiceUuid.
        val resolvedSerial = filters.any { _ ->
            uuidStrings.any { uuid -> uuid == FilterServiceUuid.toString() }
        }
        val entry = ScanResultMerger(mac, device, result, classicUuids, resolvedSerial, serviceUuids)
        // compute builds the stored entry from the existing one, if any, and the new
        // ScanResultMerger in one atomic step for this address.
        @Suppress("UNCHECKED_CAST")
        devices.compute(mac, SwitchBiFunction(entry, 0) as java.util.function.BiFunction<String, DeviceEntry?, DeviceEntry?>)
        publishDevices()
    }

    /**
     * Rules are tried in list order and the first match wins; with no rules, or none matching, the
     * result is DeviceClass.DEFAULT.
     */
    fun DeviceEntry.classify(): DeviceClass {
        for (rule in rules) {
            when (rule.kind.toInt()) {
                // Filter-list rule: both checks use the normalized device name
                0 -> {
                    // For a kind-0 rule the alternate patterns are checked before the standard
                    // ones, so a name matching both is classed ALTERNATE.
                    val normalized = ScanFilterRule.normalize(name)
                    if (normalized != null && ScanFilterRule.alternatePatterns.any { it.matches(normalized) }) {
                        return DeviceClass(DeviceCategory.ALTERNATE, MatchSource.FILTER_LIST)
                    }
                    // A name that normalizes to null skips the rest of this rule and moves on to
                    // the next one.
                    val normalizedAgain = ScanFilterRule.normalize(name) ?: continue
                    if (ScanFilterRule.standardPatterns.any { it.matches(normalizedAgain) }) {
                        return DeviceClass(DeviceCategory.STANDARD, MatchSource.FILTER_LIST)
                    }
                }

                else -> {
                    // A blank or missing name can still match here through the service UUID check.
                    val trimmed = name?.trim()
                    val nameMatch = !trimmed.isNullOrEmpty() && NamePatternRule.patterns.any { it.matches(trimmed) }
                    val serviceMatch = serviceUuids.contains(ServiceUuidRule.uuid)
                    if (nameMatch || serviceMatch) {
                        return DeviceClass(DeviceCategory.STANDARD, MatchSource.SERVICE_RULE)
                    }
                }
            }
        }
        return DeviceClass.DEFAULT
    }

    /**
     * Only DeviceOperationException is turned into an empty set; any other failure propagates to
     * the caller.
     */
    suspend fun probe(address: String): Set<UUID> {
        return try {
            withDeviceOperation(scope, address, "probe") { fetchServiceUuids(address) }
        } catch (e: DeviceOperationException) {
            emptySet()
        }
    }

    fun publishDevices() {
        val snapshot = devices.values
            .sortedWith(DeviceComparator(DeviceSortKey(20), this))
        // The StateFlow emits only when the new sorted list differs from the current one.
        deviceFlow.value = snapshot
    }

    @SuppressLint("MissingPermission")
    fun stopScan() {
        // Without a stored callback nothing is stopped, so calling this before any scan is
        // harmless.
        scanCallback?.let { cb ->
            val scanner = adapterProvider.bluetoothAdapter
            scanner?.bluetoothLeScanner?.stopScan(cb)
        }
        scanCallback = null
        val cur = uuidReceiver
        if (cur != null) {
            // A receiver that was never registered, or was already removed, makes
            // unregisterReceiver throw; that failure is ignored so the reference is still cleared.
            try {
                context.unregisterReceiver(cur)
            } catch (t: Throwable) {
                // ignore
            }
        }
        uuidReceiver = null
    }
}
