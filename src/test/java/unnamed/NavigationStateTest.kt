/*
 * Reads another app's navigation state from its content provider through NavigationSource and
 * NavigationStateReader, with a shadow package manager that lists installed providers. The test
 * walks the states in order. No provider gives AppMissingState. A provider whose read permission
 * is not held gives PermissionMissingState. A granted permission with an empty cursor gives
 * IdleState, and a filled row comes back from fetchRaw as its column map. The row lives in a
 * companion field, shared by every provider instance, and is set before the fetch it decides.
 */
package unnamed

import android.content.ContentProvider
import android.content.ContentValues
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.content.pm.ProviderInfo
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowApplicationPackageManager

/** The navigation app's state, read from its content provider as ServiceProvider wires the reader. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [NavigationStateTest.ProviderListing::class])
class NavigationStateTest {
    /** Robolectric answers queryContentProviders with null; a device lists the installed apps' providers. */
    @Implements(className = "android.app.ApplicationPackageManager", isInAndroidSdk = false)
    class ProviderListing : ShadowApplicationPackageManager() {
        /**
         * Flattens the providers of every installed package, ignoring processName, uid and flags;
         * a package without providers adds none instead of failing on null.
         */
        @Implementation
        override fun queryContentProviders(processName: String?, uid: Int, flags: Int): List<ProviderInfo> =
            getInstalledPackages(PackageManager.GET_PROVIDERS).flatMap { it.providers.orEmpty().asList() }
    }

    /** Another app's provider: the given row, or none while no route is followed. */
    class NavigationProvider : ContentProvider() {
        override fun onCreate() = true
        /**
         * Columns come from the row's keys and a row is added only when the map is non-empty, so
         * an empty map gives a cursor with no columns and no rows.
         */
        override fun query(uri: Uri, projection: Array<out String>?, selection: String?, args: Array<out String>?, sort: String?): Cursor =
            MatrixCursor(row.keys.toTypedArray()).apply { if (row.isNotEmpty()) addRow(row.values.toTypedArray()) }
        override fun getType(uri: Uri): String? = null
        override fun insert(uri: Uri, values: ContentValues?): Uri? = null
        override fun delete(uri: Uri, selection: String?, args: Array<out String>?) = 0
        override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<out String>?) = 0

        companion object {
            var row: Map<String, Any?> = emptyMap()
        }
    }

    private val context = RuntimeEnvironment.getApplication()
    private val source = NavigationSource(context, AppDispatchers())
    private val reader = NavigationStateReader(context, source, AppDispatchers())
    private val appPackage = "test.navigation.app"
    /**
     * Used both as the provider's readPermission and for the grant, so granting it satisfies that
     * provider.
     */
    private val permission = appPackage + NavigationSource.PERMISSION_SUFFIX

    private fun installProvider() {
        val info = ProviderInfo().apply {
            authority = "$appPackage.state"
            packageName = appPackage
            name = NavigationProvider::class.java.name
            readPermission = permission
        }
        shadowOf(context.packageManager).installPackage(PackageInfo().apply {
            packageName = appPackage
            providers = arrayOf(info)
        })
        // Creates the provider under its authority so queries can reach it; installing the package
        // only makes it appear in the listing.
        Robolectric.buildContentProvider(NavigationProvider::class.java).create(info)
    }

    @Test
    fun stateFollowsTheProviderAndItsPermission() = runBlocking {
        assertEquals(AppMissingState, reader.fetchState())

        installProvider()
        assertEquals(PermissionMissingState, reader.fetchState())

        shadowOf(context).grantPermissions(permission)
        NavigationProvider.row = emptyMap()
        // Permission held but no row returned: idle rather than missing.
        assertEquals(NavigationState.IdleState, reader.fetchState())

        NavigationProvider.row = mapOf("current_street" to "Main St", "total_time_seconds" to 600L)
        // fetchRaw hands back the row as a map, with the Long total compared by value.
        assertEquals(NavigationValues(mapOf("current_street" to "Main St", "total_time_seconds" to 600L)), source.fetchRaw())
    }
}
