package unnamed;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Process;

import java.util.List;

/**
 * Binding 41: a context-bound hook the Garmin companion and the sync session hand the watch link
 * (the companion's deviceStore, ActionDispatcher kind 0). Its slot is read as the session hooks'
 * hostForeground (the phone app's foreground state, which WatchLink.sendForegroundState reports to
 * the watch): the other hook slots are filled by their own stores (weather, location, AGPS,
 * calendar, find-phone).
 */
public final class CallbackHolder {
   public final Context context;

   public CallbackHolder(Context context) {
      this.context = context;
   }

   /** True while this app's process runs in the foreground. */
   public final Boolean invoke() {
      ActivityManager manager = this.context.getSystemService(ActivityManager.class);
      List<ActivityManager.RunningAppProcessInfo> processes = manager == null ? null : manager.getRunningAppProcesses();
      if (processes != null) {
         int pid = Process.myPid();
         for (ActivityManager.RunningAppProcessInfo info : processes) {
            if (info.pid == pid) {
               return info.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND;
            }
         }
      }
      return false;
   }
}
