package unnamed

/** A received FIT definition: global message number, byte order, fields, developer field sizes. */
class DefinitionRecord(
    @JvmField val globalNumber: Int,
    @JvmField val littleEndian: Boolean,
    @JvmField val fields: ArrayList<FieldDescriptor>,
    @JvmField val developerSizes: List<Int>,
)
