package unnamed;

import android.os.Trace;

/** The platform's trace check (API 29 and later). */
public final class TraceSupport {
   private TraceSupport() {
   }

   public static boolean isEnabled() {
      return Trace.isEnabled();
   }
}
