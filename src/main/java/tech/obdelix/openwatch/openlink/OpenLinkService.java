package tech.obdelix.openwatch.openlink;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import unnamed.AppComponent;
import unnamed.ApplicationComponentBuilder;
import unnamed.ComponentOwner;
import unnamed.GeneratedComponentHolder;
import unnamed.RecordingSessionHost;

/**
 * The bound service other apps reach OpenLink through (action tech.obdelix.openlink.IOpenLinkHost,
 * the host's descriptor). onBind hands out the stub of the app component's one host (binding 79),
 * injected once in onCreate as the app's other services are.
 */
public final class OpenLinkService extends Service {
   public RecordingSessionHost host;

   @Override
   public void onCreate() {
      if (this.host == null) {
         AppComponent component = ((ApplicationComponentBuilder)(ComponentOwner)new GeneratedComponentHolder(this).provide()).appComponent;
         this.host = (RecordingSessionHost)component.recordingSessionHostProvider.get();
      }
      super.onCreate();
   }

   @Override
   public IBinder onBind(Intent intent) {
      return this.host.stateChecker;
   }
}
