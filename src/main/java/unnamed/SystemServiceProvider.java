/*
 * Lazy supplier whose kind byte picks what invoke returns from the owner's context. Kind 0 gives
 * the MediaSessionManager system service and kind 1 the AudioManager service. Any other value
 * gives a ComponentName for the notification listener service class.
 */
package unnamed;

import android.content.ComponentName;
import android.media.AudioManager;
import android.media.session.MediaSessionManager;

import tech.obdelix.openwatch.devices.notifications.OpenWatchNotificationListenerService;
import kotlin.jvm.functions.Function0;

public final class SystemServiceProvider implements Function0 {
   public final byte kind;
   public final MediaSessionBridge owner;

   public SystemServiceProvider(MediaSessionBridge owner, byte kind) {
      this.kind = kind;
      this.owner = owner;
   }

   @Override
   public final Object invoke() {
      switch (this.kind) {
         case 0:
            // getSystemService returns null when the service is unavailable, and that null is
            // passed through unchanged.
            return (MediaSessionManager) this.owner.context.getSystemService(MediaSessionManager.class);
         case 1:
            Object audioManager = (AudioManager) this.owner.context.getSystemService(AudioManager.class);
            return audioManager;
         default:
            // A new ComponentName is built on each call instead of being cached.
            ComponentName componentname = new ComponentName(this.owner.context, OpenWatchNotificationListenerService.class);
            return componentname;
      }
   }
}
