/*
 * Rings the app's own RingerController, fires the Stop action of the notification it posts, and
 * polls until ringing ends and no notification is left.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.NotificationManager;
import android.os.Looper;
import java.time.Duration;
import org.robolectric.annotation.Config;
import tech.obdelix.openwatch.OpenWatchApp;
import org.robolectric.RuntimeEnvironment;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RingerControllerTest {
   /** Stop on the notification reaches the manifest's receiver, which stops the app's own ringer. */
   @Test
   @Config(application = OpenWatchApp.class)
   public void stopActionThroughTheReceiverEndsRinging() throws Exception {
      OpenWatchApp app = (OpenWatchApp)RuntimeEnvironment.getApplication();
      // Taken from the app's component rather than built here.
      RingerController appRinger = (RingerController)((AppComponent)app.provide()).ringerControllerProvider.get();
      NotificationManager manager = app.getSystemService(NotificationManager.class);
      appRinger.ring(30);
      // Stop is the notification's first action; send fires its PendingIntent.
      shadowOf(manager).getNotification(RingerController.NOTIFICATION_ID).actions[0].actionIntent.send();
      long deadline = System.currentTimeMillis() + 10_000;
      // Each pass runs 20 ms of main-looper time and sleeps 20 ms of real time, for up to 10 s in
      // all.
      while (appRinger.getRinging().getValue()) {
         if (System.currentTimeMillis() > deadline) {
            throw new AssertionError("still ringing 10 s after Stop was sent");
         }
         shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
         Thread.sleep(20);
      }
      // Stopping also removes the ringer's notification.
      assertEquals(0, shadowOf(manager).size());
   }
}
