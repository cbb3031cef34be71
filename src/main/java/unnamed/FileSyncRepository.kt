/*
 * Imports a batch of activity files through the remote importer and through the local importer,
 * then merges both results into one SyncResult. The remote importer gets the access token of the
 * device whose id equals `kitchen`. Files the local import neither failed nor rejected have their
 * names added to that device's JSON list under "ble_synced_files", which is capped in length.
 * Those files are then taken out of the file cache, and their cached files are deleted.
 */
package unnamed

import org.json.JSONArray

class FileSyncRepository(
    val remoteSource: GarminFitImporter,
    val localStore: ActivityImporter,
    val settings: DeviceStateStore,
    val fileCache: FileCache,
    val accountSource: BleDeviceRepository
) {
    suspend fun syncFiles(kitchen: String, files: List<ActivityFile>): SyncResult {
        // When no device matches, an empty token is passed on to the remote import.
        val account = accountSource.devices().firstOrNull { it.id == kitchen }
        val accessToken = account?.accessToken ?: ""
        // Both imports get the full file list, one after the other, and neither outcome changes
        // which files the other one sees.
        val remoteImport = remoteSource.importGarminData(accessToken, files)
        val localImport = localStore.importActivities(files)
        val result = SyncResult(
            localImport.imported,
            localImport.rejected,
            localImport.missingPermissions,
            localImport.importFailed,
            localImport.calorieFallback,
            garminImport = remoteImport
        )
        // Every file not failed or waiting for a permission, skipped ones included, counts as
        // synced.
        val knownFiles = (localImport.importFailed + localImport.rejected).toSet()
        val trulySynced = files - knownFiles

        val newSyncedNames = trulySynced.mapNotNull { it.source.fileName() }
        if (newSyncedNames.isNotEmpty()) {
            val previouslySynced = settings.getStringList(kitchen, "ble_synced_files") ?: emptyList()
            val knownNames = previouslySynced.toHashSet()
            // Names already stored are dropped, so a file re-synced later keeps its earlier place
            // in the list.
            val freshNames = newSyncedNames.filter { cacheKey ->
                cacheKey !in knownNames
            }
            // Older names come first, so with 3990 stored and 20 fresh the merged list of 4010
            // loses its first 10 names below.
            val merged = previouslySynced + freshNames
            // Only the most recent 4000 names are kept.
            val trimmed = if (merged.size > 4000) merged.subList(merged.size - 4000, merged.size) else merged
            settings.putSetting(kitchen, "ble_synced_files", JSONArray(trimmed).toString())
        }

        (files - knownFiles).forEach { file ->
            fileCache.files.remove(file)?.delete()
        }

        return result
    }
}
