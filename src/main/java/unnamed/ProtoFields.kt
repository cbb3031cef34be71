package unnamed

/**
 * One protobuf field as scanned from the wire: its number, and the value by wire type: a varint
 * (type 0), a 64-bit value (type 1) or length-delimited bytes (type 2). 32-bit values are skipped
 * by the scanner.
 */
class ProtoField(
    @JvmField val tag: Int,
    @JvmField val varint: Long?,
    @JvmField val fixed64: Long?,
    @JvmField val bytes: ByteArray?,
) {
    /** The field number, under the name the protobuf transport reads. */
    val fieldNumber: Int get() = tag

    /** The field number, under the name the health-report parsers read. */
    val number: Int get() = tag

    /** The length-delimited bytes, read as a nested message. */
    val nested: ByteArray? get() = bytes

    /** The length-delimited bytes, under the name the find-my-watch codec reads (a field for Java). */
    @JvmField val payload: ByteArray? = bytes

    /** Bits 2, 4 and 8 of [mask] leave varint, fixed64 and bytes null. */
    constructor(tag: Int, varint: Long?, fixed64: Long?, bytes: ByteArray?, mask: Int) : this(
        tag,
        if (mask and 2 != 0) null else varint,
        if (mask and 4 != 0) null else fixed64,
        if (mask and 8 != 0) null else bytes,
    )
}

/**
 * Reads protobuf fields from [bs] in order. A truncated field or an unknown wire type ends the
 * scan, and the fields read before it are returned.
 */
fun parseProtoFields(bs: ByteArray): ArrayList<ProtoField> {
    val out = ArrayList<ProtoField>()
    val position = IntArray(1)
    while (position[0] < bs.size) {
        val key = readProtoVarint(bs, position) ?: break
        val field = (key ushr 3).toInt()
        when ((key and 7L).toInt()) {
            0 -> out.add(ProtoField(field, readProtoVarint(bs, position) ?: break, null, null))
            1 -> {
                if (position[0] + 8 > bs.size) break
                var v = 0L
                for (i in 0 until 8) v = v or ((bs[position[0] + i].toLong() and 0xFF) shl (8 * i))
                position[0] += 8
                out.add(ProtoField(field, null, v, null))
            }
            2 -> {
                val length = readProtoVarint(bs, position) ?: break
                if (length < 0 || length > bs.size - position[0]) break
                out.add(ProtoField(field, null, null, bs.copyOfRange(position[0], position[0] + length.toInt())))
                position[0] += length.toInt()
            }
            5 -> {
                if (position[0] + 4 > bs.size) break
                position[0] += 4
            }
            else -> break
        }
    }
    return out
}

/** A base-128 varint at position[0], which it advances; null when cut short or over 10 bytes. */
fun readProtoVarint(bs: ByteArray, position: IntArray): Long? {
    var out = 0L
    var shift = 0
    while (true) {
        if (position[0] >= bs.size) return null
        val b = bs[position[0]++].toInt()
        out = out or ((b and 0x7F).toLong() shl shift)
        if (b and 0x80 == 0) return out
        shift += 7
        if (shift > 63) return null
    }
}

/** Protobuf scanning under the names the find-my-watch codec uses. */
object CodecHelpers {
    @JvmStatic
    fun parseFields(bs: ByteArray): ArrayList<ProtoField> = parseProtoFields(bs)

    /** The first field numbered [tag]; later fields with that number are ignored. */
    @JvmStatic
    fun findField(tag: Int, fields: List<ProtoField>): ProtoField? = fields.firstOrNull { it.tag == tag }
}

/**
 * Writes protobuf fields into [buffer] in call order. The tag is the constructor's kind number
 * (1 for the writer).
 */
open class ProtoWriter(@Suppress("unused") val kind: Byte = 1) {
    @JvmField val buffer: ArrayList<Byte> = ArrayList()

    /** The written bytes (the same list), under the name the find-my-watch codec reads as a field. */
    @JvmField val bytes: ArrayList<Byte> = buffer

    private fun writeRawVarint(value: Long) {
        var v = value
        while (v and 0x7FL.inv() != 0L) {
            buffer.add(((v and 0x7F) or 0x80).toByte())
            v = v ushr 7
        }
        buffer.add(v.toByte())
    }

    fun writeVarint(field: Int, value: Long) {
        writeRawVarint((field.toLong() shl 3) or 0L)
        writeRawVarint(value)
    }

    fun writeBytes(field: Int, value: ByteArray) {
        writeRawVarint((field.toLong() shl 3) or 2L)
        writeRawVarint(value.size.toLong())
        for (b in value) buffer.add(b)
    }

    fun writeString(value: String, field: Int) = writeBytes(field, value.toByteArray(Charsets.UTF_8))

    fun toByteArray(): ByteArray = buffer.toByteArray()
}

/** The protobuf writer under the name the find-my-watch codec uses. */
class PathBuilder(kind: Byte = 1) : ProtoWriter(kind)
