package unnamed

import androidx.health.connect.client.records.Record

/** Inserts through the repository, one status (WRITTEN or PRESENT) per record. */
object HealthConnectWrites {
    @JvmStatic
    suspend fun insertRecords(repository: HealthConnectRepository, records: List<Record>): List<AccessMode> =
        repository.insertRecordsWithResults(records)
}
