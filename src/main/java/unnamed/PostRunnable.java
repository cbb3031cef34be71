package unnamed;

/**
 * Background writes chosen by kind. Kind 1 stores BleDeviceRepository's change: the updated
 * device's row (when there is one) and the removal of a deleted id (when there is one).
 */
public final class PostRunnable implements Runnable {
   public final Object value;
   public final Object owner;
   public final Object extra;
   public final byte kind;

   public PostRunnable(Object value, Object owner, Object extra, byte kind) {
      this.value = value;
      this.owner = owner;
      this.extra = extra;
      this.kind = kind;
   }

   @Override
   public void run() {
      switch (this.kind) {
         case 1: {
            DeviceDao dao = ((BleDeviceRepository)this.owner).database;
            if (this.value != null) {
               dao.upsert((DeviceEntity)this.value);
            }
            if (this.extra != null) {
               dao.deleteById((String)this.extra);
            }
            return;
         }
         default:
            throw new IllegalStateException("PostRunnable kind " + this.kind + " belongs to another area");
      }
   }
}
