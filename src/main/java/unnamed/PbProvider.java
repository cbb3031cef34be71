package unnamed;

import android.content.Context;

/** Binding 54: the context-bound source the Garmin music service (53) is built with. */
public final class PbProvider {
   public final Context context;

   public PbProvider(Context context) {
      this.context = context;
   }
}
