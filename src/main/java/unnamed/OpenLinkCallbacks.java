package unnamed;

import android.os.IInterface;
import android.os.RemoteCallbackList;

/**
 * The host's registered client listeners (cookie = the client's ClientInfo). When a client's
 * process dies its listener is dropped by the framework and its sessions are ended, as a detach
 * (code 2 with a null listener) would.
 */
public final class OpenLinkCallbacks extends RemoteCallbackList<IInterface> {
   public final RecordingSessionHost host;

   public OpenLinkCallbacks(RecordingSessionHost host) {
      this.host = host;
   }

   @Override
   public void onCallbackDied(IInterface callback, Object cookie) {
      if (cookie instanceof ClientInfo) {
         this.host.stopSession(((ClientInfo)cookie).id);
      }
   }
}
