package unnamed;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;

/**
 * What RecordingSessionHost needs from the app's context: value is the PackageManager it resolves
 * callers with, and get(clientId) is the consent PendingIntent a PENDING client is handed. The
 * intent opens MainActivity with OPENLINK_CONSENT (MainActivity then shows the connected apps).
 */
public final class OpenLinkConsent {
   public static final String ACTION_CONSENT = "tech.obdelix.openwatch.action.OPENLINK_CONSENT";
   public static final String MAIN_ACTIVITY = "tech.obdelix.openwatch.MainActivity";

   public final Context context;
   public final PackageManager value;

   public OpenLinkConsent(Context context) {
      this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
      this.value = this.context.getPackageManager();
   }

   /** One PendingIntent per client (request code from the package), immutable so a client cannot fill it in. */
   public PendingIntent get(String clientId) {
      Intent intent = new Intent(ACTION_CONSENT).setClassName(this.context, MAIN_ACTIVITY).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
      return PendingIntent.getActivity(this.context, clientId.hashCode(), intent, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
   }
}
