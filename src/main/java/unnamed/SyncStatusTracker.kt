package unnamed

import android.content.Context
import android.content.SharedPreferences
import androidx.core.content.edit
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/** How the last write of weigh-ins to Health Connect ended; null in [ScanState] means it went well. */
enum class ScaleSyncStatus {
    PERMISSION,
    SYNC_PAUSED,
    OTHER,
}

/**
 * The saved scale as the tracker's preferences hold it.
 * [isAvailable] is false once a packet failed to decrypt under the stored bind key; a new key makes
 * it true again. [profileId] is the scale profile adopted from the first decoded weigh-in; packets
 * of another profile are ignored, the last one kept as [ignoredProfile] / [ignoredAt].
 * [seen] holds the scale timestamps of weigh-ins already written.
 */
data class ScanState(
    @JvmField val address: String?,
    @JvmField val name: String?,
    @JvmField val hasKey: Boolean,
    @JvmField val isAvailable: Boolean,
    @JvmField val profileId: Int?,
    @JvmField val ignoredProfile: Int?,
    @JvmField val ignoredAt: Long?,
    @JvmField val seen: Set<Long>,
    @JvmField val syncStatus: ScaleSyncStatus?,
) {
    /** A scale is saved with its bind key, so there is something to listen for. */
    val isEnabled: Boolean get() = address != null && hasKey
}

/**
 * The scale tracker: the saved scale's address, name and bind key (sealed by [secrets]), the
 * decoding and profile state, and the last sync result, published as [state]. Writers edit
 * [prefs] under the tracker's lock and call [refresh].
 */
class SyncStatusTracker(context: Context, private val secrets: SecretProviderHolder) {
    @JvmField
    val prefs: SharedPreferences = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)

    /** The search for a scale to add (the add form's). */
    @JvmField
    val scanner = ScaleFinder(context)

    /** The bind key in memory; read back from [prefs] when null. */
    @JvmField
    @Volatile
    var key: ByteArray? = null

    private var sealedKey: String? = prefs.getString(KEY_BIND_KEY, null)
    private val mutableState = MutableStateFlow(readState())
    val state: StateFlow<ScanState> = mutableState.asStateFlow()

    /** [state] under the add-scale screen's name. */
    @JvmField
    val scanFlow: StateFlow<ScanState> = state

    fun encrypt(bindKey: ByteArray): String = secrets.encrypt(bindKey)

    /** The bind key, or null when none is saved or it cannot be unsealed. */
    fun readKey(): ByteArray? {
        key?.let { return it }
        val sealed = prefs.getString(KEY_BIND_KEY, null) ?: return null
        return secrets.decrypt(sealed)?.takeIf { it.size == 16 }?.also { key = it }
    }

    /** Re-reads [prefs] and publishes the state. A changed bind key makes decoding available again. */
    @Synchronized
    fun refresh() {
        val sealed = prefs.getString(KEY_BIND_KEY, null)
        if (sealed != sealedKey) {
            sealedKey = sealed
            key = null
            prefs.edit { remove(KEY_REJECTED) }
        }
        mutableState.value = readState()
    }

    /** Drops the cached key and state and reads both again from [prefs]. */
    @Synchronized
    fun clear() {
        key = null
        refresh()
    }

    @Synchronized
    fun setAvailable(available: Boolean) {
        if (available == state.value.isAvailable) return
        prefs.edit { if (available) remove(KEY_REJECTED) else putBoolean(KEY_REJECTED, true) }
        refresh()
    }

    @Synchronized
    fun setId(profileId: Int) {
        prefs.edit { putInt(KEY_PROFILE, profileId) }
        refresh()
    }

    @Synchronized
    fun setStatus(status: ScaleSyncStatus?) {
        if (status == state.value.syncStatus) return
        prefs.edit { if (status == null) remove(KEY_STATUS) else putString(KEY_STATUS, status.name) }
        refresh()
    }

    /** Remembers a written weigh-in so a repeat of its packets is not submitted again. */
    @Synchronized
    fun markSynced(id: WeighInKey) {
        val seen = state.value.seen
        if (id.scaleTimestamp in seen) return
        val kept = (seen.sorted() + id.scaleTimestamp).takeLast(MAX_SEEN)
        prefs.edit { putStringSet(KEY_SEEN, kept.map { it.toString() }.toSet()) }
        refresh()
    }

    private fun readState(): ScanState =
        ScanState(
            address = prefs.getString(KEY_ADDRESS, null),
            name = prefs.getString(KEY_NAME, null),
            hasKey = prefs.contains(KEY_BIND_KEY),
            isAvailable = !prefs.getBoolean(KEY_REJECTED, false),
            profileId = if (prefs.contains(KEY_PROFILE)) prefs.getInt(KEY_PROFILE, 0) else null,
            ignoredProfile = if (prefs.contains(KEY_IGNORED)) prefs.getInt(KEY_IGNORED, 0) else null,
            ignoredAt = if (prefs.contains(KEY_IGNORED_AT)) prefs.getLong(KEY_IGNORED_AT, 0L) else null,
            seen = prefs.getStringSet(KEY_SEEN, emptySet()).orEmpty().mapNotNull { it.toLongOrNull() }.toSet(),
            syncStatus = prefs.getString(KEY_STATUS, null)?.let { name ->
                ScaleSyncStatus.entries.firstOrNull { it.name == name }
            },
        )

    companion object {
        const val PREFS_NAME = "xiaomi_scale"
        const val KEY_ADDRESS = "address"
        const val KEY_NAME = "name"
        const val KEY_BIND_KEY = "bind_key"
        const val KEY_REJECTED = "key_rejected"
        const val KEY_PROFILE = "profile_id"
        const val KEY_IGNORED = "ignored_profile"
        const val KEY_IGNORED_AT = "ignored_at"
        const val KEY_SEEN = "seen"
        const val KEY_STATUS = "sync_status"
        private const val MAX_SEEN = 64
    }
}
