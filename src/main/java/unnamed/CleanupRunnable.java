package unnamed;

/**
 * Runnables chosen by kind. Kind 12 is the OpenLink host's idle check: recordings stopping for 30
 * minutes are ended and the next check is armed. Kinds 5 (BleDeviceRepository) and 15
 * (PrefsContext) belong to other areas and are not written here yet.
 */
public final class CleanupRunnable implements Runnable {
   public final Object owner;
   public final byte kind;

   public CleanupRunnable(Object owner, byte kind) {
      this.owner = owner;
      this.kind = kind;
   }

   @Override
   public void run() {
      switch (this.kind) {
         case 12:
            ((RecordingSessionHost)this.owner).restoreSessions();
            return;
         default:
            throw new IllegalStateException("CleanupRunnable kind " + this.kind + " belongs to another area");
      }
   }
}
