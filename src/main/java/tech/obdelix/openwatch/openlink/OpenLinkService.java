package tech.obdelix.openwatch.openlink;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import unnamed.RecordingSessionHost;

/**
 * The bound service other apps reach OpenLink through (action tech.obdelix.openlink.IOpenLinkHost,
 * the host's descriptor). onBind hands out the host's stub. The host comes from the application
 * when it provides one (the app component, later); this service never builds a second one.
 */
public final class OpenLinkService extends Service {
   /** Implemented by the application (its component) to hand the one RecordingSessionHost out. */
   public interface HostProvider {
      RecordingSessionHost openLinkHost();
   }

   @Override
   public IBinder onBind(Intent intent) {
      if (getApplication() instanceof HostProvider) {
         return ((HostProvider)getApplication()).openLinkHost().stateChecker;
      }
      return null;
   }
}
