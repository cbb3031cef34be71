// Stands in for a Xiaomi body-composition scale: it seals each weigh-in with its bind key into 0xFE95 service
// data (the frame ProfileFilter decodes) and broadcasts it to the app's running scans through Robolectric's LE scanner shadow.
package unnamed

import android.bluetooth.BluetoothManager
import android.bluetooth.le.BluetoothLeScanner
import android.bluetooth.le.ScanRecord
import android.bluetooth.le.ScanResult
import android.bluetooth.le.ScanSettings
import android.content.Context
import android.content.Intent
import android.os.SystemClock
import java.time.Instant
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec
import org.robolectric.Shadows.shadowOf

class XiaomiScaleStandIn(
    private val context: Context,
    val address: String,
    val bindKey: ByteArray,
    private val productId: Int = ProfileCodec.allowed.first(),
) {
    /** One weigh-in as the scale measures it; null readings are sent as "none". */
    data class WeighIn(
        val profile: Int,
        val weightKg: Double?,
        val heartRate: Int?,
        val impedanceOhm: Double?,
        val time: Instant,
    )

    private var frameCounter = 0

    /**
     * Broadcasts [weighIn] sealed under [key] (the scale's own bind key unless another is given) to
     * every PendingIntent scan whose filters accept it; returns how many scans it reached.
     */
    fun advertise(weighIn: WeighIn, key: ByteArray = bindKey): Int {
        val adapter = context.getSystemService(BluetoothManager::class.java)!!.adapter
        val result = ScanResult(adapter.getRemoteDevice(address), ScanRecord.parseFromBytes(advertisement(serviceData(weighIn, key))), -60, SystemClock.elapsedRealtimeNanos())
        var reached = 0
        // A scan started again with the same PendingIntent is one scan to the system: each gets the result once.
        for (scan in ArrayList(shadowOf(adapter.bluetoothLeScanner).activeScans).distinctBy { it.pendingIntent() }) {
            val intent = scan.pendingIntent() ?: continue
            if (scan.scanFilters().isNotEmpty() && scan.scanFilters().none { it.matches(result) }) continue
            intent.send(context, 0, Intent()
                .putExtra(BluetoothLeScanner.EXTRA_CALLBACK_TYPE, ScanSettings.CALLBACK_TYPE_ALL_MATCHES)
                .putParcelableArrayListExtra(BluetoothLeScanner.EXTRA_LIST_SCAN_RESULT, arrayListOf(result)))
            reached++
        }
        return reached
    }

    /**
     * The 0xFE95 service data: frame control (version 5, MAC 0x10, object 0x40, encrypted 0x08),
     * product id, frame counter, reversed MAC, the sealed object 0x6E16, 3 extended-counter bytes
     * and the 4-byte MIC.
     */
    fun serviceData(weighIn: WeighIn, key: ByteArray = bindKey): ByteArray {
        frameCounter = (frameCounter + 1) and 0xFF
        val mac = address.split(':').reversed().map { it.toInt(16).toByte() }.toByteArray()
        val header = le16(0x5958) + le16(productId) + byteArrayOf(frameCounter.toByte())
        val weight = weighIn.weightKg?.let { Math.round(it * 10).toLong() } ?: 2047L
        val heartRate = weighIn.heartRate?.let { it - 50L } ?: 0L
        val impedance = weighIn.impedanceOhm?.let { Math.round(it * 10).toLong() } ?: 0L
        val packed = weight or (heartRate shl 11) or (impedance shl 18)
        val plain = le16(0x6E16) + byteArrayOf(9, weighIn.profile.toByte()) + le32(packed) + le32(weighIn.time.epochSecond)
        val extCounter = byteArrayOf(frameCounter.toByte(), 0, 0)
        val (sealed, mic) = seal(key, mac + header.copyOfRange(2, 5) + extCounter, plain)
        return header + mac + sealed + extCounter + mic
    }

    private companion object {
        fun le16(value: Int) = byteArrayOf(value.toByte(), (value ushr 8).toByte())

        fun le32(value: Long) = ByteArray(4) { (value ushr (8 * it)).toByte() }

        /** The raw advertisement: a flags structure and the 0xFE95 service-data structure. */
        fun advertisement(data: ByteArray) =
            byteArrayOf(2, 1, 6, (data.size + 3).toByte(), 0x16, 0x95.toByte(), 0xFE.toByte()) + data

        /**
         * AES-CCM (RFC 3610) with a 12-byte nonce, a 4-byte MIC and ProfileCodec.prefix as the
         * associated data: CBC-MAC over B0, the associated data and the plain text, then CTR from
         * counter 0 (the MIC) and 1 (the text). Returns the cipher text and the MIC.
         */
        fun seal(key: ByteArray, nonce: ByteArray, plain: ByteArray): Pair<ByteArray, ByteArray> {
            val spec = SecretKeySpec(key, "AES")
            fun pad(bytes: ByteArray) = bytes.copyOf((bytes.size + 15) / 16 * 16)
            val aad = ProfileCodec.prefix
            val b0 = byteArrayOf(0x4A) + nonce + byteArrayOf(0, 0, plain.size.toByte())
            val macInput = b0 + pad(le16(aad.size).reversedArray() + aad) + pad(plain)
            val cbc = Cipher.getInstance("AES/CBC/NoPadding").apply { init(Cipher.ENCRYPT_MODE, spec, IvParameterSpec(ByteArray(16))) }
            val mac = cbc.doFinal(macInput).copyOfRange(macInput.size - 16, macInput.size)
            val ctr = Cipher.getInstance("AES/CTR/NoPadding").apply { init(Cipher.ENCRYPT_MODE, spec, IvParameterSpec(byteArrayOf(2) + nonce + byteArrayOf(0, 0, 0))) }
            val out = ctr.doFinal(mac + plain)
            return out.copyOfRange(16, out.size) to out.copyOf(4)
        }
    }
}
