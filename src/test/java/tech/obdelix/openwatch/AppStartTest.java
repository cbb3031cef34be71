package tech.obdelix.openwatch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.compose.ui.node.RootForTest;
import androidx.compose.ui.semantics.SemanticsNode;
import androidx.compose.ui.semantics.SemanticsProperties;
import androidx.compose.ui.text.AnnotatedString;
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
import org.robolectric.Shadows;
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
      Robolectric.setupContentProvider(InitializationProvider.class, app.getPackageName() + ".androidx-startup");
      assertTrue(app.injected);
      // Every way in reaches the one component.
      assertSame(app.provide(), app.provide());
      SyncEntryPoint entry = EntryPointAccessors.fromApplication(app, SyncEntryPoint.class);
      assertSame(entry.bleDeviceRepository(), entry.bleDeviceRepository());
      // The start-up list, in the order the graph gives it.
      List<String> names = new ArrayList<>();
      for(NamedTask task : ((ScheduledTasks)app.appComponent.get()).tasks) {
         names.add(task.name);
      }
      assertEquals(Arrays.asList("sync schedules", "pending measurements", "garmin notifications", "garmin navigation", "garmin music",
         "garmin pruning", "openlink publisher", "phone activity", "scale listener"), names);
      // The foreground observer follows the process lifecycle into the gate.
      ((LifecycleRegistry)ProcessLifecycleOwner.get().getLifecycle()).setCurrentState(Lifecycle.State.RESUMED);
      assertTrue(app.appForegroundGate.changes.getValue());
   }

   @Test
   public void theLauncherOpensTheHealthConnectSetupPageWithItsHiltViewModel() {
      OpenWatchApp app = (OpenWatchApp)RuntimeEnvironment.getApplication();
      Robolectric.setupContentProvider(InitializationProvider.class, app.getPackageName() + ".androidx-startup");
      Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
      Activity activity = Robolectric.buildActivity(MainActivity.class, launch).setup().get();
      Shadows.shadowOf(Looper.getMainLooper()).idle();
      List<String> texts = new ArrayList<>();
      collect(activity.getWindow().getDecorView(), texts);
      assertTrue(texts.toString(), texts.contains(app.getString(R.string.hc_setup_sync_title)));
   }

   private static void collect(View view, List<String> out) {
      if(view instanceof RootForTest) {
         collect(((RootForTest)view).getSemanticsOwner().getUnmergedRootSemanticsNode(), out);
      }
      if(view instanceof ViewGroup) {
         for(int i = 0; i < ((ViewGroup)view).getChildCount(); i++) {
            collect(((ViewGroup)view).getChildAt(i), out);
         }
      }
   }

   private static void collect(SemanticsNode node, List<String> out) {
      List<AnnotatedString> texts = node.getConfig().getOrElseNullable(SemanticsProperties.INSTANCE.getText(), () -> null);
      if(texts != null) {
         for(AnnotatedString text : texts) {
            out.add(text.getText());
         }
      }
      for(SemanticsNode child : node.getChildren()) {
         collect(child, out);
      }
   }
}
