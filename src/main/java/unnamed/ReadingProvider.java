package unnamed;

import tech.obdelix.openwatch.OpenWatchApp;

/**
 * Runnable bodies selected by kind. Kind 14 is the app start-up: it takes the ScheduledTasks from
 * the app's component (AppComponentRef) and runs them.
 */
public final class ReadingProvider implements Runnable {
   public final Object owner;
   public final byte kind;

   public ReadingProvider(Object owner, byte kind) {
      this.owner = owner;
      this.kind = kind;
   }

   @Override
   public void run() {
      switch (this.kind) {
         case 14: {
            OpenWatchApp app = (OpenWatchApp)this.owner;
            ((ScheduledTasks)app.appComponent.get()).runAll();
            return;
         }
         default:
            throw new IllegalStateException("ReadingProvider kind " + this.kind + " belongs to another area");
      }
   }
}
