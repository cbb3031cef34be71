package unnamed;

import android.content.Context;

/** Probes a BLE device's services for ChangeWriter; built by ServiceProvider (case 28). */
public final class ServiceProber {
   public final Context context;

   public ServiceProber(Context context) {
      this.context = context;
   }
}
