package unnamed

import androidx.health.connect.client.records.Record

/** Outcome of importing one record: written now, or already stored with an equal or newer version. */
enum class WriteStatus {
    WRITTEN,
    PRESENT,
}

/** Records whose write permission is granted, and the write permissions missing for the rest. */
data class PermittedRecords(
    val records: List<Record>,
    val missingPermissions: Set<String>,
)
