package unnamed;

import java.time.Instant;
import java.time.ZoneId;
import kotlin.jvm.functions.Function0;

/**
 * Small bodies selected by kind. Kind 2 (BatteryLevelRepository's live samples) gives the offset
 * of the system zone now, in seconds, for the batch Measurements.flushPending stamps. The kinds
 * whose owners are not in the build yet join with them: 14, OpenWatchApp's start-up run (a draft
 * is /work/tools/pending/ReadingProvider.java), and 5, DispatchHolder's lazy input method manager.
 */
public final class ReadingProvider implements Function0<Object>, Runnable {
   public final Object owner;
   public final byte kind;

   public ReadingProvider(Object owner, byte kind) {
      this.owner = owner;
      this.kind = kind;
   }

   @Override
   public Object invoke() {
      switch (this.kind) {
         case 2:
            return ZoneId.systemDefault().getRules().getOffset(Instant.now()).getTotalSeconds();
         default:
            throw new IllegalStateException("ReadingProvider kind " + this.kind + " has no value");
      }
   }

   @Override
   public void run() {
      invoke();
   }
}
