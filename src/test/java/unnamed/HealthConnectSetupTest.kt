/*
 * Grants two write permissions through HealthConnectStandIn's permission object, loads the view
 * model and checks the counts and request list it derives. The granted count is measured against
 * the grant set, while the declared count is measured against declaredPermissions().
 */
package unnamed

import android.content.Context
import androidx.health.connect.client.permission.HealthPermission
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The Health Connect onboarding step: grant counts against the manifest. */
@RunWith(RobolectricTestRunner::class)
class HealthConnectSetupTest {
    private val context: Context = RuntimeEnvironment.getApplication()
    private val hc = HealthConnectStandIn(context)
    private val permissions = hc.permissions
    private val repository = hc.repository
    private val prefs = BodyProfilePrefs(context, RegionInfo.DEFAULT)

    @Test
    fun grantsAreCountedAgainstTheDeclaredPermissions() = runBlocking {
        permissions.replaceGrantedPermissions(setOf(HealthPermission.WRITE_WEIGHT, HealthPermission.WRITE_BODY_FAT))
        val model = HealthConnectViewModel(repository, prefs)
        model.load()

        val state = model.uiState.value
        val declared = model.declaredPermissions()
        assertTrue(HealthPermission.WRITE_WEIGHT in declared)
        // Exactly the two seeded grants are counted, whatever the declared list holds.
        assertEquals(2, state.grantedCount)
        assertEquals(declared.size, state.declaredCount)
        assertFalse(HealthPermission.WRITE_WEIGHT in model.permissionsToRequest())
        // Background read was never granted, so it stays requestable and extra access is flagged
        // as missing.
        assertTrue(HealthPermission.PERMISSION_READ_HEALTH_DATA_IN_BACKGROUND in model.permissionsToRequest())
        assertTrue(state.missingExtraAccess)
    }
}
