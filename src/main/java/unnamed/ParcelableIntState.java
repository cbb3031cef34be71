/*
 * Snapshot-aware mutable int state that can also be parceled. Reads go through SnapshotKt.readable
 * on the record chain headed by state. Writes take the global snapshot lock, get a writable record
 * for the current snapshot, store the new count, and notify observers after the lock is released.
 * Only the current int is written to a parcel, not the record chain.
 */
package unnamed;

import androidx.compose.runtime.MutableState;
import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelableIntState extends StateObject implements Parcelable, StateProvider, StateHolder, MutableState
{
    public static final ParcelableIntState.Creator<ParcelableIntState> CREATOR;
    public TimedCount state;
    
    static {
        CREATOR = (Creator<ParcelableIntState>)new TypedParcelCreator((byte)18);
    }
    
    public ParcelableIntState(final int intValue) {
        final Snapshot currentSnapshot = SnapshotKt.currentSnapshot();
        final TimedCount state = new TimedCount(intValue, currentSnapshot.getId());
        // Outside the global snapshot, a second record stamped with id 1 and holding the same
        // initial value is chained behind the first.
        if (!(currentSnapshot instanceof GlobalSnapshot)) {
            state.next = new TimedCount(intValue, 1L);
        }
        this.state = state;
    }
    
    @Override
    public final StateRecord getFirstStateRecord() {
        return this.state;
    }
    
    @Override
    public final StateRecord mergeRecords(final StateRecord state, final StateRecord state2, final StateRecord state3) {
        // The merge succeeds only when the second and third records hold the same count, and then
        // returns the second. Different counts return null, so the records cannot be merged.
        if (((TimedCount)state2).count == ((TimedCount)state3).count) {
            return state2;
        }
        return null;
    }
    
    @Override
    public final UninitializedMarker getState() {
        return UninitializedMarker.INSTANCE;
    }
    
    @Override
    public final void setFirstStateRecord(final StateRecord state) {
        this.state = (TimedCount)state;
    }
    
    @Override
    public final int describeContents() {
        return 0;
    }
    
    public final int getIntValue() {
        return ((TimedCount)SnapshotKt.readable(this.state, this)).count;
    }
    
    @Override
    public final Object getValue() {
        return this.getIntValue();
    }
    
    public final void setIntValue(final int n) {
        final TimedCount timedCount = (TimedCount)SnapshotKt.firstReadable(this.state, this);
        // Writing a value equal to the current one does nothing, so no record is made writable and
        // no observer is notified.
        if (timedCount.count != n) {
            final TimedCount timedCount2 = this.state;
            final Snapshot currentSnapshot;
            synchronized (SnapshotKt.lock) {
                currentSnapshot = SnapshotKt.currentSnapshot();
                final TimedCount timedCount3 = (TimedCount)SnapshotKt.writable(timedCount2, this, currentSnapshot, timedCount);
                timedCount3.count = n;
            }
            // notifyWrite runs only after the synchronized block has ended, outside the lock.
            SnapshotKt.notifyWrite(currentSnapshot, this);
        }
    }
    
    @Override
    public final void setValue(final Object o) {
        this.setIntValue(((Number)o).intValue());
    }
    
    @Override
    public final String toString() {
        // The string reads the first readable record, so it shows the count followed by the
        // identity hash.
        return FloatMath.describe(((TimedCount)SnapshotKt.firstReadable(this.state, this)).count, this.hashCode(), "MutableIntState(value=", ")@");
    }
    
    @Override
    public final void writeToParcel(final Parcel parcel, final int n) {
        parcel.writeInt(this.getIntValue());
    }
}
