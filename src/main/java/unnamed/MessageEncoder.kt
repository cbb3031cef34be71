package unnamed

import java.io.ByteArrayOutputStream
import java.io.OutputStream

/** One field of a FIT definition: field number, base type, and size in bytes. */
class FieldDefinition @JvmOverloads constructor(
    @JvmField val number: Int,
    @JvmField val baseType: Int,
    // Strings need an explicit size; numbers default to one value of their type.
    @JvmField val size: Int = FitBaseTypes.sizeOf(baseType),
)

/**
 * Writes FIT files: definition messages, data messages in the defined layout (always
 * little-endian), then [writeTo] adds the 14-byte file header and the two CRCs.
 * The tag is the constructor's kind number (22 for the encoder).
 */
class MessageEncoder(@Suppress("unused") val kind: Byte = 22) {
    private val body = ByteArrayOutputStream()
    private val definitions = LinkedHashMap<Int, List<FieldDefinition>>()

    /** Defines local message type [local] (0..15) as global message [global] with [fields]. */
    fun define(local: Int, global: Int, fields: List<FieldDefinition>) {
        require(local in 0..15) { "Local message type must be 0..15: $local" }
        require(fields.size <= 255) { "A FIT definition holds at most 255 fields." }
        // Bit 64 marks a definition; then a reserved byte and architecture 0 (little-endian).
        body.write(local or 64)
        body.write(0)
        body.write(0)
        writeUInt16(body, global.toLong())
        body.write(fields.size)
        for (field in fields) {
            body.write(field.number)
            body.write(field.size)
            body.write(field.baseType)
        }
        definitions[local] = fields
    }

    /**
     * Writes one data message of local type [local]. A field takes its list from [arrays], else
     * its single value from [values], else its type's invalid value; string fields take [strings],
     * cut on a UTF-8 boundary to leave a terminating zero, and padded with zeros.
     */
    fun writeRecord(
        local: Int,
        values: Map<Int, Long?> = emptyMap(),
        strings: Map<Int, String> = emptyMap(),
        arrays: Map<Int, List<Long?>> = emptyMap(),
    ) {
        val fields = requireNotNull(definitions[local]) { "Local message type $local has no definition." }
        val out = ByteArrayOutputStream()
        out.write(local)
        for (field in fields) {
            if (field.baseType and 31 == 7) {
                val bytes = (strings[field.number] ?: "").toByteArray(Charsets.UTF_8)
                var length = minOf(bytes.size, field.size - 1)
                // Step back so that a multi-byte UTF-8 sequence is not cut in half.
                while (length in 1 until bytes.size && (bytes[length].toInt() and 0xC0) == 0x80) length--
                out.write(bytes, 0, maxOf(length, 0))
                repeat(field.size - maxOf(length, 0)) { out.write(0) }
                continue
            }
            val typeSize = FitBaseTypes.sizeOf(field.baseType)
            val list = arrays[field.number] ?: listOf(values[field.number])
            require(typeSize > 0 && list.size * typeSize == field.size) {
                "Field ${field.number} holds ${if (typeSize > 0) field.size / typeSize else 0} values, not ${list.size}."
            }
            for (value in list) writeValue(out, field.baseType, value)
        }
        out.writeTo(body)
    }

    /** Writes the whole file: header with its CRC, the messages, and the file CRC. */
    fun writeTo(stream: OutputStream) {
        val data = body.toByteArray()
        val file = ByteArray(data.size + 16)
        file[0] = 14
        file[1] = 16
        putUInt16(file, 2, 2132)
        for (i in 0 until 4) file[4 + i] = (data.size shr (8 * i)).toByte()
        ".FIT".forEachIndexed { i, c -> file[8 + i] = c.code.toByte() }
        putUInt16(file, 12, GarminChecksum.crc16(file, 12, 0))
        data.copyInto(file, 14)
        putUInt16(file, data.size + 14, GarminChecksum.crc16(file, data.size + 14, 0))
        stream.write(file)
    }

    private fun writeValue(out: OutputStream, baseType: Int, value: Long?) {
        when (baseType) {
            0, 2 -> out.write(((value ?: 255L) and 0xFF).toInt())
            1 -> out.write(((value ?: 127L) and 0xFF).toInt())
            131 -> writeUInt16(out, value ?: 32767L)
            132 -> writeUInt16(out, value ?: 65535L)
            133 -> writeUInt32(out, value ?: Int.MAX_VALUE.toLong())
            134 -> writeUInt32(out, value ?: 4294967295L)
            140 -> writeUInt32(out, value ?: 0L)
            else -> throw IllegalArgumentException("Unsupported FIT base type for encoding: $baseType")
        }
    }

    private fun writeUInt16(out: OutputStream, value: Long) {
        out.write((value and 0xFF).toInt())
        out.write(((value shr 8) and 0xFF).toInt())
    }

    private fun writeUInt32(out: OutputStream, value: Long) {
        for (i in 0 until 4) out.write(((value shr (8 * i)) and 0xFF).toInt())
    }

    private fun putUInt16(to: ByteArray, at: Int, value: Int) {
        to[at] = value.toByte()
        to[at + 1] = (value shr 8).toByte()
    }
}
