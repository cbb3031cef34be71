package unnamed

import android.content.Context
import android.content.pm.PackageManager
import android.content.pm.ProviderInfo
import android.database.Cursor
import android.net.Uri

/**
 * Reads the navigation state another app publishes through its content provider.
 *
 * The code names the app only through its read permission, `<package>.permission.READ_NAVIGATION_DATA`
 * (PermissionViewModel and the device settings build it from the package), so the navigation app
 * is the one whose provider is guarded by that permission of its own package.
 */
class NavigationSource(
    @JvmField val context: Context,
    private val dispatchers: AppDispatchers,
) {
    /** The navigation app's package, or null when no installed app offers its state. */
    fun packageName(): String? = findProvider()?.packageName

    /**
     * One blocking query of the provider (callers run it on the io dispatcher). Its first row
     * becomes NavigationValues, column name to value; no row means no route is being followed.
     */
    fun fetchRaw(): NavigationQueryResult {
        val provider = findProvider() ?: return NavigationAppMissing
        if (context.checkSelfPermission(provider.readPermission) != PackageManager.PERMISSION_GRANTED) {
            return NavigationPermissionMissing
        }
        // The authority attribute may list several authorities separated by ';'.
        val authority = provider.authority.split(';').first().trim()
        val uri = Uri.Builder().scheme("content").authority(authority).build()
        return try {
            val cursor = context.contentResolver.query(uri, null, null, null, null)
                ?: return NavigationProviderUnavailable
            cursor.use {
                if (it.moveToFirst()) NavigationValues(it.rowValues()) else NavigationInactive
            }
        } catch (e: SecurityException) {
            NavigationPermissionMissing
        } catch (e: Exception) {
            NavigationQueryFailed(e.message)
        }
    }

    private fun findProvider(): ProviderInfo? =
        context.packageManager.queryContentProviders(null, 0, 0).orEmpty().firstOrNull {
            it.authority != null && it.readPermission == it.packageName + PERMISSION_SUFFIX
        }

    private fun Cursor.rowValues(): Map<String, Any?> {
        val values = LinkedHashMap<String, Any?>()
        for (i in 0 until columnCount) {
            values[getColumnName(i)] = when (getType(i)) {
                Cursor.FIELD_TYPE_INTEGER -> getLong(i)
                Cursor.FIELD_TYPE_FLOAT -> getDouble(i)
                Cursor.FIELD_TYPE_STRING -> getString(i)
                Cursor.FIELD_TYPE_BLOB -> getBlob(i)
                else -> null
            }
        }
        return values
    }

    companion object {
        /** Appended to the navigation app's package to name its read permission. */
        const val PERMISSION_SUFFIX = ".permission.READ_NAVIGATION_DATA"
    }
}

/** What one query of the navigation app's provider gave. */
sealed interface NavigationQueryResult

/** The provider's first row, column name to value. */
data class NavigationValues(val fields: Map<String, Any?>) : NavigationQueryResult

/** The provider answered with no row: no route is being followed. */
object NavigationInactive : NavigationQueryResult

/** No installed app offers its navigation state. */
object NavigationAppMissing : NavigationQueryResult

/** The read permission of the navigation app is not granted. */
object NavigationPermissionMissing : NavigationQueryResult

/** The provider could not be reached (the query gave no cursor). */
object NavigationProviderUnavailable : NavigationQueryResult

/** The query threw; the message may be null. */
data class NavigationQueryFailed(val message: String?) : NavigationQueryResult
