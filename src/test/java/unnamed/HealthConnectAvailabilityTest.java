/*
 * Checks how Health Connect SDK status codes become the app's availability states, both through
 * the static mapping and through a repository built on a ClientSource with a fixed status. The
 * source's client() throws, so any client creation during checkAvailability fails the test. With
 * an update required, the result depends on the provider package: absent gives NEEDS_PLAY_STORE,
 * and once it is installed in the shadow package manager, NEEDS_PROVIDER_UPDATE.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.content.pm.PackageInfo;

import androidx.health.connect.client.HealthConnectClient;
import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

@RunWith(RobolectricTestRunner.class)
public class HealthConnectAvailabilityTest {
   /** A source that reports a fixed SDK status and has no client. */
   static HealthConnectRepository.ClientSource status(int sdkStatus) {
      return new HealthConnectRepository.ClientSource() {
         @Override
         public int sdkStatus() {
            return sdkStatus;
         }

         @Override
         public HealthConnectClient client() {
            // Makes the test fail if checking availability ever asks for a client.
            throw new AssertionError("availability must not create a client");
         }
      };
   }

   @Test
   public void sdkStatusMapsToProviderAvailabilityAndAnUpdateTellsAnInstalledProviderFromAMissingOne() {
      assertEquals(ProviderAvailability.AVAILABLE, HealthConnectRepository.availabilityOf(HealthConnectClient.SDK_AVAILABLE, false));
      // Together with the line above, shows the second argument does not override the status:
      // false still maps SDK_AVAILABLE to AVAILABLE, true still maps SDK_UNAVAILABLE to
      // NOT_SUPPORTED.
      assertEquals(ProviderAvailability.NOT_SUPPORTED, HealthConnectRepository.availabilityOf(HealthConnectClient.SDK_UNAVAILABLE, true));

      Context context = RuntimeEnvironment.getApplication();
      HealthConnectRepository repository = new HealthConnectRepository(context, status(HealthConnectClient.SDK_UNAVAILABLE_PROVIDER_UPDATE_REQUIRED));
      assertEquals(ProviderAvailability.NEEDS_PLAY_STORE, repository.checkAvailability());
      PackageInfo provider = new PackageInfo();
      provider.packageName = HealthConnectRepository.PROVIDER_PACKAGE;
      Shadows.shadowOf(context.getPackageManager()).installPackage(provider);
      assertEquals(ProviderAvailability.NEEDS_PROVIDER_UPDATE, repository.checkAvailability());
   }
}
