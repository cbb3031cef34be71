package unnamed

import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothGattCharacteristic
import android.bluetooth.BluetoothGattService
import android.content.Context
import java.util.UUID

/** One open link to the watch: sends whole GFDI frames (as MessageCodec builds them). */
interface LinkConnection {
    suspend fun send(frame: ByteArray)
}

/** Where the link writes frames: COBS-encoded and cut to the link's MTU ([ChunkedWriter]). */
interface ByteSink {
    suspend fun write(data: ByteArray)

    /** Takes the negotiated ATT MTU; the sink derives its write size from it. */
    fun setChunkSize(newSize: Int)
}

/** One raw write to the watch's write characteristic. */
fun interface Transport {
    suspend fun send(bytes: ByteArray)

    /** The same write, under the name the MLR fragment sender calls. */
    suspend fun write(bytes: ByteArray) = send(bytes)
}

/** One frame the watch sent: its type and payload, and the message MessageCodec reads from it. */
class GarminFileItem(@JvmField val packet: RawPacket) {
    val type: Int get() = packet.type
    val payload: ByteArray get() = packet.payload

    /** The parsed message (UnknownMessage for types the codec does not read). */
    val message: ListAdapter2 by lazy { MessageCodec.parseMessage(packet) }
}

/** The watch can't be reached: no adapter, a bad address, no link, or no data channel on it. */
class DeviceNotFoundException(message: String) : RuntimeException(message)

/** A file transfer with the watch failed (a refused or broken download or upload). */
class FileTransferException(message: String) : RuntimeException(message)

/**
 * The BLE link to a Garmin watch: [BluetoothGattClient] dials it, the watch's data channel is
 * picked from its services, frames go out through [ChunkedWriter] (COBS, MTU slices) and
 * notifications come back through [CobsCodec] and [FrameCodec] as [GarminFileItem]s.
 *
 * [initialChunkSize] is the size of one write before any MTU is negotiated (20 = the default ATT
 * MTU of 23 less its 3-byte header); with [highMtu] the link asks for [MAX_MTU].
 */
