// Stands in for a Garmin watch over Robolectric's Bluetooth shadows: a GATT peer that speaks the app's own GFDI
// framing (FrameCodec, CobsCodec, PacketBuffer, MessageCodec) and serves FIT files it builds with MessageEncoder.
package unnamed

import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothGatt
import android.bluetooth.BluetoothGattCallback
import android.bluetooth.BluetoothGattCharacteristic
import android.bluetooth.BluetoothGattDescriptor
import android.bluetooth.BluetoothGattService
import android.bluetooth.BluetoothManager
import android.bluetooth.BluetoothProfile
import android.content.Context
import java.io.ByteArrayOutputStream
import java.time.Instant
import java.util.UUID
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit
import org.robolectric.Shadows.shadowOf

/**
 * One watch at [address]. It offers one vendor service (a write and a notify characteristic with
 * a CCCD: what GarminLink.pickChannel takes; the app names no GATT identities, so the UUIDs are
 * the stand-in's own). Once the phone subscribes it sends its device information (5024) and an
 * empty capability list (5050: the app maps no capability bits); it lists [files] on 5007 (offers, then the answer) and
 * hands each over on 5002 in 5004 chunks, the next one when the phone acknowledges the last. It takes
 * files the phone sends (5005 create, 5003 upload request, 5004 chunks checked by offset and
 * running CRC, 5030 sync complete) into [uploaded].
 * Everything the phone sends is kept in [received]. Watch-to-phone traffic runs on one radio
 * thread, as a real stack delivers callbacks off the caller's thread.
 */
