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

   /** The stop coroutine the receiver launches ends the ringing and removes the notification. */
   @Test
   public void stopCoroutineEndsRinging() {
      ringer.ring(30);
      Coroutines.launch(scope, null, null, new RingerCoroutine(ringer, null, (byte) 2), 3);
      assertFalse(ringer.getRinging().getValue());
      assertEquals(0, shadowOf(manager()).size());
   }
}
