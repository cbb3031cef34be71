package tech.obdelix.openwatch;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.compose.ui.node.RootForTest;
import androidx.compose.ui.semantics.SemanticsNode;
import androidx.compose.ui.semantics.SemanticsProperties;
import androidx.compose.ui.text.AnnotatedString;
import androidx.startup.InitializationProvider;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import android.os.Looper;

import unnamed.HealthConnectRepository;
import unnamed.HealthConnectStandIn;

/**
 * The start command (see the README): opens the app as a launcher does, through the manifest's
 * launcher intent, or with the VIEW or SEND intent given by system properties
 * ({@code start.action}, {@code start.data}, {@code start.type}, {@code start.text}), then opens
 * the route object named by {@code start.route} if given (e.g. Settings, ConnectedAppsRoute); lets it
 * settle; writes {@code target/start/screen.png} and {@code target/start/screen.txt}. Health
 * Connect is the stand-in from stubs/.
 * Surefire leaves it out of the test run; {@code -Dtest=StartApp} runs it.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(application = OpenWatchApp.class)
public class StartApp {
   @Test
   public void start() throws Exception {
      // Health Connect is the stand-in here (the app's setting, read when the app first asks).
      System.setProperty(HealthConnectRepository.SETTING, HealthConnectStandIn.Source.class.getName());
      Context context = RuntimeEnvironment.getApplication();
      Robolectric.setupContentProvider(InitializationProvider.class, context.getPackageName() + ".androidx-startup");
      Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
      String action = System.getProperty("start.action", "");
      Intent intent = action.isEmpty() ? launch : new Intent(action).setComponent(launch.getComponent());
      String data = System.getProperty("start.data", "");
      String type = System.getProperty("start.type", "");
      if(!data.isEmpty() || !type.isEmpty()) {
         intent.setDataAndType(data.isEmpty() ? null : Uri.parse(data), type.isEmpty() ? null : type);
      }
      String text = System.getProperty("start.text", "");
      if(!text.isEmpty()) {
         intent.putExtra(Intent.EXTRA_TEXT, text);
      }
      Class<? extends Activity> cls = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
      ActivityController<? extends Activity> controller = Robolectric.buildActivity(cls, intent).setup();
      for(int i = 0; i < 20; i++) {
         Shadows.shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
      }
      Activity shown = controller.get();
      // -Dstart.route=Settings (a route object of the app's graph): opened the way an intent's route is.
      String route = System.getProperty("start.route", "");
      if(!route.isEmpty() && shown instanceof MainActivity) {
         ((MainActivity)shown).intentRoute.setValue(Class.forName("unnamed." + route).getField("INSTANCE").get(null));
         for(int i = 0; i < 20; i++) {
            Shadows.shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
         }
      }
      // The activity the app moved to, if it started another one.
      Intent next = Shadows.shadowOf(shown).getNextStartedActivity();
      if(next != null && next.getComponent() != null) {
         Class<? extends Activity> nextCls = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
         shown = Robolectric.buildActivity(nextCls, next).setup().get();
         for(int i = 0; i < 20; i++) {
            Shadows.shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
         }
      }
      View root = shown.getWindow().getDecorView();
      int width = root.getWidth() > 0 ? root.getWidth() : 1080;
      int height = root.getHeight() > 0 ? root.getHeight() : 1920;
      Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
      root.draw(new Canvas(bitmap));
      File dir = new File("target/start");
      dir.mkdirs();
      try(FileOutputStream out = new FileOutputStream(new File(dir, "screen.png"))) {
         bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
      }
      StringBuilder screen = new StringBuilder(shown.getClass().getName()).append('\n');
      collect(root, screen);
      Files.write(new File(dir, "screen.txt").toPath(), screen.toString().getBytes(StandardCharsets.UTF_8));
      System.out.println(screen);
   }

   private static void collect(View view, StringBuilder out) {
      if(view instanceof RootForTest) {
         collect(((RootForTest)view).getSemanticsOwner().getUnmergedRootSemanticsNode(), out);
      } else if(view instanceof TextView) {
         out.append(((TextView)view).getText()).append('\n');
      }
      if(view instanceof ViewGroup) {
         ViewGroup group = (ViewGroup)view;
         for(int i = 0; i < group.getChildCount(); i++) {
            collect(group.getChildAt(i), out);
         }
      }
   }

   private static void collect(SemanticsNode node, StringBuilder out) {
      List<AnnotatedString> texts = (List<AnnotatedString>)node.getConfig().getOrElseNullable(SemanticsProperties.INSTANCE.getText(), () -> null);
      if(texts != null) {
         for(AnnotatedString line : texts) {
            out.append(line.getText()).append('\n');
         }
      }
      for(SemanticsNode child : node.getChildren()) {
         collect(child, out);
      }
   }
}
