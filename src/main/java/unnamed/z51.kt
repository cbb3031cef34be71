/*
 * Caches the activity file with the current time and the account's id.
 */
package unnamed

import java.time.Instant

suspend fun ActivityFile.saveTimestamped(
    repository: ActivityFileService,
    settings: AccountItem,
) {
    repository.fileCache.save(
        this,
        Instant.now(),
        settings.id
    )
}
