// Stands in for standard BLE health sensors (a heart-rate strap, a glucose meter) on the air: GATT peripherals
// served through Robolectric's Bluetooth shadows, sending their own readings in the Bluetooth SIG formats.
package unnamed

import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothGatt
import android.bluetooth.BluetoothGattCallback
import android.bluetooth.BluetoothGattCharacteristic
import android.bluetooth.BluetoothGattDescriptor
import android.bluetooth.BluetoothGattService
import android.bluetooth.BluetoothProfile
import java.io.ByteArrayOutputStream
import java.time.LocalDateTime
import java.util.UUID
import kotlin.math.abs
import kotlin.math.pow
import kotlin.math.roundToLong
import org.robolectric.Shadows.shadowOf

/**
 * A GATT peripheral at [device]'s address: when the app dials it, it offers its services, answers
 * reads from its characteristics' values, and hears the app's CCCD and characteristic writes.
 */
abstract class GattPeripheralStandIn(val device: BluetoothDevice) {
    private val services = ArrayList<BluetoothGattService>()
    private var gatt: BluetoothGatt? = null
    private var app: BluetoothGattCallback? = null

    init {
        shadowOf(device).setGattConnectionInterceptor { attach(it) }
    }

    protected fun service(short: Int): BluetoothGattService =
        BluetoothGattService(sig(short), BluetoothGattService.SERVICE_TYPE_PRIMARY).also { services += it }

    /** A characteristic of [service]; one that notifies or indicates gets its CCCD. */
    protected fun characteristic(service: BluetoothGattService, short: Int, properties: Int): BluetoothGattCharacteristic {
        val c = BluetoothGattCharacteristic(sig(short), properties,
            BluetoothGattCharacteristic.PERMISSION_READ or BluetoothGattCharacteristic.PERMISSION_WRITE)
        if (properties and (BluetoothGattCharacteristic.PROPERTY_NOTIFY or BluetoothGattCharacteristic.PROPERTY_INDICATE) != 0) {
            c.addDescriptor(BluetoothGattDescriptor(sig(0x2902),
                BluetoothGattDescriptor.PERMISSION_READ or BluetoothGattDescriptor.PERMISSION_WRITE))
        }
        service.addCharacteristic(c)
        return c
    }

    /** Sends a notification (or indication) of [characteristic] to the app. */
    protected fun send(characteristic: BluetoothGattCharacteristic, value: ByteArray) {
        app!!.onCharacteristicChanged(gatt!!, characteristic, value)
    }

    /** The app turned notifications of [characteristic] on. */
    protected open fun onSubscribed(characteristic: BluetoothGattCharacteristic) {}

    /** The app wrote [value] to [characteristic]. */
    protected open fun onWrite(characteristic: BluetoothGattCharacteristic, value: ByteArray) {}

    private fun attach(g: BluetoothGatt) {
        val shadow = shadowOf(g)
        val appCallback = shadow.gattCallback
        gatt = g
        app = appCallback
        for (s in services) {
            shadow.addDiscoverableService(s)
            s.characteristics.forEach { shadow.allowCharacteristicNotification(it) }
        }
        val discovered = java.util.concurrent.atomic.AtomicBoolean()
        shadow.setGattCallback(object : BluetoothGattCallback() {
            override fun onConnectionStateChange(gatt: BluetoothGatt, status: Int, newState: Int) =
                appCallback.onConnectionStateChange(gatt, status, newState)
            override fun onServicesDiscovered(gatt: BluetoothGatt, status: Int) {
                discovered.set(true)
                appCallback.onServicesDiscovered(gatt, status)
            }
            override fun onCharacteristicRead(gatt: BluetoothGatt, c: BluetoothGattCharacteristic, value: ByteArray, status: Int) =
                appCallback.onCharacteristicRead(gatt, c, value, status)
            override fun onCharacteristicWrite(gatt: BluetoothGatt, c: BluetoothGattCharacteristic, status: Int) {
                appCallback.onCharacteristicWrite(gatt, c, status)
                onWrite(c, c.value)
            }
            override fun onDescriptorWrite(gatt: BluetoothGatt, d: BluetoothGattDescriptor, status: Int) {
                appCallback.onDescriptorWrite(gatt, d, status)
                val v = d.value
                if (v != null && v.isNotEmpty() && v[0].toInt() != 0) onSubscribed(d.characteristic)
            }
        })
        // The radio reports the link up from its own thread once the dial returned; it repeats the
        // report until the app starts service discovery (a repeated report changes nothing).
        Thread {
            val until = System.currentTimeMillis() + 5000
            while (!discovered.get() && !shadow.isClosed && System.currentTimeMillis() < until) {
                appCallback.onConnectionStateChange(g, BluetoothGatt.GATT_SUCCESS, BluetoothProfile.STATE_CONNECTED)
                Thread.sleep(10)
            }
        }.apply { isDaemon = true }.start()
    }

    companion object {
        fun sig(short: Int): UUID = UUID.fromString(String.format("%08x-0000-1000-8000-00805f9b34fb", short))

        /** An IEEE 11073 16-bit SFLOAT: the smallest exponent whose mantissa fits 12 signed bits. */
        fun sfloat(value: Double): Int {
            for (exponent in -8..7) {
                val mantissa = (value / 10.0.pow(exponent)).roundToLong()
                if (abs(mantissa) <= 2047) return ((exponent and 0xF) shl 12) or (mantissa.toInt() and 0xFFF)
            }
            throw IllegalArgumentException("$value does not fit an SFLOAT")
        }

        fun ByteArrayOutputStream.u8(v: Int) = write(v and 0xFF)
        fun ByteArrayOutputStream.u16(v: Int) { write(v and 0xFF); write((v shr 8) and 0xFF) }
        fun ByteArrayOutputStream.dateTime(t: LocalDateTime) {
            u16(t.year); u8(t.monthValue); u8(t.dayOfMonth); u8(t.hour); u8(t.minute); u8(t.second)
        }
    }
}

