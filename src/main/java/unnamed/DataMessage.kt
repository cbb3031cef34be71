package unnamed

/**
 * One decoded FIT data message: its global message number, numeric field values (invalid values
 * left out), string fields, multi-value fields, the message time (FIT seconds since the device
 * epoch) and raw byte fields, each keyed by field number.
 */
class DataMessage @JvmOverloads constructor(
    @JvmField val globalNumber: Int,
    @JvmField val values: Map<Int, Long>,
    @JvmField val strings: Map<Int, String>,
    @JvmField val arrays: Map<Int, List<Long>>,
    @JvmField val timestamp: Long?,
    @JvmField val rawBytes: Map<Int, ByteArray>,
    /** For a 5011 frame from the watch: its FIT definition bytes, undecoded. */
    @JvmField val payload: ByteArray? = null,
) : ListAdapter2() {
    /** A 5011 frame: FIT definition bytes as the watch sent them. */
    constructor(payload: ByteArray) : this(-1, emptyMap(), emptyMap(), emptyMap(), null, emptyMap(), payload)
}
