package unnamed;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;

import androidx.activity.ComponentActivity;
import androidx.activity.compose.ComponentActivityKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.platform.ViewRootForTest;
import androidx.compose.ui.semantics.SemanticsNode;
import androidx.compose.ui.semantics.SemanticsProperties;
import androidx.compose.ui.text.AnnotatedString;
import androidx.lifecycle.SavedStateHandle;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import tech.obdelix.openwatch.OpenWatchApp;
import tech.obdelix.openwatch.R;

/**
 * The watch data screen (WatchMetricsUi) over the watch's stored metrics. Its view model is made
 * from the app graph's providers as DependencyProvider kind 11 makes it (the Hilt factory the
 * screen's own lookup goes through is not joined to the graph yet).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = OpenWatchApp.class)
public class WatchDataScreenTest {
   private AppComponent graph;
   private BleDeviceRepository devices;
   private WatchRecordRepository records;
   private AccountItem watch;
   private WatchRecordViewModel model;
   private ComponentActivity activity;

   /** Two watches in the graph's device list; the samples stored for them; the screen for the first. */
   private List<String> open(WellnessSample... samples) {
      graph = (AppComponent)((OpenWatchApp)RuntimeEnvironment.getApplication()).provide();
      devices = graph.bleDeviceRepository();
      records = (WatchRecordRepository)graph.metricSinkProvider.get();
      // The app's database is not read or written on the main thread.
      watch = off(() -> BleDeviceRepository.addDevice(devices, "Watch", "AA:BB:CC:DD:EE:01", "fenix", Collections.emptySet(), null, null));
      AccountItem other = off(() -> BleDeviceRepository.addDevice(devices, "Other", "AA:BB:CC:DD:EE:02", "fenix", Collections.emptySet(), null, null));
      List<WellnessSample> rows = new ArrayList<>();
      for (WellnessSample sample : samples) {
         // "other" in a sample's salt stands for the second watch.
         rows.add("other".equals(sample.deviceSalt) ? new WellnessSample(sample.metric, sample.timeMillis, sample.value, other.uniqueToken)
               : new WellnessSample(sample.metric, sample.timeMillis, sample.value, watch.uniqueToken));
      }
      off(() -> records.dao.insertAll(rows));
      model = new WatchRecordViewModel(new SavedStateHandle(Collections.singletonMap("deviceId", watch.id)), records, devices);
      activity = Robolectric.buildActivity(ComponentActivity.class).setup().get();
      Function2<Composer, Integer, Unit> content = (c, changed) -> {
         SurfaceHost.show(null, true, (Function2)(c1, ch1) -> {
            WatchDataUiState state = DurationFactory.collectAsState(model.uiState, (Composer)c1).getValue();
            WatchMetricsUi.showWatchDataContent(state, null, (Composer)c1, 0);
            return Unit.INSTANCE;
         }, c, 0, 1);
         return Unit.INSTANCE;
      };
      ComponentActivityKt.setContent(activity, null, content);
      return settle(activity, model);
   }

   @Test
   public void showsTheWatchsMetricsNamesMissingOnesAndReloads() {
      List<String> texts = open(new WellnessSample("stress", 1000, 30, "watch"), new WellnessSample("stress", 2000, 41, "watch"),
            new WellnessSample("training_load_acute", 2000, 310, "watch"), new WellnessSample("training_load_chronic", 2000, 280, "watch"),
            new WellnessSample("sleep_awake_seconds", 2000, 5400, "watch"),
            // Another watch's reading is not this watch's.
            new WellnessSample("body_energy", 2000, 77, "other"));
      assertTrue(texts.toString(), texts.containsAll(Arrays.asList(activity.getString(R.string.settings_watch_metric_stress), "41",
            activity.getString(R.string.settings_watch_metric_training_load), "310", "280", activity.getString(R.string.settings_watch_metric_awake), "1h 30m")));
      String bodyBattery = activity.getString(R.string.settings_watch_metric_body_battery);
      assertFalse(texts.toString(), texts.contains("77"));
      assertTrue(texts.toString(), hint(texts).contains(bodyBattery));

      // The watch sends body battery; reloading shows it and the hint no longer names it.
      off(() -> records.dao.insertAll(Collections.singletonList(new WellnessSample("body_energy", 3000, 64, watch.uniqueToken))));
      model.reload();
      texts = settle(activity, model);
      assertTrue(texts.toString(), texts.containsAll(Arrays.asList(bodyBattery, "64")));
      assertFalse(texts.toString(), hint(texts).contains(bodyBattery));
   }

   /** The rows whose detail depends on a second metric: sleep coach, lactate threshold, hill score. */
   @Test
   public void detailLinesFollowTheirSecondMetric() {
      List<String> texts = open(new WellnessSample("sleep_need_minutes", 1000, 480, "watch"),
            new WellnessSample("sleep_need_normal_minutes", 1000, 450, "watch"),
            new WellnessSample("lactate_threshold_power", 1000, 250, "watch"), new WellnessSample("lactate_threshold_heart_rate", 1000, 165, "watch"),
            // Hill score with only one of its two parts: no parts line.
            new WellnessSample("hill_score", 1000, 70, "watch"), new WellnessSample("hill_strength", 1000, 60, "watch"));
      assertTrue(texts.toString(), texts.containsAll(Arrays.asList(activity.getString(R.string.settings_watch_metric_sleep_coach), "8h",
            activity.getString(R.string.settings_watch_metric_sleep_coach_body, "30 min", "7h 30m"), "250 W", "165 bpm", "70")));
      // The strength alone (60) is shown nowhere.
      assertFalse(texts.toString(), texts.stream().anyMatch(t -> t.contains("60")));
   }

   private static <T> T off(java.util.concurrent.Callable<T> work) {
      try {
         return java.util.concurrent.Executors.newSingleThreadExecutor().submit(work).get();
      } catch (Exception e) {
         throw new AssertionError(e);
      }
   }

   private static void off(Runnable work) {
      off(() -> {
         work.run();
         return null;
      });
   }

   private static String hint(List<String> texts) {
      String prefix = RuntimeEnvironment.getApplication().getString(R.string.settings_watch_data_missing, "");
      for (String text : texts) {
         if (text.startsWith(prefix)) {
            return text;
         }
      }
      return "";
   }

   /** Lets the view model's read finish and the screen recompose; the texts on screen. */
   private static List<String> settle(ComponentActivity activity, WatchMetricsViewModel model) {
      // Wall-clock time: the read runs on a real thread while Robolectric's looper clock stands still.
      long end = System.currentTimeMillis() + 5000;
      ShadowLooper.idleMainLooper();
      while (model.uiState.getValue().loading) {
         if (System.currentTimeMillis() > end) {
            throw new AssertionError("the watch data did not load within 5 s");
         }
         sleep();
         ShadowLooper.idleMainLooper();
      }
      ShadowLooper.idleMainLooper();
      List<String> out = new ArrayList<>();
      View root = ((ViewGroup)activity.findViewById(android.R.id.content)).getChildAt(0);
      collect(((ViewRootForTest)((ViewGroup)root).getChildAt(0)).getSemanticsOwner().getUnmergedRootSemanticsNode(), out);
      return out;
   }

   private static boolean sleep() {
      try {
         Thread.sleep(5);
      } catch (InterruptedException e) {
         Thread.currentThread().interrupt();
      }
      return true;
   }

   private static void collect(SemanticsNode node, List<String> out) {
      if (node.getConfig().contains(SemanticsProperties.INSTANCE.getText())) {
         for (AnnotatedString text : node.getConfig().get(SemanticsProperties.INSTANCE.getText())) {
            out.add(text.getText());
         }
      }
      for (SemanticsNode child : node.getChildren()) {
         collect(child, out);
      }
   }
}
