// Stands in for Health Connect (a system service that does not run under Robolectric): connect-testing's
// FakeHealthConnectClient, handed to the app's own HealthConnectRepository through its client seam.
package unnamed

import android.content.Context
import androidx.health.connect.client.HealthConnectClient
import androidx.health.connect.client.testing.FakeHealthConnectClient
import androidx.health.connect.client.testing.FakePermissionController
import java.time.Clock

/**
 * Every permission is granted until [permissions] is given another set. [Source] is the stand-in
 * as the app's setting names it (HealthConnectRepository.SETTING = "unnamed.HealthConnectStandIn${'$'}Source").
 */
class HealthConnectStandIn(context: Context) {
    val permissions = FakePermissionController(true)
    val client = FakeHealthConnectClient(context.packageName, Clock.systemUTC(), permissions)
    val repository = HealthConnectRepository(context, object : HealthConnectRepository.ClientSource {
        override fun sdkStatus(): Int = HealthConnectClient.SDK_AVAILABLE
        override fun client(): HealthConnectClient = client
    })

    /** The app's own client seam, filled by a fresh stand-in (the setting builds one per wrapper). */
    class Source(context: Context) : HealthConnectRepository.ClientSource {
        private val standIn = HealthConnectStandIn(context)

        override fun sdkStatus(): Int = HealthConnectClient.SDK_AVAILABLE

        override fun client(): HealthConnectClient = standIn.client
    }
}
