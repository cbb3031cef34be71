/*
 * Exercises the watch detail screen and its ScalesViewModel against the real app graph under
 * Robolectric. open sets a system property naming a test class, adds two watches off the main
 * thread and builds the model from a ViewModelComponent keyed to the first watch's id. It then
 * waits until the model's state holds that watch. Screen tests open MainActivity, route it to the
 * detail page and drive Compose semantics actions, including those in dialog windows. Other tests
 * call the model or its action objects directly, and every wait polls wall-clock time while idling
 * the main looper.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;

import androidx.compose.ui.node.RootForTest;
import androidx.compose.ui.semantics.SemanticsActions;
import androidx.compose.ui.semantics.SemanticsNode;
import androidx.compose.ui.semantics.SemanticsProperties;
import androidx.compose.ui.text.AnnotatedString;

import androidx.lifecycle.SavedStateHandle;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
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
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import tech.obdelix.openwatch.MainActivity;
import tech.obdelix.openwatch.OpenWatchApp;
import tech.obdelix.openwatch.R;

/** The watch detail screen's actions on the app's own view model (ScalesViewModel from the Hilt graph). */
@RunWith(RobolectricTestRunner.class)
@Config(application = OpenWatchApp.class)
public class WatchDetailTest {
   private BleDeviceRepository devices;
   private AccountItem watch;
   /**
    * The second watch shows that removal and interval changes touch only the first.
    */
   private AccountItem other;
   private ScalesViewModel model;

   @Before
   public void open() {
      // Set before the graph is obtained below, so code reading this property sees the test's
      // class; close clears it again.
      System.setProperty("openwatch.healthconnect", "unnamed.HealthConnectStandIn$Source");
      FreshStartup.INSTANCE.reset();
      Robolectric.setupContentProvider(androidx.startup.InitializationProvider.class, "tech.obdelix.openwatch.androidx-startup");
      AppComponent component = (AppComponent)((OpenWatchApp)RuntimeEnvironment.getApplication()).provide();
      devices = component.bleDeviceRepository();
      // The app's database is not written on the main thread.
      watch = off(() -> BleDeviceRepository.addDevice(devices, "Watch", "AA:BB:CC:DD:EE:01", "fenix", Collections.emptySet(), DeviceKind.DEFAULT, DeviceVariant.GARMIN));
      other = off(() -> BleDeviceRepository.addDevice(devices, "Other", "AA:BB:CC:DD:EE:02", "fenix", Collections.emptySet(), DeviceKind.DEFAULT, DeviceVariant.GARMIN));
      SavedStateHandle handle = new SavedStateHandle(Collections.singletonMap("deviceId", watch.id));
      ViewModelComponent scope = (ViewModelComponent)component.getViewModelComponentBuilder().savedStateHandle(handle).build();
      // Taken from the same Hilt map the app uses, so the test acts on the app's own model wiring.
      model = (ScalesViewModel)scope.getHiltViewModelMap().get(ScalesViewModel.class).get();
      // Tests rely on state().watch being set, so open returns only once the model has loaded it.
      await(() -> state().watch != null);
   }

   @After
   public void close() {
      System.clearProperty("openwatch.healthconnect");
   }

   /** The detail page opened from its route in the app (MainActivity's intentRoute): rename through its dialog. */
   @Test
   public void theDetailPageRenamesTheWatch() {
      MainActivity activity = openDetail();
      List<String> texts = ScreenNodes.INSTANCE.texts(activity);
      assertTrue(texts.toString(), texts.containsAll(Arrays.asList("Watch", activity.getString(R.string.settings_watch_never_synced))));
      ScreenNodes.INSTANCE.clickText(activity, activity.getString(R.string.settings_watch_rename));
      ShadowLooper.idleMainLooper();
      // The dialog is a window of its own.
      View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
      // The name field is the first node that exposes a SetText action.
      SemanticsNode field = find(dialog, n -> n.getConfig().contains(SemanticsActions.INSTANCE.getSetText()));
      // The padded value goes through the field's own SetText action, as typing would.
      field.getConfig().get(SemanticsActions.INSTANCE.getSetText()).getAction().invoke(new AnnotatedString("  Trail watch ", Collections.emptyList(), Collections.emptyList()));
      ShadowLooper.idleMainLooper();
      clickText(dialog, activity.getString(android.R.string.ok));
      // Waiting for the name without its surrounding spaces also checks that it is trimmed.
      await(() -> "Trail watch".equals(name(watch.id)));
      ShadowLooper.idleMainLooper();
      assertTrue(ScreenNodes.INSTANCE.texts(activity).contains("Trail watch"));
   }

   /** Remove, confirmed in its dialog: the watch leaves the stored devices, its auto-sync is off, the page is left. */
   @Test
   public void theDetailPageRemovesTheWatch() {
      // The watch gets an HOUR_1 interval first, so reading OFF after removal reflects a real
      // change.
      off(() -> new WatchIntervalAction(model).invoke(SyncInterval.HOUR_1));
      MainActivity activity = openDetail();
      ScreenNodes.INSTANCE.clickText(activity, activity.getString(R.string.settings_watch_remove));
      ShadowLooper.idleMainLooper();
      View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
      // The delete-history choice is offered for a watch an integration serves.
      find(dialog, n -> n.getConfig().contains(SemanticsProperties.INSTANCE.getText())
            && n.getConfig().get(SemanticsProperties.INSTANCE.getText()).get(0).getText().equals(activity.getString(R.string.settings_watch_remove_delete_history)));
      // The dialog's own button, labelled with the same string, confirms the removal.
      clickText(dialog, activity.getString(R.string.settings_watch_remove));
      await(() -> name(watch.id) == null);
      assertEquals("Other", name(other.id));
      assertEquals(SyncInterval.OFF, model.stateStore.getSyncPeriod(watch.id));
      ShadowLooper.idleMainLooper();
      // The rename action is gone from the screen, which shows the page was left.
      assertTrue(!ScreenNodes.INSTANCE.texts(activity).contains(activity.getString(R.string.settings_watch_rename)));
   }

