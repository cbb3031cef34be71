/*
 * Snapshot-backed float state that can also be written to a parcel. Reads use the record that is
 * readable in the current snapshot. A write first compares the new value with the current record
 * and, only on a change, updates a writable record under the snapshot lock. Observers are notified
 * after the lock is released. Conflicting writes merge only when both sides hold the same value.
 */
package unnamed;

import androidx.compose.runtime.MutableState;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcelable version of [MutableFloatState].
 */
public final class ParcelableFloatState
        extends StateRecordBase
        implements Parcelable, StateProvider, StateHolder, MutableState {

    public FloatStateRecord state;

    public ParcelableFloatState(float floatValue) {
        super();

        Snapshot snapshot = Snapshots.currentSnapshot();
        // The first record is tagged with the id of the snapshot that is current at construction.
        FloatStateRecord initialState = new FloatStateRecord(floatValue, snapshot.getId());
        if (!(snapshot instanceof GlobalSnapshot)) {
            // Outside the global snapshot, also chain a record for snapshot id 1.
            initialState.next = new FloatStateRecord(floatValue, 1L);
        }
        this.state = initialState;
    }

    @Override
    public final StateRecord getFirstStateRecord() {
        return this.state;
    }

    @Override
    public final StateRecord mergeRecords(StateRecord previous, StateRecord current, StateRecord applied) {
        // Conflicting writes merge only when they stored equal values, for example both 0.5f;
        // returning null reports the conflict as unmergeable.
        if (((FloatStateRecord) current).value == ((FloatStateRecord) applied).value) {
            return current;
        }
        return null;
    }

    @Override
    public final UninitializedMarker getState() {
        // Returns a fixed marker object, not the float; the number itself is read through getValue
        // or getFloatValue.
        return UninitializedMarker.INSTANCE;
    }

    @Override
    public final void setFirstStateRecord(StateRecord record) {
        this.state = (FloatStateRecord) record;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        // Only the value visible to the current snapshot is written, as a single float; the record
        // chain is not written.
        dest.writeFloat(this.getFloatValue());
    }

    public final float getFloatValue() {
        FloatStateRecord floatStateRecord = (FloatStateRecord) Snapshots.readable(this.state, this);
        return floatStateRecord.value;
    }

    @Override
    public final Object getValue() {
        return this.getFloatValue();
    }

    @Override
    public final void setValue(Object value) {
        // Any Number is narrowed with floatValue, so an Integer 3 becomes 3.0f; an argument that
        // is not a Number fails with ClassCastException.
        this.setFloatValue(((Number) value).floatValue());
    }

    public final void setFloatValue(float floatValue) {
        FloatStateRecord stateRecord = (FloatStateRecord) Snapshots.getCurrent(this.state, this);
        // Writing an equal value is a no-op, so no writable record is created and no write is
        // reported.
        if (stateRecord.value == floatValue) return;

        FloatStateRecord floatStateRecord = this.state;
        Snapshot snapshot;
        // The snapshot is read and the writable record is obtained and set inside the lock. The
        // notification below runs outside the lock, against that same snapshot.
        synchronized (Snapshots.lock) {
            snapshot = Snapshots.currentSnapshot();
            FloatStateRecord current = (FloatStateRecord) Snapshots.writableRecord(floatStateRecord, this, snapshot, stateRecord);
            current.value = floatValue;
        }
        Snapshots.notifyWrite(snapshot, this);
    }

    @Override
    public final String toString() {
        FloatStateRecord record = (FloatStateRecord) Snapshots.getCurrent(state, this);
        return "MutableFloatState(value=" + record.value + ")@" + hashCode();
    }

    public static final Parcelable.Creator<ParcelableFloatState> CREATOR = new TypedParcelCreator((byte) 17);
}
