package unnamed

/**
 * One field of a FIT definition: field number, base type, and size in bytes. MessageEncoder reads
 * the number and base type as shorts.
 */
class FieldDefinition @JvmOverloads constructor(
    number: Int,
    baseType: Int,
    // Strings need an explicit size; numbers default to one value of their type.
    @JvmField val size: Int = FitEncoder.baseTypeSize(baseType),
) {
    @JvmField val number: Short = number.toShort()
    @JvmField val baseType: Short = baseType.toShort()
}
