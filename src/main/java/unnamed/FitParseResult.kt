package unnamed

/** What [parseDataSection] returns: the offset after the data section's CRC and its records. */
class FitParseResult(@JvmField val nextOffset: Int, @JvmField val records: List<DataMessage>?)
