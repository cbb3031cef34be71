package tech.obdelix.openwatch.devices.xiaomi

import android.bluetooth.le.BluetoothLeScanner
import android.bluetooth.le.ScanResult
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.ParcelUuid
import android.util.Log
import dagger.hilt.android.EntryPointAccessors
import kotlinx.coroutines.launch
import unnamed.ProfileRecord
import unnamed.ScaleEntryPoint

/**
 * Receives the results of the scale's PendingIntent scan and hands the 0xFE95 service data of
 * each advertisement to ProfileFilter.processProfiles. Not exported: only the system's scan
 * delivery through the app's own PendingIntent reaches it.
 */
class ScaleScanReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        val error = intent.getIntExtra(BluetoothLeScanner.EXTRA_ERROR_CODE, 0)
        if (error != 0) {
            Log.w(TAG, "Background scan failed: $error")
            return
        }
        val records = recordsOf(intent)
        if (records.isEmpty()) return
        val filter = EntryPointAccessors.fromApplication(context.applicationContext, ScaleEntryPoint::class.java).profileFilter()
        // Decoding and the Health Connect write outlive onReceive: keep the broadcast alive for it.
        val pending = goAsync()
        filter.dispatcher.launch {
            try {
                filter.processProfiles(records)
            } finally {
                pending.finish()
            }
        }
    }

    companion object {
        const val ACTION_SCAN_RESULT = "tech.obdelix.openwatch.action.SCALE_SCAN_RESULT"
        private const val TAG = "ScaleScanReceiver"

        @JvmField
        val SERVICE_DATA_UUID: ParcelUuid = ParcelUuid.fromString("0000fe95-0000-1000-8000-00805f9b34fb")

        /** The sender's address and service data of every result that carries 0xFE95 data. */
        @JvmStatic
        fun recordsOf(intent: Intent): ArrayList<ProfileRecord> {
            val results: List<ScanResult> =
                if (Build.VERSION.SDK_INT >= 33) {
                    intent.getParcelableArrayListExtra(BluetoothLeScanner.EXTRA_LIST_SCAN_RESULT, ScanResult::class.java)
                } else {
                    @Suppress("DEPRECATION")
                    intent.getParcelableArrayListExtra(BluetoothLeScanner.EXTRA_LIST_SCAN_RESULT)
                } ?: emptyList()
            val records = ArrayList<ProfileRecord>()
            for (result in results) {
                val data = result.scanRecord?.getServiceData(SERVICE_DATA_UUID) ?: continue
                records.add(ProfileRecord(result.device.address, data))
            }
            return records
        }
    }
}
