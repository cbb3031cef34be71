package unnamed

/**
 * One stored sleep minute (garmin_sleep_minutes table). value, status and data are the minute's
 * heart rate, movement and activity readings; tzOffset is the zone offset in seconds; extra holds
 * the minute's features as little-endian float32s.
 */
data class RecordEntity(
    val timeMillis: Long,
    val type: String,
    val value: Double?,
    val status: Double?,
    val data: Double?,
    val tzOffset: Int,
    val extra: ByteArray?,
    val deviceSalt: String,
) {
    // The features are compared by content, so a row read back equals the row written.
    override fun equals(other: Any?): Boolean =
        other is RecordEntity && timeMillis == other.timeMillis && type == other.type && value == other.value &&
            status == other.status && data == other.data && tzOffset == other.tzOffset &&
            extra.contentEquals(other.extra) && deviceSalt == other.deviceSalt

    override fun hashCode(): Int =
        listOf(timeMillis, type, value, status, data, tzOffset, deviceSalt).hashCode() * 31 + extra.contentHashCode()
}
