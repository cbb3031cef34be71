package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.os.SystemClock;

import androidx.lifecycle.SavedStateHandle;

import java.util.Collections;
import java.util.concurrent.Callable;
import java.util.concurrent.Executors;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import tech.obdelix.openwatch.OpenWatchApp;

/** The watch detail screen's actions on the app's own view model (ScalesViewModel from the Hilt graph). */
@RunWith(RobolectricTestRunner.class)
@Config(application = OpenWatchApp.class)
public class WatchDetailTest {
   private BleDeviceRepository devices;
   private AccountItem watch;
   private AccountItem other;
   private ScalesViewModel model;

   @Before
   public void open() {
      System.setProperty("openwatch.healthconnect", "unnamed.HealthConnectStandIn$Source");
      Robolectric.setupContentProvider(androidx.startup.InitializationProvider.class, "tech.obdelix.openwatch.androidx-startup");
      AppComponent component = (AppComponent)((OpenWatchApp)RuntimeEnvironment.getApplication()).provide();
      devices = component.bleDeviceRepository();
      // The app's database is not written on the main thread.
      watch = off(() -> BleDeviceRepository.addDevice(devices, "Watch", "AA:BB:CC:DD:EE:01", "fenix", Collections.emptySet(), DeviceKind.DEFAULT, DeviceVariant.GARMIN));
      other = off(() -> BleDeviceRepository.addDevice(devices, "Other", "AA:BB:CC:DD:EE:02", "fenix", Collections.emptySet(), DeviceKind.DEFAULT, DeviceVariant.GARMIN));
      SavedStateHandle handle = new SavedStateHandle(Collections.singletonMap("deviceId", watch.id));
      ViewModelComponent scope = (ViewModelComponent)component.getViewModelComponentBuilder().savedStateHandle(handle).build();
      model = (ScalesViewModel)scope.getHiltViewModelMap().get(ScalesViewModel.class).get();
      await(() -> state().watch != null);
   }

   @After
   public void close() {
      System.clearProperty("openwatch.healthconnect");
   }

   @Test
   public void renameStoresTheTrimmedNameOfThisWatchOnly() {
      WatchRenameAction rename = new WatchRenameAction(model);
      off(() -> rename.k("  Trail watch "));
      await(() -> "Trail watch".equals(state().watch.name));
      // A blank name is refused: the watch keeps its name.
      off(() -> rename.k("   "));
      assertEquals("Trail watch", name(watch.id));
      assertEquals("Other", name(other.id));
   }

   /**
    * Sync now runs the watch's sync through the gate; turning auto-sync on from OFF during it stores
    * the interval and asks for background access, which the screen's refresh then reads back.
    */
   @Test
   public void syncNowThenAutoSyncFromOffAsksForBackgroundAccess() {
      off(() -> {
         model.syncNow();
         return null;
      });
      await(() -> state().syncing);
      assertNull(state().permissionRequest);
      off(() -> new WatchIntervalAction(model).k(SyncInterval.MINUTES_30));
      await(() -> state().effectKey == SyncInterval.MINUTES_30);
      assertEquals(SyncInterval.MINUTES_30, model.stateStore.getSyncPeriod(watch.id));
      assertEquals(SyncInterval.OFF, model.stateStore.getSyncPeriod(other.id));
      assertTrue(state().permissionRequest.permissions.contains("android.permission.health.READ_HEALTH_DATA_IN_BACKGROUND"));
      // The stand-in grants every permission.
      model.refreshBackgroundAccess();
      await(() -> state().backgroundAccess);
      assertNull(state().permissionRequest);
   }

   private ScalesUiState state() {
      return (ScalesUiState)model.state.getValue();
   }

   private String name(String id) {
      for (Object found : devices.getDevices()) {
         AccountItem item = (AccountItem)found;
         if (item.id.equals(id)) {
            return item.name;
         }
      }
      return null;
   }

   private static void await(BooleanSupplier done) {
      long end = SystemClock.uptimeMillis() + 5000;
      while (!done.getAsBoolean()) {
         assertTrue("timed out", SystemClock.uptimeMillis() < end);
         ShadowLooper.idleMainLooper();
         try {
            Thread.sleep(5);
         } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
         }
      }
   }

   private static <T> T off(Callable<T> work) {
      try {
         return Executors.newSingleThreadExecutor().submit(work).get();
      } catch (Exception e) {
         throw new AssertionError(e);
      }
   }
}
