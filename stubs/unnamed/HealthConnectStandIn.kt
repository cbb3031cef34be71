// Stands in for Health Connect (a system service that does not run under Robolectric): connect-testing's
// FakeHealthConnectClient, handed to the app's own HealthConnectRepository through its client seam.
package unnamed

import android.content.Context
import androidx.health.connect.client.HealthConnectClient
import androidx.health.connect.client.testing.FakeHealthConnectClient
import androidx.health.connect.client.testing.FakePermissionController
import java.time.Clock

/** Every permission is granted until [permissions] is given another set. */
class HealthConnectStandIn(context: Context) {
    val permissions = FakePermissionController(true)
    val client = FakeHealthConnectClient(context.packageName, Clock.systemUTC(), permissions)
    val repository = HealthConnectRepository(context, object : HealthConnectRepository.ClientSource {
        override fun sdkStatus(): Int = HealthConnectClient.SDK_AVAILABLE
        override fun client(): HealthConnectClient = client
    })
}
