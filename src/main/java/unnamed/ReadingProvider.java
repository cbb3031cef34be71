package unnamed;

import java.time.Instant;
import java.time.ZoneId;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import tech.obdelix.openwatch.OpenWatchApp;

/**
 * Small bodies selected by kind. Kind 2 (BatteryLevelRepository's live samples) gives the offset
 * of the system zone now, in seconds, for the batch Measurements.flushPending stamps. Kind 14 is
 * OpenWatchApp's start-up: it takes the ScheduledTasks from the app's component (AppComponentRef)
 * and runs them. Kind 5, DispatchHolder's lazy input method manager, joins with its owner.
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
         case 14: {
            OpenWatchApp app = (OpenWatchApp)this.owner;
            ((ScheduledTasks)app.appComponent.get()).runAll();
            return Unit.INSTANCE;
         }
         default:
            throw new IllegalStateException("ReadingProvider kind " + this.kind + " has no value");
      }
   }

   @Override
   public void run() {
      invoke();
   }
}
