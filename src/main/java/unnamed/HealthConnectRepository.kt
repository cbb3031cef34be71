package unnamed

import android.content.Context
import android.content.pm.PackageManager
import androidx.health.connect.client.HealthConnectClient
import androidx.health.connect.client.permission.HealthPermission
import androidx.health.connect.client.records.Record
import androidx.health.connect.client.request.ReadRecordsRequest
import androidx.health.connect.client.time.TimeRangeFilter
import java.time.Instant
import kotlin.reflect.KClass

/**
 * Reads and writes in Health Connect go through the store: insert, read by time range, the client
 * versions already stored, and delete by client record id.
 */
interface HealthRecordStore {
    suspend fun insertRecords(records: List<Record>): List<String>

    suspend fun deleteByClientIds(type: KClass<out Record>, clientIds: List<String>)

    suspend fun readVersions(type: KClass<out Record>, start: Instant, end: Instant): Map<String, Long>
}

/**
 * The app's one Health Connect wrapper. The client comes from [source]: on the app's path that is
 * HealthConnectClient.getSdkStatus / getOrCreate, unless the setting [SETTING] names a stand-in.
 */
open class HealthConnectRepository @JvmOverloads constructor(
    val context: Context,
    val source: ClientSource = SettingClientSource(context),
) : HealthRecordStore {

    /** Where the SDK status and the client are obtained. */
    interface ClientSource {
        fun sdkStatus(): Int

        fun client(): HealthConnectClient
    }

    /** The platform's Health Connect (the provider app before API 34, the system service after). */
    class PlatformClientSource(private val context: Context) : ClientSource {
        override fun sdkStatus(): Int = HealthConnectClient.getSdkStatus(context)

        override fun client(): HealthConnectClient = HealthConnectClient.getOrCreate(context)
    }

    /**
     * The platform's Health Connect, or the ClientSource class (built with the Context) that the
     * system property [SETTING] names when it is set: how a host without Health Connect (the
     * tests, the start command) hands in a stand-in. The property is read at each use.
     */
    class SettingClientSource(private val context: Context) : ClientSource {
        private val platform = PlatformClientSource(context)
        private var named: ClientSource? = null

        @Synchronized
        private fun chosen(): ClientSource {
            val name = System.getProperty(SETTING) ?: return platform
            return named ?: (Class.forName(name).getConstructor(Context::class.java).newInstance(context) as ClientSource).also { named = it }
        }

        override fun sdkStatus(): Int = chosen().sdkStatus()

        override fun client(): HealthConnectClient = chosen().client()
    }

    private var cachedClient: HealthConnectClient? = null

    /** The client, made once; only asked for after availability says AVAILABLE. */
    val client: HealthConnectClient
        @Synchronized get() = cachedClient ?: source.client().also { cachedClient = it }

    fun checkAvailability(): ProviderAvailability =
        availabilityOf(source.sdkStatus(), isProviderInstalled(context))

    suspend fun fetchGrantedPermissions(): Set<String> =
        client.permissionController.getGrantedPermissions()

    /** True when reads may run while the app is in the background. */
    suspend fun checkBackgroundReadPermission(): Boolean =
        HealthPermission.PERMISSION_READ_HEALTH_DATA_IN_BACKGROUND in fetchGrantedPermissions()

    override suspend fun insertRecords(records: List<Record>): List<String> {
        if (records.isEmpty()) return emptyList()
        return client.insertRecords(records).recordIdsList
    }

    /** Inserts one batch of an activity import's records (sessions with their series and totals). */
    suspend fun insertActivityRecords(records: List<Record>): List<String> = insertRecords(records)

    /** Writes the records of one type (the type names the batch for the caller only). */
    suspend fun write(type: KClass<out Record>, records: List<Record>) {
        insertRecords(records)
    }

    suspend fun write(records: List<Record>) {
        insertRecords(records)
    }

    /**
     * Inserts the records that Health Connect does not hold at an equal or newer client version,
     * and returns one status per record in input order: WRITTEN, or PRESENT when skipped.
     */
    suspend fun insertRecordsWithResults(records: List<Record>): List<AccessMode> {
        val statuses = MutableList(records.size) { AccessMode.PRESENT }
        val toWrite = ArrayList<Int>()
        for ((type, indices) in records.indices.groupBy { records[it]::class }) {
            val times = indices.map { timeOf(records[it]) }
            val stored = readVersions(type, times.min(), times.max().plusMillis(1))
            for (index in indices) {
                val metadata = records[index].metadata
                val version = metadata.clientRecordId?.let { stored[it] }
                if (version == null || version < metadata.clientRecordVersion) toWrite.add(index)
            }
        }
        toWrite.sort()
        insertRecords(toWrite.map { records[it] })
        for (index in toWrite) statuses[index] = AccessMode.WRITTEN
        return statuses
    }

    /** Calls [onRecord] for every record of [type] in [from, to), page by page. */
    suspend fun <T : Record> readRecords(type: KClass<T>, from: Instant, to: Instant, onRecord: (T) -> Unit) {
        var pageToken: String? = null
        do {
            val response = client.readRecords(
                ReadRecordsRequest(type, TimeRangeFilter.between(from, to), emptySet(), true, 1000, pageToken)
            )
            response.records.forEach(onRecord)
            pageToken = response.pageToken
        } while (pageToken != null)
    }

    suspend fun <T : Record> readRecords(type: KClass<T>, from: Instant, to: Instant): List<T> {
        val result = ArrayList<T>()
        readRecords(type, from, to) { result.add(it) }
        return result
    }

    override suspend fun readVersions(type: KClass<out Record>, start: Instant, end: Instant): Map<String, Long> {
        val versions = HashMap<String, Long>()
        readRecords(type, start, end) { record ->
            val id = record.metadata.clientRecordId ?: return@readRecords
            versions[id] = maxOf(versions[id] ?: Long.MIN_VALUE, record.metadata.clientRecordVersion)
        }
        return versions
    }

    suspend fun deleteRecords(type: KClass<out Record>, recordIds: List<String>, clientIds: List<String>) {
        if (recordIds.isEmpty() && clientIds.isEmpty()) return
        client.deleteRecords(type, recordIds, clientIds)
    }

    override suspend fun deleteByClientIds(type: KClass<out Record>, clientIds: List<String>) =
        deleteRecords(type, emptyList(), clientIds)

    companion object {
        const val PROVIDER_PACKAGE = "com.google.android.apps.healthdata"
        const val SETTING = "openwatch.healthconnect"

        /**
         * SDK_AVAILABLE is AVAILABLE. SDK_UNAVAILABLE_PROVIDER_UPDATE_REQUIRED asks for an update
         * when the provider app is installed, and for the Play Store install when it is not. Any
         * other status is NOT_SUPPORTED.
         */
        @JvmStatic
        fun availabilityOf(sdkStatus: Int, providerInstalled: Boolean): ProviderAvailability =
            when (sdkStatus) {
                HealthConnectClient.SDK_AVAILABLE -> ProviderAvailability.AVAILABLE
                HealthConnectClient.SDK_UNAVAILABLE_PROVIDER_UPDATE_REQUIRED ->
                    if (providerInstalled) ProviderAvailability.NEEDS_PROVIDER_UPDATE else ProviderAvailability.NEEDS_PLAY_STORE
                else -> ProviderAvailability.NOT_SUPPORTED
            }

        @JvmStatic
        fun isProviderInstalled(context: Context): Boolean =
            try {
                context.packageManager.getPackageInfo(PROVIDER_PACKAGE, 0)
                true
            } catch (_: PackageManager.NameNotFoundException) {
                false
            }

        /** The time a record is filed under: its instant, or an interval's start. */
        @JvmStatic
        fun timeOf(record: Record): Instant {
            // Instantaneous and interval records share no public type: read their getter.
            val methods = record.javaClass.methods
            val getter = methods.firstOrNull { it.name == "getTime" && it.parameterCount == 0 }
                ?: methods.firstOrNull { it.name == "getStartTime" && it.parameterCount == 0 }
            return getter?.invoke(record) as? Instant ?: Instant.EPOCH
        }
    }
}
