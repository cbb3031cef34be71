package unnamed;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.time.Instant;
import java.util.Collections;
import org.junit.Test;

/** Notification forwarding and presence pick the devices of the Garmin integration. */
public class GarminDeviceRuleTest {
   private static AccountItem device(DeviceKind kind, DeviceVariant variant) {
      return new AccountItem("id", "Watch", "AA:BB:CC:DD:EE:FF", null, Collections.emptySet(), true, null, null, null, Instant.EPOCH, kind,
            variant, null, "salt");
   }

   @Test
   public void onlyGarminIntegrationDevicesCount() {
      assertTrue(Utils.isUnlimited(device(DeviceKind.DEFAULT, DeviceVariant.GARMIN)));
      assertFalse(Utils.isUnlimited(device(DeviceKind.DEFAULT, DeviceVariant.WEAROS)));
      assertFalse(Utils.isUnlimited(device(DeviceKind.SCALE, DeviceVariant.XIAOMI)));
      assertFalse(Utils.isUnlimited(device(DeviceKind.DEFAULT, null)));
   }
}
