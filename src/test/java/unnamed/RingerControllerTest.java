package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.os.Looper;
import java.time.Duration;
import org.robolectric.annotation.Config;
import tech.obdelix.openwatch.OpenWatchApp;
import org.robolectric.RuntimeEnvironment;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RingerControllerTest {
   private Application app;
   private CoroutineScope scope;
   private RingerController ringer;

   @Before
   public void setUp() {
      app = RuntimeEnvironment.getApplication();
      scope = CoroutineScopeKt.CoroutineScope(Dispatchers.getUnconfined());
      ringer = new RingerController(app, scope);
   }

   @After
   public void tearDown() {
      CoroutineScopeKt.cancel(scope, null);
   }

   private NotificationManager manager() {
      return app.getSystemService(NotificationManager.class);
   }

   /** The Stop action is an explicit broadcast to the receiver, with the action it checks. */
   @Test
   public void ringPostsNotificationWhoseStopTargetsTheReceiver() {
      ringer.ring(30);
      assertTrue(ringer.getRinging().getValue());
      Notification posted = shadowOf(manager()).getNotification(RingerController.NOTIFICATION_ID);
      assertNotNull(posted);
      assertEquals(1, posted.actions.length);
      Intent sent = shadowOf(posted.actions[0].actionIntent).getSavedIntent();
      assertTrue(shadowOf(posted.actions[0].actionIntent).isBroadcastIntent());
      assertEquals(RingerController.ACTION_STOP, sent.getAction());
      assertEquals(RingerController.RECEIVER_CLASS, sent.getComponent().getClassName());
      assertEquals(app.getPackageName(), sent.getComponent().getPackageName());
   }

   /** Stop on the notification reaches the manifest's receiver, which stops the app's own ringer. */
   @Test
   @Config(application = OpenWatchApp.class)
   public void stopActionThroughTheReceiverEndsRinging() throws Exception {
      RingerController appRinger = (RingerController)((AppComponent)((OpenWatchApp)RuntimeEnvironment.getApplication()).provide()).ringerControllerProvider.get();
      appRinger.ring(30);
      shadowOf(manager()).getNotification(RingerController.NOTIFICATION_ID).actions[0].actionIntent.send();
      for(int i = 0; i < 50 && appRinger.getRinging().getValue(); i++) {
         shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
         Thread.sleep(20);
      }
      assertFalse(appRinger.getRinging().getValue());
      assertEquals(0, shadowOf(manager()).size());
   }
}
