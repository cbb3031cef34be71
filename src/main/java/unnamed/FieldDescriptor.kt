package unnamed

/** One field of a received FIT definition; FitRecordDecoder reads number, size and base type as shorts. */
class FieldDescriptor(number: Int, size: Int, baseType: Int) {
    @JvmField val number: Short = number.toShort()
    @JvmField val size: Short = size.toShort()
    @JvmField val baseType: Short = baseType.toShort()
}
