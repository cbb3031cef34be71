package unnamed;

import android.content.Context;

/** Binding 41: a context-bound helper the Garmin companion holds (its deviceStore). */
public final class CallbackHolder {
   public final Context context;

   public CallbackHolder(Context context) {
      this.context = context;
   }
}
