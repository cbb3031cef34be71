package unnamed;

import androidx.compose.runtime.snapshots.SnapshotKt;
import androidx.compose.runtime.snapshots.StateRecord;

/**
 * Join to Compose's StateRecord. The records here are written against a record that takes its
 * snapshot id in the constructor (copyFrom/copyAt); the served runtime keeps an int id set through
 * its internal setter and calls assign/create, which forward to them.
 */
public abstract class VersionedRecord extends StateRecord {

   protected VersionedRecord(long snapshotId) {
      super();
      setSnapshotId$runtime_release((int) snapshotId);
   }

   public abstract void copyFrom(VersionedRecord record);

   public abstract VersionedRecord copyAt(long snapshotId);

   @Override
   public final void assign(StateRecord value) {
      copyFrom((VersionedRecord) value);
   }

   /** The served runtime's create() makes a record for the current snapshot. */
   @Override
   public final StateRecord create() {
      return copyAt(SnapshotKt.currentSnapshot().getId());
   }
}