/**
 * A heart-rate strap (Heart Rate service 0x180D, Battery service 0x180F): once the app subscribes
 * to the Heart Rate Measurement it sends each of its [readings].
 */
class HeartRateStrapStandIn(device: BluetoothDevice, batteryPercent: Int, val readings: List<Reading>) : GattPeripheralStandIn(device) {
    /** A beat rate; [contact] null when the strap does not sense skin contact; RR intervals in 1/1024 s. */
    class Reading(val bpm: Int, val contact: Boolean?, val rr: List<Int> = emptyList())

    private val measurement = characteristic(service(0x180D), 0x2A37, BluetoothGattCharacteristic.PROPERTY_NOTIFY)

    init {
        characteristic(service(0x180F), 0x2A19, BluetoothGattCharacteristic.PROPERTY_READ).value = byteArrayOf(batteryPercent.toByte())
    }

    override fun onSubscribed(characteristic: BluetoothGattCharacteristic) {
        if (characteristic != measurement) return
        for (r in readings) {
            val out = ByteArrayOutputStream()
            val wide = r.bpm > 255
            var flags = if (wide) 0x01 else 0
            if (r.contact != null) flags = flags or 0x04 or (if (r.contact) 0x02 else 0)
            if (r.rr.isNotEmpty()) flags = flags or 0x10
            out.u8(flags)
            if (wide) out.u16(r.bpm) else out.u8(r.bpm)
            r.rr.forEach { out.u16(it) }
            send(measurement, out.toByteArray())
        }
    }
}

/**
 * A glucose meter (Glucose service 0x1808): it keeps [records] and answers the record access
 * control point's "report stored records" (all, or from a sequence number on) with each record's
 * Glucose Measurement, then the response code. [requests] lists the first sequence each request
 * asked for (null: all).
 */
class GlucoseMeterStandIn(device: BluetoothDevice) : GattPeripheralStandIn(device) {
    /** A stored reading in mmol/L, taken at [time] (capillary whole blood, finger). */
    class Record(val sequence: Int, val time: LocalDateTime, val mmolPerLiter: Double)

    val records = ArrayList<Record>()
    val requests = ArrayList<Int?>()

    private val service = service(0x1808)
    private val measurement = characteristic(service, 0x2A18, BluetoothGattCharacteristic.PROPERTY_NOTIFY)
    private val recordAccess = characteristic(service, 0x2A52,
        BluetoothGattCharacteristic.PROPERTY_WRITE or BluetoothGattCharacteristic.PROPERTY_INDICATE)

    override fun onWrite(characteristic: BluetoothGattCharacteristic, value: ByteArray) {
        if (characteristic != recordAccess || value[0].toInt() != 0x01) return
        // Operator 0x01: all records; 0x03: greater or equal, filter type 0x01 (sequence number).
        val from = if (value[1].toInt() == 0x03 && value[2].toInt() == 0x01)
            (value[3].toInt() and 0xFF) or ((value[4].toInt() and 0xFF) shl 8) else null
        requests += from
        val chosen = records.filter { from == null || it.sequence >= from }
        for (r in chosen) {
            val out = ByteArrayOutputStream()
            // Flags: concentration and type-location present (bit 1), in mol/L (bit 2).
            out.u8(0x06)
            out.u16(r.sequence)
            out.dateTime(r.time)
            out.u16(sfloat(r.mmolPerLiter / 1000.0))
            out.u8((0x1 shl 4) or 0x1)
            send(measurement, out.toByteArray())
        }
        // Response Code: request op code 0x01, success (0x01) or no records found (0x06).
        send(recordAccess, byteArrayOf(0x06, 0x00, 0x01, if (chosen.isEmpty()) 0x06 else 0x01))
    }
}

/**
 * A blood-pressure monitor (Blood Pressure service 0x1810): once the app subscribes to the Blood
 * Pressure Measurement it indicates each of its stored [readings] (mmHg, with time, pulse and
 * user).
 */
class BloodPressureMonitorStandIn(device: BluetoothDevice, val readings: List<Reading>) : GattPeripheralStandIn(device) {
    class Reading(val user: Int, val time: LocalDateTime, val systolic: Int, val diastolic: Int, val pulse: Int)

    @Volatile var subscribed = false

    private val measurement = characteristic(service(0x1810), 0x2A35, BluetoothGattCharacteristic.PROPERTY_INDICATE)

    override fun onSubscribed(characteristic: BluetoothGattCharacteristic) {
        if (characteristic != measurement) return
        for (r in readings) {
            val out = ByteArrayOutputStream()
            // Flags: mmHg, time stamp (bit 1), pulse rate (bit 2) and user id (bit 3) present.
            out.u8(0x0E)
            out.u16(sfloat(r.systolic.toDouble()))
            out.u16(sfloat(r.diastolic.toDouble()))
            out.u16(sfloat((r.systolic + 2.0 * r.diastolic) / 3.0))
            out.dateTime(r.time)
            out.u16(sfloat(r.pulse.toDouble()))
            out.u8(r.user)
            send(measurement, out.toByteArray())
        }
        subscribed = true
    }
}
