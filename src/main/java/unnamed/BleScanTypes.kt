package unnamed

import android.os.ParcelUuid
import java.util.UUID

/**
 * One device [BleScanner] has seen, keyed by its upper-case address. A scan result merges into it
 * (SyncStatusLambda kind 4): the name falls back to the stored one, the RSSI is always the latest,
 * [serviceUuids] and [businessIds] (the lower-case advertised UUIDs) accumulate, [connectable]
 * sticks once true. [serviceDataUuids] holds the UUIDs the system knows from SDP, for bonded
 * devices seeded from the adapter and refreshed by ACTION_UUID (SystemEventReceiver kind 1).
 */
data class DeviceEntry(
    @JvmField val address: String,
    @JvmField val name: String?,
    @JvmField val rssi: Int?,
    @JvmField val serviceUuids: Set<String>,
    @JvmField val connectable: Boolean,
    @JvmField val serviceDataUuids: Set<String>,
    @JvmField val businessIds: Set<String>,
)

/** Which kind of device a rule recognised. */
enum class DeviceCategory { STANDARD, ALTERNATE, UNKNOWN }

/** Which rule recognised the device. */
enum class MatchSource { FILTER_LIST, SERVICE_RULE, NONE }

/** What [BleScanner]'s rules made of a device; [DEFAULT] when no rule matched. */
data class DeviceClass(@JvmField val id: DeviceCategory, @JvmField val source: MatchSource) {
    companion object {
        @JvmField
        val DEFAULT = DeviceClass(DeviceCategory.UNKNOWN, MatchSource.NONE)
    }
}

/**
 * The filter-list rule (RuleEntry kind 0): device names, normalised, are matched against two
 * lists of patterns. The code holds no pattern of either list: they are fields, empty until the
 * lists are given, so this rule matches nothing before that.
 */
object ScanFilterRule {
    @JvmField
    var alternatePatterns: List<Regex> = emptyList()

    @JvmField
    var standardPatterns: List<Regex> = emptyList()

    /** The trimmed name, or null when there is none or it is blank (the rule is then skipped). */
    @JvmStatic
    fun normalize(name: String?): String? = name?.trim()?.takeIf { it.isNotEmpty() }
}

/**
 * The sensor rule (RuleEntry kinds other than 0), by name: the name patterns are not in the
 * code, so the list is a field, empty until given.
 */
object NamePatternRule {
    @JvmField
    var patterns: List<Regex> = emptyList()
}

/**
 * The sensor rule by service: an advertised service UUID string equal to [uuid]. The UUID is not
 * in the code (ServiceUuids holds no values): a field, null (matching nothing) until given.
 */
object ServiceUuidRule {
    @JvmField
    var uuid: String? = null
}

/**
 * The service UUIDs [BleScanner.startScan] filters on by default. Not in the code: with none the
 * scan runs without service filters.
 */
@JvmField
var TargetUuids: List<UUID> = emptyList()

/**
 * The service UUID that marks a scan result as resolved when a scale rule is bound. Not in the
 * code: null (never matching) until given.
 */
@JvmField
var FilterServiceUuid: UUID? = null

/**
 * Major device classes (BluetoothClass.Device.Major) whose dual-mode bonded devices get no SDP
 * refresh. The classes are not in the code: a field, empty until given.
 */
@JvmField
var excludedMajorClasses: Set<Int> = emptySet()

/** The UUID strings of a device's cached SDP record; empty when there is none. */
fun uuidSetOf(uuids: Array<ParcelUuid>?): Set<String> =
    uuids?.mapTo(LinkedHashSet()) { it.uuid.toString() } ?: emptySet()

/** SystemEventReceiver's name for the same conversion, and the empty set it starts from. */
object UuidSets {
    @JvmField
    val EMPTY: Set<String> = emptySet()

    @JvmStatic
    fun toSet(uuids: Array<ParcelUuid>?): Set<String> = uuidSetOf(uuids)
}

/**
 * The order of the published device list after the classification: stronger signal first;
 * devices only known from the bond list (no RSSI) last; then by address, so the order is stable.
 * [kind] is the selector number the scanner passes.
 */
class DeviceSortKey(@JvmField val kind: Int) : Comparator<DeviceEntry> {
    override fun compare(a: DeviceEntry, b: DeviceEntry): Int {
        val ra = a.rssi
        val rb = b.rssi
        if (ra != rb) {
            if (ra == null) return 1
            if (rb == null) return -1
            return rb.compareTo(ra)
        }
        return a.address.compareTo(b.address)
    }
}
