package unnamed

import android.annotation.SuppressLint
import android.app.PendingIntent
import android.companion.CompanionDeviceManager
import android.content.Context
import android.content.Intent
import android.content.IntentSender
import android.companion.AssociationInfo
import android.companion.AssociationRequest
import android.companion.BluetoothLeDeviceFilter
import android.bluetooth.le.ScanFilter
import android.os.Build
import kotlinx.coroutines.CompletableDeferred
import tech.obdelix.openwatch.devices.xiaomi.ScaleScanReceiver

/** One service-data filter of the background scan: [data] compared under [mask]. */
class ServiceDataPattern(@JvmField val data: ByteArray, @JvmField val mask: ByteArray)

/** The service-data filters of the scale's scan, one per accepted product id. */
object ScanFilterHolder {
    /**
     * Frame control with the object (0x40) and encryption (0x08) bits set, then the product id
     * (little-endian) at bytes 2..3.
     */
    @JvmField
    val filters: ArrayList<ServiceDataPattern> = ArrayList(
        ProfileCodec.allowed.sorted().map { id ->
            ServiceDataPattern(
                byteArrayOf(0x48, 0, id.toByte(), (id ushr 8).toByte()),
                byteArrayOf(0x48, 0, 0xFF.toByte(), 0xFF.toByte()),
            )
        }
    )
}

/** Where the background scan delivers its results: a broadcast to [ScaleScanReceiver]. */
class ScannerSettings(@JvmField val context: Context, @JvmField val helper: BluetoothScanHelper) {
    /** The same PendingIntent on every call, so a later stopScan finds the running scan. */
    fun createPendingIntent(): PendingIntent {
        val intent = Intent(context, ScaleScanReceiver::class.java).setAction(ScaleScanReceiver.ACTION_SCAN_RESULT)
        // Mutable: the system fills in the scan results.
        val flags = PendingIntent.FLAG_UPDATE_CURRENT or
            (if (Build.VERSION.SDK_INT >= 31) PendingIntent.FLAG_MUTABLE else 0)
        return PendingIntent.getBroadcast(context, REQUEST_CODE, intent, flags)
    }

    companion object {
        const val REQUEST_CODE = 0x5CA1E
    }
}

/**
 * The scale's companion-device association: while it exists and its presence is observed, the
 * system wakes the app when the scale comes into range.
 */
class DeviceFilter(private val context: Context) {
    private val manager: CompanionDeviceManager?
        get() = context.getSystemService(CompanionDeviceManager::class.java)

    @SuppressLint("MissingPermission")
    fun isTracked(address: String): Boolean {
        val manager = manager ?: return false
        return try {
            if (Build.VERSION.SDK_INT >= 33) {
                manager.myAssociations.any { it.deviceMacAddress?.toString().equals(address, ignoreCase = true) }
            } else {
                @Suppress("DEPRECATION")
                manager.associations.any { it.equals(address, ignoreCase = true) }
            }
        } catch (e: RuntimeException) {
            false
        }
    }

    /**
     * Associates the device at [address] with the app (the system asks the user to confirm) and
     * starts observing its presence, so the system wakes the app when it comes into range.
     * Returns whether the device is associated. Before Android 13 the confirmation's result goes
     * to an activity only: the request is shown and the present association is reported.
     */
    @SuppressLint("MissingPermission")
    suspend fun connect(address: String, type: ConnectionType): Boolean {
        if (isTracked(address)) return true
        val manager = manager ?: return false
        val filter = when (type) {
            ConnectionType.BLE -> BluetoothLeDeviceFilter.Builder()
                .setScanFilter(ScanFilter.Builder().setDeviceAddress(address.uppercase()).build())
                .build()
        }
        val request = AssociationRequest.Builder().addDeviceFilter(filter).setSingleDevice(true).build()
        val created = CompletableDeferred<Boolean>()
        val callback = object : CompanionDeviceManager.Callback() {
            override fun onDeviceFound(chooser: IntentSender) {
                launch(chooser)
                created.complete(false)
            }

            override fun onAssociationPending(chooser: IntentSender) = launch(chooser)

            override fun onAssociationCreated(info: AssociationInfo) {
                created.complete(true)
            }

            override fun onFailure(error: CharSequence?) {
                created.complete(false)
            }
        }
        try {
            if (Build.VERSION.SDK_INT >= 33) {
                manager.associate(request, context.mainExecutor, callback)
            } else {
                @Suppress("DEPRECATION")
                manager.associate(request, callback, null)
            }
        } catch (e: RuntimeException) {
            return false
        }
        if (!created.await() && !isTracked(address)) return false
        try {
            if (Build.VERSION.SDK_INT >= 31) {
                @Suppress("DEPRECATION")
                manager.startObservingDevicePresence(address)
            }
        } catch (e: Exception) {
            // Associated, but presence is not observed: the device still counts as associated.
        }
        return true
    }

    /** Shows the system's confirmation for an association request from outside an activity. */
    private fun launch(chooser: IntentSender) {
        try {
            context.startIntentSender(chooser, null, Intent.FLAG_ACTIVITY_NEW_TASK, Intent.FLAG_ACTIVITY_NEW_TASK, 0)
        } catch (e: Exception) {
            // Nothing to show it with: the request ends without an association.
        }
    }

    /** Stops observing the scale's presence and drops its association (best effort). */
    @SuppressLint("MissingPermission")
    fun untrack(address: String) {
        val manager = manager ?: return
        try {
            if (Build.VERSION.SDK_INT >= 31) {
                @Suppress("DEPRECATION")
                manager.stopObservingDevicePresence(address)
            }
            if (Build.VERSION.SDK_INT >= 33) {
                manager.myAssociations
                    .filter { it.deviceMacAddress?.toString().equals(address, ignoreCase = true) }
                    .forEach { manager.disassociate(it.id) }
            } else {
                @Suppress("DEPRECATION")
                manager.disassociate(address)
            }
        } catch (e: RuntimeException) {
            // Not associated, or the service refused: nothing left to undo.
        }
    }
}
