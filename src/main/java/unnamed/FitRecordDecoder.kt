package unnamed

/** One field of a received FIT definition. */
class FieldDescriptor(@JvmField val number: Int, @JvmField val size: Int, @JvmField val baseType: Int)

/** A received FIT definition: global message number, byte order, fields, developer field sizes. */
class DefinitionRecord(
    @JvmField val globalNumber: Int,
    @JvmField val littleEndian: Boolean,
    @JvmField val fields: List<FieldDescriptor>,
    @JvmField val developerSizes: List<Int>,
)

/** What [parseDataSection] returns: the offset after the data section's CRC and its records. */
class FitParseResult(@JvmField val nextOffset: Int, @JvmField val records: List<DataMessage>?)

/**
 * Decodes the record section of a FIT file into [DataMessage]s. Definitions and the last full
 * timestamp (for compressed-timestamp headers) carry over between calls on one decoder.
 * The tag is the constructor's kind number (24 for the decoder).
 */
class FitRecordDecoder(@Suppress("unused") val kind: Byte = 24) {
    private val definitions = LinkedHashMap<Int, DefinitionRecord>()
    private var lastTimestamp: Long? = null

    /**
     * Decodes the records in bytes [start]..[end). Returns null when a definition names an
     * architecture other than 0 or 1 or is cut short. A data message cut short, or one of a local
     * type never defined, ends decoding with the records read so far.
     */
    fun decodeRecords(start: Int, end: Int, bytes: ByteArray): ArrayList<DataMessage>? {
        val reader = PacketBuffer(bytes, 0.toByte())
        reader.position = start
        reader.limit = minOf(end, bytes.size)
        val records = ArrayList<DataMessage>()
        while (reader.remaining() > 0) {
            val header = reader.readByte()
            if (header and 128 != 0) {
                // Compressed timestamp header: a 5-bit offset from the last full timestamp.
                val localType = (header ushr 5) and 3
                val offset = (header and 31).toLong()
                val timestamp = lastTimestamp?.let { last ->
                    val lastLow = last and 31L
                    last + ((if (offset < lastLow) offset + 32 else offset) - lastLow)
                }
                if (!decodeDataMessage(localType, timestamp, reader, records)) return records
                continue
            }
            val localType = header and 15
            if (header and 64 == 0) {
                if (!decodeDataMessage(localType, null, reader, records)) return records
                continue
            }
            // Definition: reserved, architecture, global number, fields, developer fields (bit 32).
            if (reader.remaining() < 5) {
                return null
            }
            reader.skip(1)
            val littleEndian = when (reader.readByte()) {
                0 -> true
                1 -> false
                // Only 0 (little-endian) and 1 (big-endian) exist.
                else -> return null
            }
            val lo = reader.readByte()
            val hi = reader.readByte()
            val globalNumber = if (littleEndian) lo or (hi shl 8) else hi or (lo shl 8)
            val fieldCount = reader.readByte()
            if (reader.remaining() < fieldCount * 3) return null
            val fields = List(fieldCount) {
                FieldDescriptor(reader.readByte(), reader.readByte(), reader.readByte())
            }
            val developerSizes = ArrayList<Int>()
            if (header and 32 != 0) {
                if (reader.remaining() < 1) return null
                val developerCount = reader.readByte()
                if (reader.remaining() < developerCount * 3) return null
                repeat(developerCount) {
                    reader.skip(1)
                    developerSizes.add(reader.readByte())
                    reader.skip(1)
                }
            }
            definitions[localType] = DefinitionRecord(globalNumber, littleEndian, fields, developerSizes)
        }
        return records
    }

    private fun decodeDataMessage(
        localType: Int,
        compressedTime: Long?,
        reader: PacketBuffer,
        out: MutableList<DataMessage>,
    ): Boolean {
        val definition = definitions[localType]
        if (definition == null) return false
        val values = LinkedHashMap<Int, Long>()
        val strings = LinkedHashMap<Int, String>()
        val arrays = LinkedHashMap<Int, List<Long>>()
        val rawBytes = LinkedHashMap<Int, ByteArray>()
        for (field in definition.fields) {
            if (reader.remaining() < field.size) return false
            val bytes = reader.readBytes(field.size)
            FitBaseTypes.decodeNumber(bytes, field.baseType, definition.littleEndian)?.let {
                values[field.number] = it.toLong()
            }
            val typeIndex = field.baseType and 31
            if (typeIndex == 7) {
                // Strings end at the first NUL; blank ones are dropped.
                val text = String(bytes, Charsets.UTF_8).substringBefore('\u0000').trim()
                if (text.isNotBlank()) strings[field.number] = text
            }
            val elementSize = FitBaseTypes.sizeOf(field.baseType)
            if (elementSize > 0 && typeIndex != 7) {
                // Split into elements of the type's size; a short tail is ignored.
                val elements = ArrayList<Long>()
                var from = 0
                while (from + elementSize <= bytes.size) {
                    FitBaseTypes.decodeNumber(bytes.copyOfRange(from, from + elementSize), field.baseType, definition.littleEndian)
                        ?.let { elements.add(it.toLong()) }
                    from += elementSize
                }
                if (elements.isNotEmpty()) arrays[field.number] = elements
            }
            // Raw bytes are kept unless every byte is the invalid marker 0xFF.
            if (typeIndex == 13 && bytes.any { it != (-1).toByte() }) rawBytes[field.number] = bytes
        }
        for (size in definition.developerSizes) reader.skip(size)
        // Field 253 carries the message timestamp; a compressed header supplies one otherwise.
        val timestamp = values[253] ?: compressedTime
        if (timestamp != null) lastTimestamp = timestamp
        out.add(DataMessage(definition.globalNumber, values, strings, arrays, timestamp, rawBytes))
        return true
    }
}