class GarminLink(
    val context: Context,
    val address: String,
    val highMtu: Boolean,
    val initialChunkSize: Int = 20,
) {
    @Volatile private var onMessage: ((GarminFileItem) -> Unit)? = null
    @Volatile private var onRaw: ((BluetoothGattCharacteristic, ByteArray) -> Unit)? = null
    @Volatile private var receive: BluetoothGattCharacteristic? = null
    @Volatile private var writer: ByteSink? = null
    private val decoder = CobsCodec()

    val client = BluetoothGattClient(
        context,
        address,
        log = { LogTags.to("[GARMIN-LINK] $it") },
        errorFactory = { message -> DeviceNotFoundException(message) },
        handler = { characteristic, value ->
            onNotification(characteristic as BluetoothGattCharacteristic, value as ByteArray)
        },
    )

    private val connection = object : LinkConnection {
        override suspend fun send(frame: ByteArray) {
            val sink = writer ?: throw DeviceNotFoundException("Not connected")
            sink.write(frame)
        }
    }

    /**
     * Resolves the watch's device from its address (the adapter must be on). With [requireBond]
     * a watch that is not bonded counts as not found.
     */
    suspend fun awaitDevice(requireBond: Boolean): BluetoothDevice {
        val device = client.getRemoteDevice()
        if (requireBond && device.bondState != BluetoothDevice.BOND_BONDED) {
            throw DeviceNotFoundException("The watch is not bonded")
        }
        return device
    }

    /**
     * Opens the link: connects, discovers the services, picks the data channel, sets the write
     * size and enables notifications. [onMessage] gets every frame the watch sends, [onRaw] (if
     * given) every raw notification of the channel. Throws [DeviceNotFoundException] when the
     * watch can't be reached.
     */
    @JvmName("handle")
    suspend fun connect(
        onMessage: ((GarminFileItem) -> Unit)?,
        onRaw: ((BluetoothGattCharacteristic, ByteArray) -> Unit)?,
    ): LinkConnection {
        this.onMessage = onMessage
        this.onRaw = onRaw
        synchronized(decoder) { decoder.reset() }
        client.closed = false
        client.connect(awaitDevice(false))
        try {
            return open()
        } catch (t: Throwable) {
            // A link that failed half-way is dropped, so no GATT is left behind.
            disconnect()
            throw t
        }
    }

    private suspend fun open(): LinkConnection {
        val (write, notify) = pickChannel(client.discoverServices())
            ?: throw DeviceNotFoundException("The watch offers no data channel")
        // ChunkedWriter keeps its two callbacks (log, error) without calling them.
        val sink = ChunkedWriter(
            Transport { bytes -> client.writeCharacteristic(write, bytes) },
            ValueCallback { message -> LogTags.to("[GARMIN-LINK] $message") },
            ValueCallback { message -> DeviceNotFoundException(message.toString()) },
        )
        sink.setChunkSize(initialChunkSize + ATT_HEADER)
        if (highMtu) sink.setChunkSize(client.requestMtu(MAX_MTU))
        receive = notify
        // Indications only where the characteristic can't notify.
        val notifies = notify.properties and BluetoothGattCharacteristic.PROPERTY_NOTIFY != 0
        client.setNotification(notify, useIndications = !notifies)
        writer = sink
        LogTags.to("[GARMIN-LINK] connected to $address (${notify.service.uuid})")
        return connection
    }

    /** Hands [target] the reason each time the established link ends; runs until cancelled. */
    suspend fun forwardEvents(target: (String) -> Unit) {
        client.requestChannel.collect { reason -> target(reason) }
    }

    /** Drops the GATT link; [connect] may open it again. */
    fun disconnect() {
        writer = null
        receive = null
        client.disconnect()
    }

    /** Drops the link and its callbacks for good: nothing is delivered after this. */
    fun close() {
        onMessage = null
        onRaw = null
        disconnect()
        synchronized(decoder) { decoder.reset() }
    }

    private fun onNotification(characteristic: BluetoothGattCharacteristic, value: ByteArray) {
        val channel = receive ?: return
        if (characteristic.uuid != channel.uuid) return
        onRaw?.invoke(characteristic, value)
        // Notifications may split or join frames; the decoder keeps the rest for the next one.
        val frames = synchronized(decoder) { decoder.feed(value) }
        for (frame in frames) {
            val packet = FrameCodec.decode(frame)
            if (packet == null) {
                LogTags.to("[GARMIN-LINK] dropped a frame with a bad length or CRC (${frame.size}B)")
                continue
            }
            onMessage?.invoke(GarminFileItem(packet))
        }
    }

    companion object {
        /** The largest ATT MTU the link asks for (ChunkedWriter writes at most 512 bytes). */
        const val MAX_MTU = 515
        private const val ATT_HEADER = 3

        /** The Bluetooth base UUID: SIG-assigned services are 0000xxxx on top of it. */
        private val SIG_BASE: UUID = UUID.fromString("00000000-0000-1000-8000-00805f9b34fb")

        private fun isSigAssigned(uuid: UUID): Boolean =
            uuid.leastSignificantBits == SIG_BASE.leastSignificantBits &&
                (uuid.mostSignificantBits and 0x0000FFFF00000000L.inv()) == SIG_BASE.mostSignificantBits

        /**
         * The watch's data channel. The code names no GATT identities for the watch, so the
         * channel is the first vendor (non-SIG) service that has a write characteristic and a
         * notify (or indicate) characteristic with a CCCD: frames go out on the first, come
         * back on the second.
         */
        fun pickChannel(services: List<BluetoothGattService>): Pair<BluetoothGattCharacteristic, BluetoothGattCharacteristic>? {
            for (service in services) {
                if (isSigAssigned(service.uuid)) continue
                val characteristics = service.characteristics.orEmpty()
                val write = characteristics.firstOrNull {
                    it.properties and (BluetoothGattCharacteristic.PROPERTY_WRITE or
                        BluetoothGattCharacteristic.PROPERTY_WRITE_NO_RESPONSE) != 0
                } ?: continue
                val notify = characteristics.firstOrNull {
                    it.properties and (BluetoothGattCharacteristic.PROPERTY_NOTIFY or
                        BluetoothGattCharacteristic.PROPERTY_INDICATE) != 0 &&
                        it.getDescriptor(BluetoothGattClient.CCCD_UUID) != null
                } ?: continue
                return write to notify
            }
            return null
        }
    }
}
