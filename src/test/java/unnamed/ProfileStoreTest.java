/*
 * Checks that ProfileStore.load fills a saved profile's empty height from Health Connect and keeps
 * values the user entered. A FakeHealthConnectClient sits behind HealthConnectRepository through a
 * ClientSource that reports the SDK available. The test inserts readings, narrows the read grant,
 * saves partial metrics through BodyProfilePrefs and calls load twice on one store.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import androidx.health.connect.client.HealthConnectClient;
import androidx.health.connect.client.permission.HealthPermission;
import androidx.health.connect.client.records.HeightRecord;
import androidx.health.connect.client.records.WeightRecord;
import androidx.health.connect.client.records.metadata.Metadata;
import androidx.health.connect.client.testing.FakeHealthConnectClient;
import androidx.health.connect.client.testing.FakePermissionController;
import androidx.health.connect.client.units.Length;
import androidx.health.connect.client.units.Mass;

import java.time.Clock;
import java.time.Instant;
import java.time.ZoneOffset;
import java.util.List;
import java.util.Set;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.JvmClassMappingKt;
import kotlinx.coroutines.BuildersKt;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The profile the maths reads: what the user stored, gaps filled from Health Connect. */
@RunWith(RobolectricTestRunner.class)
public class ProfileStoreTest {
   final Context context = RuntimeEnvironment.getApplication();
   final FakePermissionController permissions = new FakePermissionController(true);
   final FakeHealthConnectClient client = new FakeHealthConnectClient(context.getPackageName(), Clock.systemUTC(), permissions);
   /**
    * Every repository call reaches the client built above, so the readings inserted in the test
    * are the ones load sees.
    */
   final HealthConnectRepository healthConnect = new HealthConnectRepository(context, new HealthConnectRepository.ClientSource() {
      @Override
      public int sdkStatus() {
         return HealthConnectClient.SDK_AVAILABLE;
      }

      @Override
      public HealthConnectClient client() {
         return client;
      }
   });

   @Test
   public void missingHeightAndWeightComeFromTheNewestGrantedReadings() throws Exception {
      Instant now = Instant.now();
      Metadata metadata = Metadata.manualEntry();
      List records = List.of(
            new HeightRecord(now.minusSeconds(7200), ZoneOffset.UTC, Length.meters(1.70), metadata),
            new HeightRecord(now.minusSeconds(3600), ZoneOffset.UTC, Length.meters(1.72), metadata),
            new WeightRecord(now.minusSeconds(3600), ZoneOffset.UTC, Mass.kilograms(80.0), metadata));
      // A suspend function is called from Java by passing the continuation that runBlocking's
      // block receives. The insert finishes before the grant is narrowed, so the narrowing only
      // limits what load can read.
      BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, cont) -> client.insertRecords(records, cont));
      // From here on only height may be read: the weight record exists but is out of reach.
      permissions.replaceGrantedPermissions(Set.of(HealthPermission.getReadPermission(JvmClassMappingKt.getKotlinClass(HeightRecord.class))));

      BodyProfilePrefs prefs = new BodyProfilePrefs(context, RegionInfo.DEFAULT);
      // Only birth year and sex are set; the nulls are the gaps load must fill.
      prefs.saveBodyProfile(new BodyMetrics(1990, null, null, null, null, Sex.MALE));
      ProfileStore store = new ProfileStore(prefs, healthConnect);
      // There are two heights, and the one an hour old (1.72 m) is newer than the two-hour-old one
      // (1.70 m), so heightCm should be 172.0.
      BodyMetrics loaded = (BodyMetrics) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, cont) -> store.load(cont));

      // Height from the newest reading; weight stays unknown without its read permission.
      assertEquals(172.0, loaded.heightCm, 1e-9);
      assertEquals(null, loaded.weightKg);
      // The birth year comes straight from the saved prefs.
      assertEquals(Integer.valueOf(1990), loaded.birthYear);

      // A height the user entered wins over Health Connect.
      prefs.saveBodyProfile(new BodyMetrics(1990, null, 180.0, null, null, Sex.MALE));
      // The same store is reused, so this passes only if load reads the prefs again rather than
      // keeping its first result.
      BodyMetrics entered = (BodyMetrics) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, cont) -> store.load(cont));
      assertEquals(180.0, entered.heightCm, 1e-9);
   }
}