   private MainActivity openDetail() {
      // Idling after setup lets the first composition finish before the route changes. Idling
      // again after setting intentRoute lets navigation reach the detail page.
      MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
      ShadowLooper.idleMainLooper();
      activity.intentRoute.setValue(new WatchDetailRoute(watch.id));
      ShadowLooper.idleMainLooper();
      return activity;
   }

   /** Clicks the node showing [text] under [root] or its nearest clickable parent. */
   private static void clickText(View root, String text) {
      // Only the first text entry of each node is compared.
      SemanticsNode node = find(root, n -> n.getConfig().contains(SemanticsProperties.INSTANCE.getText())
            && n.getConfig().get(SemanticsProperties.INSTANCE.getText()).get(0).getText().equals(text));
      // Climbs parents until one has an OnClick action, since a text node may carry none itself;
      // the caller must know such an ancestor exists.
      while (!node.getConfig().contains(SemanticsActions.INSTANCE.getOnClick())) {
         node = node.getParent();
      }
      node.getConfig().get(SemanticsActions.INSTANCE.getOnClick()).getAction().invoke();
   }

   /** A blank name is refused: the watch keeps its name. */
   @Test
   public void aBlankNameIsNotStored() {
      off(() -> new WatchRenameAction(model).invoke("   "));
      assertEquals("Watch", name(watch.id));
   }

   /**
    * Sync now starts the watch's sync through the gate; auto-sync from OFF is stored for this watch
    * only; a pending background-access request is cleared by the screen's refresh, which reads the
    * access back (the stand-in grants every permission).
    */
   @Test
   public void syncNowIntervalAndBackgroundAccess() {
      RequestGate gate = (RequestGate)((AppComponent)((OpenWatchApp)RuntimeEnvironment.getApplication()).provide()).requestGateProvider.get();
      off(() -> {
         model.syncNow();
         return null;
      });
      // Any of running, results or errors holding the id shows the sync reached the gate; the
      // outcome itself is not checked.
      await(() -> {
         GateState started = (GateState)gate.readOnlyState.getValue();
         return started.running.containsKey(watch.id) || started.results.containsKey(watch.id) || started.errors.containsKey(watch.id);
      });
      off(() -> new WatchIntervalAction(model).invoke(SyncInterval.MINUTES_30));
      // effectKey reaching MINUTES_30 shows the model's state has caught up with the stored
      // interval.
      await(() -> state().effectKey == SyncInterval.MINUTES_30);
      assertEquals(SyncInterval.MINUTES_30, model.stateStore.getSyncPeriod(watch.id));
      assertEquals(SyncInterval.OFF, model.stateStore.getSyncPeriod(other.id));
      model.requestBackgroundHealthPermission();
      await(() -> state().permissionRequest != null);
      model.refreshBackgroundAccess();
      await(() -> state().backgroundAccess);
      assertNull(state().permissionRequest);
   }

   /**
    * Searches every Compose root under the view depth-first and returns the first match; a missing
    * node fails the test through AssertionError.
    */
   private static SemanticsNode find(View view, java.util.function.Predicate<SemanticsNode> test) {
      List<SemanticsNode> all = new ArrayList<>();
      collect(view, all);
      for (SemanticsNode node : all) {
         if (test.test(node)) {
            return node;
         }
      }
      throw new AssertionError("no such node");
   }

   private static void collect(View view, List<SemanticsNode> out) {
      // The activity's content and a dialog's decor view both hold such roots. Each unmerged tree
      // is walked, so nodes merged into a parent are still found on their own.
      if (view instanceof RootForTest) {
         walk(((RootForTest)view).getSemanticsOwner().getUnmergedRootSemanticsNode(), out);
      }
      if (view instanceof ViewGroup) {
         for (int i = 0; i < ((ViewGroup)view).getChildCount(); i++) {
            collect(((ViewGroup)view).getChildAt(i), out);
         }
      }
   }

   /**
    * Pre-order: a node comes before its children, so find returns the outermost match.
    */
   private static void walk(SemanticsNode node, List<SemanticsNode> out) {
      out.add(node);
      for (SemanticsNode child : node.getChildren()) {
         walk(child, out);
      }
   }

   private ScalesUiState state() {
      return (ScalesUiState)model.state.getValue();
   }

   /**
    * Scans the repository's current device list; null means no stored device has the id, which is
    * how removal is detected.
    */
   private String name(String id) {
      for (Object found : devices.getDevices()) {
         AccountItem item = (AccountItem)found;
         if (item.id.equals(id)) {
            return item.name;
         }
      }
      return null;
   }

   /**
    * Polls every 5 ms for up to ten seconds of wall-clock time, idling the main looper each pass
    * so results posted there are delivered. The assertion inside the loop fails with "timed out"
    * instead of hanging.
    */
   private static void await(BooleanSupplier done) {
      long end = System.currentTimeMillis() + 10000;
      while (!done.getAsBoolean()) {
         assertTrue("timed out", System.currentTimeMillis() < end);
         ShadowLooper.idleMainLooper();
         try {
            Thread.sleep(5);
         } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
         }
      }
   }

   /**
    * Runs work on a new single-thread executor and blocks for its result; any exception, including
    * one thrown by work, becomes an AssertionError with it as cause.
    */
   private static <T> T off(Callable<T> work) {
      try {
         return Executors.newSingleThreadExecutor().submit(work).get();
      } catch (Exception e) {
         throw new AssertionError(e);
      }
   }
}
