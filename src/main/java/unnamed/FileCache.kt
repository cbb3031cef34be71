package unnamed

import android.content.Context
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.File
import java.time.Instant
import java.util.concurrent.ConcurrentHashMap

/** One file downloaded from the watch: what the watch said of it and its bytes. */
class ActivityFile(@JvmField val info: FileInfo, @JvmField val bytes: ByteArray) {
    /** The file entry, under the name the FIT importer reads. */
    val entry: FileInfo get() = info
    /** The bytes, under the name the FIT importer reads. */
    val payload: ByteArray get() = bytes
    /** The file entry, under the name the sync history reads. */
    val source: FileInfo get() = info
}

/** What one import of watch files gave (activities and, from the FIT import, wellness records). */
class SyncResult(
    /** Activities written to Health Connect. */
    @JvmField val imported: Int = 0,
    /** Activities not written because workout permissions are missing; kept for a later run. */
    @JvmField val rejected: List<ActivityFile> = emptyList(),
    /** The workout permissions that are missing. */
    @JvmField val missingPermissions: Set<Any> = emptySet(),
    /** Activities whose writing failed; kept for a later run. */
    @JvmField val importFailed: List<ActivityFile> = emptyList(),
    /** Activities written with estimated energy (no body weight known). */
    @JvmField val calorieFallback: Int = 0,
    /** Record permissions the wellness import lacked. */
    @JvmField val garminImport: Set<String> = emptySet(),
)

/** What a sync session fetched: the files, and why it stopped early (null when it did not). */
class SyncResult2(@JvmField val files: List<ActivityFile>, @JvmField val failure: String?)

/** Where downloaded watch files are kept until imported (files/garmin-files unless given). */
class ActivityStore(context: Context, directory: File?, @Suppress("unused") val kind: Byte = 0) {
    @JvmField
    val root: File = directory ?: File(context.filesDir, "garmin-files")
}

/**
 * Watch files saved to disk as they arrive, so a file whose import fails or waits for a
 * permission is imported by a later run instead of being downloaded again. One directory per
 * device; the file's entry is kept in its name.
 */
class FileCache(private val store: ActivityStore) {
    /** The cached copy of each file saved or found in this process. */
    val files: MutableMap<ActivityFile, File> = ConcurrentHashMap()

    /** Saves [file] for device [accountId]; [savedAt] orders files saved without a watch time. */
    suspend fun save(file: ActivityFile, savedAt: Instant, accountId: String): File = withContext(Dispatchers.IO) {
        val dir = File(store.root, safe(accountId)).apply { mkdirs() }
        val target = File(dir, nameOf(file.info, savedAt))
        val tmp = File(dir, target.name + ".tmp")
        tmp.writeBytes(file.bytes)
        if (!tmp.renameTo(target)) {
            tmp.delete()
            throw java.io.IOException("could not save ${target.name}")
        }
        files[file] = target
        target
    }

    /** The files of device [accountId] saved earlier and not yet imported, oldest first. */
    suspend fun findPending(accountId: String): List<ActivityFile> = withContext(Dispatchers.IO) {
        val dir = File(store.root, safe(accountId))
        val found = dir.listFiles { f -> f.isFile && f.name.endsWith(SUFFIX) }.orEmpty()
            .mapNotNull { f -> parse(f.name)?.let { Triple(it.first, it.second, f) } }
            .sortedBy { it.second }
        found.map { (info, _, f) -> ActivityFile(info, f.readBytes()).also { files[it] = f } }
    }

    /**
     * Deletes the cached files of every device saved (or timed by the watch) before [cutoff]:
     * files whose import kept failing are not kept for ever. Returns how many were deleted.
     */
    suspend fun pruneBefore(cutoff: Instant): Int = withContext(Dispatchers.IO) {
        val dirs = store.root.listFiles { f -> f.isDirectory }.orEmpty()
        var deleted = 0
        for (f in dirs.flatMap { it.listFiles { c -> c.isFile && c.name.endsWith(SUFFIX) }.orEmpty().asList() }) {
            val order = parse(f.name)?.second ?: continue
            if (order < cutoff.toEpochMilli() && f.delete()) {
                files.entries.removeIf { it.value == f }
                deleted++
            }
        }
        deleted
    }

    private fun safe(id: String) = id.replace(Regex("[^A-Za-z0-9_-]"), "_")

    private fun nameOf(info: FileInfo, savedAt: Instant): String {
        val time = info.time?.epochSecond ?: 0
        val order = info.time ?: savedAt
        return listOf(
            order.toEpochMilli(), info.index, info.source.dataType, info.source.subType, info.number,
            info.specificFlags, info.fileFlags, info.size, time,
        ).joinToString("_") + SUFFIX
    }

    /** The entry kept in a cached file's name and its ordering time, or null for a foreign name. */
    private fun parse(name: String): Pair<FileInfo, Long>? {
        val parts = name.removeSuffix(SUFFIX).split("_").map { it.toLongOrNull() ?: return null }
        if (parts.size != 9) return null
        val type = PendingValueTypeLookup.findByPair(parts[2].toInt(), parts[3].toInt()) ?: return null
        val time = parts[8].takeIf { it != 0L }?.let { Instant.ofEpochSecond(it) }
        val info = FileInfo(parts[1].toInt(), type, parts[4].toInt(), parts[5].toInt(), parts[6].toInt(), parts[7], time, null)
        return info to parts[0]
    }

    private companion object {
        const val SUFFIX = ".fit"
    }
}