class GarminWatchStandIn(
    val address: String,
    val productName: String = "Stand-in watch",
    val files: List<WatchFile> = emptyList(),
) {
    /** A FIT file the watch keeps: its kind, number and time, and its records written by [records]. */
    class WatchFile(
        val type: PendingValueType,
        val number: Int,
        val time: Instant,
        val records: MessageEncoder.() -> Unit,
    ) {
        /** The file's bytes: a file_id message (type = the kind's FIT subtype) then [records]. */
        val bytes: ByteArray by lazy {
            val encoder = MessageEncoder()
            encoder.define(0, 0, listOf(FieldDefinition(0, 0)))
            encoder.writeRecord(0, mapOf(0 to type.subType.toLong()))
            encoder.records()
            ByteArrayOutputStream().also { encoder.writeTo(it) }.toByteArray()
        }
    }

    /** Every frame the phone wrote, decoded (a frame with a bad CRC is counted in [badFrames]). */
    val received = CopyOnWriteArrayList<RawPacket>()
    @Volatile var badFrames = 0
    /** How often the phone opened a GATT link to the watch. */
    @Volatile var connections = 0
    /** Indexes of the files the phone asked for, in order. */
    val downloads = CopyOnWriteArrayList<Int>()

    private val service = BluetoothGattService(SERVICE_UUID, BluetoothGattService.SERVICE_TYPE_PRIMARY)
    private val write = BluetoothGattCharacteristic(
        WRITE_UUID,
        BluetoothGattCharacteristic.PROPERTY_WRITE or BluetoothGattCharacteristic.PROPERTY_WRITE_NO_RESPONSE,
        BluetoothGattCharacteristic.PERMISSION_WRITE,
    )
    private val notify = BluetoothGattCharacteristic(
        NOTIFY_UUID, BluetoothGattCharacteristic.PROPERTY_NOTIFY, BluetoothGattCharacteristic.PERMISSION_READ,
    )
    private val radio = Executors.newSingleThreadExecutor { Thread(it, "stand-in watch radio").apply { isDaemon = true } }
    private val decoder = CobsCodec()
    @Volatile private var link: Pair<BluetoothGatt, BluetoothGattCallback>? = null
    @Volatile private var mtu = 23
    private var upload: Upload? = null

    private class Upload(val bytes: ByteArray, var offset: Int, var crc: Int = 0)

    /** A file the phone is sending: its type code and size (5005), the bytes received so far (5004). */
    private class Incoming(val index: Int, val typeCode: Int, val size: Int) {
        val bytes = ByteArrayOutputStream()
        var crc = 0
    }

    /** A file the phone sent, with the FIT type code its create request gave. */
    class ReceivedFile(val typeCode: Int, val bytes: ByteArray)

    /** Files the phone uploaded completely (sync-complete received). */
    val uploaded = CopyOnWriteArrayList<ReceivedFile>()
    private val incoming = HashMap<Int, Incoming>()
    private var receiving: Incoming? = null

    init {
        notify.addDescriptor(BluetoothGattDescriptor(BluetoothGattClient.CCCD_UUID, BluetoothGattDescriptor.PERMISSION_WRITE))
        service.addCharacteristic(write)
        service.addCharacteristic(notify)
    }

    /** Puts the watch in range of [context]'s adapter (switched on): the phone's connectGatt reaches it. */
    fun install(context: Context): BluetoothDevice {
        val adapter = context.getSystemService(BluetoothManager::class.java)!!.adapter
        shadowOf(adapter).setEnabled(true)
        val device = adapter.getRemoteDevice(address)
        shadowOf(device).setName(productName)
        shadowOf(device).setBondState(BluetoothDevice.BOND_BONDED)
        shadowOf(device).setGattConnectionInterceptor { gatt -> attach(gatt) }
        return device
    }

    /** Waits until the radio thread has sent everything queued so far. */
    fun settle() {
        radio.submit {}.get(5, TimeUnit.SECONDS)
    }

    /** The wearer asks the watch to find the phone, ringing for [seconds] (5039). */
    fun findPhone(seconds: Int) = radio.execute { send(5039, byteArrayOf(seconds.toByte())) }

    /** The wearer ends the search (5040). */
    fun cancelFindPhone() = radio.execute { send(5040, ByteArray(0)) }

    /** The wearer presses a music control (5041: the action's place in the music command table). */
    fun pressMusicControl(action: Int) = radio.execute { send(5041, byteArrayOf(action.toByte())) }

    /** The watch asks for the weather (5014): format, two 32-bit values, then the hours wanted. */
    fun askWeather(format: Int, hours: Int) = radio.execute {
        val out = PacketBuffer()
        out.writeByte(format)
        out.writeInt(0L)
        out.writeInt(0L)
        out.writeByte(hours)
        send(5014, out.toByteArray())
    }

    /**
     * The wearer picks action [actionId] (an ActionType id) on notification [id] (5034); a reply
     * carries its [text] (zero-ended, as PacketBuffer.readText reads it) in the layout with a text.
     */
    fun actOnNotification(id: Long, actionId: Int, text: String? = null) = radio.execute {
        val out = PacketBuffer()
        val layout = if (text == null) SensorType.PERFORM_NOTIFICATION_ACTION else SensorType.PERFORM_LEGACY_NOTIFICATION_ACTION
        out.writeByte(layout.code)
        out.writeInt(id)
        out.writeByte(actionId)
        if (text != null) {
            out.writeBytes(text.toByteArray(Charsets.UTF_8))
            out.writeByte(0)
        }
        send(5034, out.toByteArray())
    }

    /** Drops the link from the watch's side (out of range). */
    fun dropLink() = radio.execute {
        val (gatt, app) = link ?: return@execute
        link = null
        app.onConnectionStateChange(gatt, 0, BluetoothProfile.STATE_DISCONNECTED)
    }

    private fun attach(gatt: BluetoothGatt) {
        val shadow = shadowOf(gatt)
        shadow.addDiscoverableService(service)
        shadow.allowCharacteristicNotification(notify)
        val app = shadow.gattCallback
        shadow.setGattCallback(Peer(app))
        connections++
        radio.execute {
            synchronized(decoder) { decoder.reset() }
            upload = null
            receiving = null
            // The app takes a connection callback only for the GATT its client holds, which it
            // stores once connectGatt has returned; the link comes up after that.
            val deadline = System.nanoTime() + TimeUnit.SECONDS.toNanos(5)
            while ((app as? GattCallbackHandler)?.connection?.gatt !== gatt && System.nanoTime() < deadline) Thread.sleep(1)
            link = gatt to app
            app.onConnectionStateChange(gatt, 0, BluetoothProfile.STATE_CONNECTED)
        }
    }

    /** The app's GATT callback with the watch listening in on the phone's writes. */
    private inner class Peer(private val app: BluetoothGattCallback) : BluetoothGattCallback() {
        override fun onConnectionStateChange(gatt: BluetoothGatt, status: Int, newState: Int) =
            app.onConnectionStateChange(gatt, status, newState)
        override fun onServicesDiscovered(gatt: BluetoothGatt, status: Int) = app.onServicesDiscovered(gatt, status)
        override fun onMtuChanged(gatt: BluetoothGatt, mtu: Int, status: Int) {
            if (status == BluetoothGatt.GATT_SUCCESS) this@GarminWatchStandIn.mtu = mtu
            app.onMtuChanged(gatt, mtu, status)
        }
        override fun onCharacteristicWrite(gatt: BluetoothGatt, characteristic: BluetoothGattCharacteristic, status: Int) {
            @Suppress("DEPRECATION")
            val bytes = characteristic.value.copyOf()
            if (characteristic.uuid == WRITE_UUID) radio.execute { onWrite(bytes) }
            app.onCharacteristicWrite(gatt, characteristic, status)
        }
        override fun onDescriptorWrite(gatt: BluetoothGatt, descriptor: BluetoothGattDescriptor, status: Int) {
            app.onDescriptorWrite(gatt, descriptor, status)
            // Subscribed: the watch introduces itself.
            if (descriptor.characteristic.uuid == NOTIFY_UUID) radio.execute { handshake() }
        }
        override fun onCharacteristicRead(gatt: BluetoothGatt, c: BluetoothGattCharacteristic, value: ByteArray, status: Int) =
            app.onCharacteristicRead(gatt, c, value, status)
        @Deprecated("Deprecated in Java")
        override fun onCharacteristicRead(gatt: BluetoothGatt, c: BluetoothGattCharacteristic, status: Int) =
            @Suppress("DEPRECATION") app.onCharacteristicRead(gatt, c, status)
    }

    private fun handshake() {
        val info = PacketBuffer()
        info.writeShort(PROTOCOL_VERSION)
        info.writeShort(PRODUCT_NUMBER)
        info.writeInt(SERIAL)
        info.writeShort(0) // firmware patch
        info.writeShort(1) // firmware minor
        writeString(info, "1")
        writeString(info, productName)
        writeString(info, "1.0")
        send(5024, info.toByteArray())
        send(5050, byteArrayOf(0))
    }

    private fun writeString(out: PacketBuffer, text: String) {
        val bytes = text.toByteArray(Charsets.UTF_8)
        out.writeByte(bytes.size)
        out.writeBytes(bytes)
    }

    private fun onWrite(bytes: ByteArray) {
        for (frame in synchronized(decoder) { decoder.feed(bytes) }) {
            val packet = FrameCodec.decode(frame)
            if (packet == null) {
                badFrames++
                continue
            }
            received.add(packet)
            handle(packet)
        }
    }

    private fun handle(packet: RawPacket) {
        val p = PacketBuffer(packet.payload, 0.toByte())
        when (packet.type) {
            // The phone's listing request: one offer per file, then the answer, which ends the
            // listing for the app (WatchSessionState.syncFiles: the code has no end-of-list message).
            5007 -> {
                files.forEachIndexed { i, file ->
                    val offer = PacketBuffer()
                    offer.writeShort(i + 1)
                    offer.writeByte(file.type.dataType)
                    offer.writeByte(file.type.subType)
                    offer.writeShort(file.number)
                    offer.writeByte(0)
                    offer.writeByte(0)
                    offer.writeInt(file.bytes.size.toLong())
                    offer.writeInt(file.time.epochSecond - PacketBuffer.DEVICE_EPOCH_OFFSET)
                    send(5009, offer.toByteArray())
                }
                respond(5007) {}
            }
            // A download request: its answer carries the size, then the first chunk follows.
            5002 -> {
                val index = p.readShort()
                downloads.add(index)
                val file = files.getOrNull(index - 1)
                respond(5002) {
                    writeByte(if (file == null) StateValue.INDEX_UNKNOWN.ordinal else StateValue.OK.ordinal)
                    writeInt((file?.bytes?.size ?: 0).toLong())
                }
                if (file != null) {
                    upload = Upload(file.bytes, 0)
                    sendChunk()
                }
            }
            // The phone's ACKs: a chunk's ACK asks for the next chunk.
            5000 -> if (p.readShort() == 5004) sendChunk()
            // The phone creates a file (size, 128, type code, ...): the watch gives it the next index.
            5005 -> {
                val size = p.readInt().toInt()
                p.readByte()
                val file = Incoming(files.size + incoming.size + 1, p.readByte(), size)
                incoming[file.index] = file
                respond(5005) { writeByte(LevelType.OK.ordinal); writeShort(file.index) }
            }
            // The upload request for that index: from offset 0, room for the whole file.
            5003 -> {
                val file = incoming[p.readShort()]
                receiving = file
                respond(5003) {
                    writeByte((if (file == null) ResultType.INDEX_UNKNOWN else ResultType.OK).ordinal)
                    writeInt(0L)
                    writeInt((file?.size ?: 0).toLong())
                }
            }
            // A data chunk: kept when its offset and running CRC match, else the watch asks for it again.
            5004 -> {
                val file = receiving ?: return
                p.readByte()
                val crc = p.readShort()
                val offset = p.readInt()
                val data = p.readBytes(p.remaining())
                val expected = GarminChecksum.crc16(data, null, file.crc)
                val ok = offset == file.bytes.size().toLong() && crc == expected
                if (ok) {
                    file.bytes.write(data)
                    file.crc = expected
                }
                respond(5004) { writeByte((if (ok) AbortType.OK else AbortType.RESEND).ordinal); writeInt(file.bytes.size().toLong()) }
            }
            // Sync complete (5030, SYNC_COMPLETE): the file being received is whole.
            5030 -> if (p.readByte() == SyncCommand.SYNC_COMPLETE.ordinal) receiving?.let {
                receiving = null
                incoming.remove(it.index)
                if (it.bytes.size() == it.size) uploaded.add(ReceivedFile(it.typeCode, it.bytes.toByteArray()))
            }
        }
    }

    private fun sendChunk() {
        val current = upload ?: return
        if (current.offset >= current.bytes.size) {
            upload = null
            return
        }
        val end = minOf(current.bytes.size, current.offset + CHUNK_SIZE)
        val data = current.bytes.copyOfRange(current.offset, end)
        // The same chunk layout as the phone's uploads (WatchFileSender): a zero byte, the running CRC, the offset.
        current.crc = GarminChecksum.crc16(data, null, current.crc)
        val chunk = PacketBuffer()
        chunk.writeByte(0)
        chunk.writeShort(current.crc)
        chunk.writeInt(current.offset.toLong())
        chunk.writeBytes(data)
        current.offset = end
        send(5004, chunk.toByteArray())
    }

    /** A 5000 response to [type]: the type, ACK, then what [body] adds. */
    private fun respond(type: Int, body: PacketBuffer.() -> Unit) {
        val out = PacketBuffer()
        out.writeShort(type)
        out.writeByte(ResponseStatus.ACK.ordinal)
        out.body()
        send(5000, out.toByteArray())
    }

    /** One frame to the phone: framed, COBS-encoded and cut to the link's MTU, as notifications. */
    private fun send(type: Int, payload: ByteArray) {
        val (gatt, app) = link ?: return
        val encoded = CobsCodec.encode(FrameCodec.buildFrame(type, payload))
        val size = mtu - 3
        var at = 0
        while (at < encoded.size) {
            val end = minOf(encoded.size, at + size)
            app.onCharacteristicChanged(gatt, notify, encoded.copyOfRange(at, end))
            at = end
        }
    }

    companion object {
        // The stand-in's own identities: vendor (non-SIG) UUIDs and device numbers it makes up.
        val SERVICE_UUID: UUID = UUID.nameUUIDFromBytes("stand-in watch service".toByteArray())
        val WRITE_UUID: UUID = UUID.nameUUIDFromBytes("stand-in watch write".toByteArray())
        val NOTIFY_UUID: UUID = UUID.nameUUIDFromBytes("stand-in watch notify".toByteArray())
        const val PROTOCOL_VERSION = 1
        const val PRODUCT_NUMBER = 1
        const val SERIAL = 1L
        /** Bytes of a file per 5004 chunk (the watch's choice). */
        const val CHUNK_SIZE = 200
    }
}
