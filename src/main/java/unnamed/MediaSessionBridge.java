package unnamed;

import android.content.Context;

/**
 * The context the media-session services are looked up in: SystemServiceProvider reads the
 * MediaSessionManager and AudioManager from it, and names the notification listener with it.
 */
public final class MediaSessionBridge {
   public final Context context;

   public MediaSessionBridge(Context context) {
      this.context = context;
   }
}
