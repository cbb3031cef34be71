package unnamed;

/**
 * Runnables chosen by kind. Kind 12 is the OpenLink host's idle check: recordings stopping for 30
 * minutes are ended and the next check is armed. Kind 5 is BleDeviceRepository's first load: the
 * legacy list is imported once, the table is read and published, and readers waiting on
 * loadLatch are let through (also when the load fails). Kind 15 (PrefsContext) belongs to
 * another area and is not written here yet.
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
         case 5: {
            BleDeviceRepository repository = (BleDeviceRepository)this.owner;
            try {
               repository.migrateDevicesToRoom();
               java.util.ArrayList devices = new java.util.ArrayList<>();
               for (DeviceEntity entity : repository.database.getAll()) {
                  AccountItem device = AccountItem.fromEntity(entity, repository.devices);
                  if (device != null) {
                     devices.add(device);
                  }
               }
               repository.devicesState.setValue(devices);
            } finally {
               repository.loadLatch.countDown();
            }
            return;
         }
         case 12:
            ((RecordingSessionHost)this.owner).restoreSessions();
            return;
         default:
            throw new IllegalStateException("CleanupRunnable kind " + this.kind + " belongs to another area");
      }
   }
}
