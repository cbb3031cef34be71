package unnamed;

import android.content.Context;

import androidx.health.connect.client.HealthConnectClient;

/**
 * Static helpers under the name their callers use; each forwards to the library function.
 */
public final class UiUtils {
   private UiUtils() {
   }

   /** Health Connect's SDK status for the given provider package. */
   public static int sdkStatus(Context context, String packageName) {
      return HealthConnectClient.getSdkStatus(context, packageName);
   }
}
