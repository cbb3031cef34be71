/*
 * Robolectric test of the app's start. It runs the androidx-startup provider on OpenWatchApp, then
 * checks that injection happened and that app.provide and the Hilt entry point each return the
 * same objects on repeated calls. It also checks the names of the component's ScheduledTasks and
 * that moving the process lifecycle to RESUMED switches the foreground gate on.
 */
package tech.obdelix.openwatch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleRegistry;
import androidx.lifecycle.ProcessLifecycleOwner;
import androidx.startup.InitializationProvider;

import dagger.hilt.android.EntryPointAccessors;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import unnamed.NamedTask;
import unnamed.ScheduledTasks;
import unnamed.SyncEntryPoint;

/** The app's start (OpenWatchApp.onCreate) through its own component, as the manifest runs it. */
@RunWith(RobolectricTestRunner.class)
@Config(application = OpenWatchApp.class)
public class AppStartTest {
   @Test
   public void startInjectsOnceAndBuildsTheStartUpTasksFromTheOneGraph() {
      OpenWatchApp app = (OpenWatchApp)RuntimeEnvironment.getApplication();
      // The authority is the package name plus .androidx-startup, the name androidx.startup's
      // InitializationProvider is registered under; setting it up runs the app's initializers
      // before any assertion.
      Robolectric.setupContentProvider(InitializationProvider.class, app.getPackageName() + ".androidx-startup");
      assertTrue(app.injected);
      // Every way in reaches the one component.
      assertSame(app.provide(), app.provide());
      SyncEntryPoint entry = EntryPointAccessors.fromApplication(app, SyncEntryPoint.class);
      assertSame(entry.bleDeviceRepository(), entry.bleDeviceRepository());
      // The start-up list, in the order the graph gives it.
      List<String> names = new ArrayList<>();
      // The component's get() result is cast to ScheduledTasks and only each task's name is
      // collected.
      for(NamedTask task : ((ScheduledTasks)app.appComponent.get()).tasks) {
         names.add(task.name);
      }
      // List equality compares position by position, so a missing, extra or reordered task fails
      // the test.
      assertEquals(Arrays.asList("sync schedules", "pending measurements", "garmin notifications", "garmin navigation", "garmin music",
         "garmin pruning", "openlink publisher", "phone activity", "scale listener"), names);
      // The foreground observer follows the process lifecycle into the gate.
      ((LifecycleRegistry)ProcessLifecycleOwner.get().getLifecycle()).setCurrentState(Lifecycle.State.RESUMED);
      // LifecycleRegistry dispatches synchronously, so observers have seen ON_START and ON_RESUME
      // before this read.
      assertTrue(app.appForegroundGate.changes.getValue());
   }
}
