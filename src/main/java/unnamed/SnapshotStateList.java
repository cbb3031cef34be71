/*
 * Snapshot-aware mutable list backed by a PersistentList held in snapshot records. head starts a
 * chain of StateListRecord, and SnapshotKt.readable picks the record the current snapshot sees.
 * Reads fetch that record's list through StateListSupport.readable and delegate to it. Most writes
 * follow one optimistic loop: copy version and list under StateListSupport.lock, and build the new
 * list with no lock held. They return early when nothing changed. Otherwise they commit under
 * SnapshotKt.lock via compareAndSet against the saved version, notify the snapshot, and retry if
 * the commit failed. retainAll and indexed addAll hand off to StateListSupport.mutate, and clear
 * writes unconditionally.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.RandomAccess;
import kotlin.jvm.internal.Intrinsics;

public final class SnapshotStateList implements Parcelable, StateObject, List, RandomAccess, MutableListMarker {
    /**
     * Parcelable factory Android uses to recreate the list from a Parcel.
     */
    public static final Parcelable.Creator<SnapshotStateList> CREATOR = new StateListParcelCreator((byte) 0);
    /**
     * Newest record first, with older ones linked through next. Besides the constructor, only
     * prependStateRecord reassigns it.
     */
    public StateListRecord head;

    @Override
    public final boolean add(Object element) {
        boolean committed;
        do {
            int version;
            PersistentList current;
            // Version and list are copied together under this lock so that both describe the same
            // record state.
            synchronized (StateListSupport.lock) {
                StateListRecord record = this.head;
                record.getClass();
                StateListRecord readable = (StateListRecord) SnapshotKt.readable(record, this);
                version = readable.version;
                current = readable.list;
            }
            current.getClass();
            // added returns a new list, and current is kept unchanged for the comparison below.
            PersistentList updated = current.added(element);
            // An equal list means there is nothing to write, so nothing is committed or notified.
            if (updated.equals(current)) {
                return false;
            }
            StateListRecord record = this.head;
            record.getClass();
            Snapshot snapshot;
            // The current snapshot and its writable record are taken under the global snapshot
            // lock. compareAndSet stores updated against the version read above; false sends the
            // loop back to re-read and rebuild from the newer list.
            synchronized (SnapshotKt.lock) {
                snapshot = SnapshotKt.currentSnapshot();
                committed = StateListSupport.compareAndSet((StateListRecord) SnapshotKt.writable(record, this, snapshot), version, updated, true);
            }
            // Runs outside the lock, for the snapshot the write targeted.
            SnapshotKt.notifyWrite(snapshot, this);
        } while (!committed);
        return true;
    }

    @Override
    public final boolean addAll(Collection collection) {
        boolean committed;
        do {
            int version;
            PersistentList current;
            synchronized (StateListSupport.lock) {
                StateListRecord record = this.head;
                record.getClass();
                StateListRecord readable = (StateListRecord) SnapshotKt.readable(record, this);
                version = readable.version;
                current = readable.list;
            }
            current.getClass();
            PersistentList updated = current.addedAll(collection);
            if (Intrinsics.areEqual(updated, current)) {
                return false;
            }
            StateListRecord record = this.head;
            record.getClass();
            Snapshot snapshot;
            synchronized (SnapshotKt.lock) {
                snapshot = SnapshotKt.currentSnapshot();
                committed = StateListSupport.compareAndSet((StateListRecord) SnapshotKt.writable(record, this, snapshot), version, updated, true);
            }
            SnapshotKt.notifyWrite(snapshot, this);
        } while (!committed);
        return true;
    }

    @Override
    public final void clear() {
        // clear takes no saved version and never retries: it resets the list directly with
        // StateListSupport.lock nested inside SnapshotKt.lock. Incrementing version makes a loop
        // that read the old version fail its compareAndSet and rebuild on the empty list. Keep
        // this lock order; nesting the two locks the other way elsewhere could deadlock.
        StateListRecord stateListRecord = this.head;
        stateListRecord.getClass();
        Snapshot snapshot;
        synchronized (SnapshotKt.lock) {
            snapshot = SnapshotKt.currentSnapshot();
            StateListRecord writable = (StateListRecord) SnapshotKt.writable(stateListRecord, this, snapshot);
            synchronized (StateListSupport.lock) {
                writable.list = PersistentListKt.EMPTY;
                writable.version++;
                writable.modifications++;
            }
        }
        SnapshotKt.notifyWrite(snapshot, this);
    }

    @Override
    public final boolean contains(Object obj) {
        // Each read resolves the record for the current snapshot afresh, so two reads in a row can
        // see different lists if a write lands between them.
        return StateListSupport.readable(this).list.contains(obj);
    }

    @Override
    public final boolean containsAll(Collection collection) {
        return StateListSupport.readable(this).list.containsAll(collection);
    }

    @Override
    public final Object get(int index) {
        return StateListSupport.readable(this).list.get(index);
    }

    @Override
    public final StateRecord getFirstStateRecord() {
        // Gives the snapshot system the newest record, the start of the chain.
        return this.head;
    }

    @Override
    public final int indexOf(Object obj) {
        return StateListSupport.readable(this).list.indexOf(obj);
    }

    @Override
    public final boolean isEmpty() {
        return StateListSupport.readable(this).list.isEmpty();
    }

    @Override
    public final Iterator iterator() {
        return listIterator();
    }

    @Override
    public final int lastIndexOf(Object obj) {
        return StateListSupport.readable(this).list.lastIndexOf(obj);
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final ListIterator listIterator() {
        return new StateListIterator(this, 0);
    }

    @Override
    public final void prependStateRecord(StateRecord stateRecord) {
        // The new record becomes head and keeps the old chain behind it; it must be a
        // StateListRecord or the cast throws.
        stateRecord.next = this.head;
        this.head = (StateListRecord) stateRecord;
    }

    /**
     * Clears fromIndex up to toIndex (exclusive, as subList ranges are) on a mutable builder, then
     * builds a new persistent list. An empty range leaves the list equal, so nothing is written.
     */
    public final void removeRange(int fromIndex, int toIndex) {
        boolean committed;
        do {
            int version;
            PersistentList current;
            synchronized (StateListSupport.lock) {
                StateListRecord record = this.head;
                record.getClass();
                StateListRecord readable = (StateListRecord) SnapshotKt.readable(record, this);
                version = readable.version;
                current = readable.list;
            }
            current.getClass();
            PersistentListBuilder builder = current.builder();
            builder.subList(fromIndex, toIndex).clear();
            PersistentList updated = builder.build();
            if (Intrinsics.areEqual(updated, current)) {
                return;
            }
            StateListRecord record = this.head;
            record.getClass();
            Snapshot snapshot;
            synchronized (SnapshotKt.lock) {
                snapshot = SnapshotKt.currentSnapshot();
                committed = StateListSupport.compareAndSet((StateListRecord) SnapshotKt.writable(record, this, snapshot), version, updated, true);
            }
            SnapshotKt.notifyWrite(snapshot, this);
        } while (!committed);
    }

    @Override
    public final boolean remove(Object obj) {
        boolean committed;
        do {
            int version;
            PersistentList current;
            synchronized (StateListSupport.lock) {
                StateListRecord record = this.head;
                record.getClass();
                StateListRecord readable = (StateListRecord) SnapshotKt.readable(record, this);
                version = readable.version;
                current = readable.list;
            }
            current.getClass();
            // Only the first matching element is removed; -1 (no match) leaves the list unchanged
            // and returns false.
            int index = current.indexOf(obj);
            PersistentList updated;
            if (index != -1) {
                updated = current.removeAt(index);
            } else {
                updated = current;
            }
            if (updated.equals(current)) {
                return false;
            }
            StateListRecord record = this.head;
            record.getClass();
            Snapshot snapshot;
            synchronized (SnapshotKt.lock) {
                snapshot = SnapshotKt.currentSnapshot();
                committed = StateListSupport.compareAndSet((StateListRecord) SnapshotKt.writable(record, this, snapshot), version, updated, true);
            }
            SnapshotKt.notifyWrite(snapshot, this);
        } while (!committed);
        return true;
    }

    @Override
    public final boolean removeAll(Collection collection) {
        boolean committed;
        do {
            int version;
            PersistentList current;
            synchronized (StateListSupport.lock) {
                StateListRecord record = this.head;
                record.getClass();
                StateListRecord readable = (StateListRecord) SnapshotKt.readable(record, this);
                version = readable.version;
                current = readable.list;
            }
            current.getClass();
            // filter keeps what the predicate accepts; if nothing is dropped the lists are equal
            // and false is returned.
            PersistentList updated = current.filter(new CollectionPredicate(collection, (byte) 0));
            if (Intrinsics.areEqual(updated, current)) {
                return false;
            }
            StateListRecord record = this.head;
            record.getClass();
            Snapshot snapshot;
            synchronized (SnapshotKt.lock) {
                snapshot = SnapshotKt.currentSnapshot();
                committed = StateListSupport.compareAndSet((StateListRecord) SnapshotKt.writable(record, this, snapshot), version, updated, true);
            }
            SnapshotKt.notifyWrite(snapshot, this);
        } while (!committed);
        return true;
    }

    @Override
    public final boolean retainAll(Collection collection) {
        // Goes through StateListSupport.mutate with a predicate over collection instead of the
        // inline loop.
        return StateListSupport.mutate(this, new CollectionPredicate(collection, (byte) 2));
    }

    @Override
    public final Object set(int index, Object obj) {
        // The old element is read before the loop and returned even when the replacement leaves
        // the list unchanged.
        Object previous = get(index);
        boolean committed;
        do {
            int version;
            PersistentList current;
            synchronized (StateListSupport.lock) {
                StateListRecord record = this.head;
                record.getClass();
                StateListRecord readable = (StateListRecord) SnapshotKt.readable(record, this);
                version = readable.version;
                current = readable.list;
            }
            current.getClass();
            PersistentList updated = current.replaced(index, obj);
            if (updated.equals(current)) {
                return previous;
            }
            StateListRecord record = this.head;
            record.getClass();
            Snapshot snapshot;
            synchronized (SnapshotKt.lock) {
                snapshot = SnapshotKt.currentSnapshot();
                // set alone passes false to compareAndSet; replacing an element keeps the size and
                // every position.
                committed = StateListSupport.compareAndSet((StateListRecord) SnapshotKt.writable(record, this, snapshot), version, updated, false);
            }
            SnapshotKt.notifyWrite(snapshot, this);
        } while (!committed);
        return previous;
    }

    @Override
    public final int size() {
        return StateListSupport.readable(this).list.getSize();
    }

    @Override
    public final List subList(int fromIndex, int toIndex) {
        boolean inBounds = true;
        // Example: with size 5, subList(2, 5) and subList(5, 5) pass, while subList(3, 2) or
        // subList(0, 6) reach Preconditions.check.
        if (fromIndex < 0 || fromIndex > toIndex || toIndex > size()) {
            inBounds = false;
        }
        if (!inBounds) {
            Preconditions.check("fromIndex or toIndex are out of bounds");
        }
        return new StateSubList(this, fromIndex, toIndex);
    }

    @Override
    public final Object[] toArray() {
        return CollectionArrays.toArray(this);
    }

    @Override
    public final String toString() {
        StateListRecord stateListRecord = this.head;
        stateListRecord.getClass();
        // Shows the list the current snapshot reads, followed by @ and hashCode().
        PersistentList persistentList = ((StateListRecord) SnapshotKt.readable(stateListRecord, this)).list;
        int hashCode = hashCode();
        return "SnapshotStateList(value=" + persistentList + ")@" + hashCode;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // The list is resolved once, so the size and elements come from one state. Elements go
        // through writeValue, so each must be a type Parcel.writeValue accepts.
        PersistentList persistentList = StateListSupport.readable(this).list;
        int size = persistentList.getSize();
        parcel.writeInt(size);
        for (int i = 0; i < size; i++) {
            parcel.writeValue(persistentList.get(i));
        }
    }

    @Override
    public final Object[] toArray(Object[] objArr) {
        return CollectionArrays.toArray(this, objArr);
    }

    @Override
    public final ListIterator listIterator(int index) {
        return new StateListIterator(this, index);
    }

    @Override
    public final void add(int index, Object obj) {
        boolean committed;
        do {
            int version;
            PersistentList current;
            synchronized (StateListSupport.lock) {
                StateListRecord record = this.head;
                record.getClass();
                StateListRecord readable = (StateListRecord) SnapshotKt.readable(record, this);
                version = readable.version;
                current = readable.list;
            }
            current.getClass();
            // insert shifts later elements right and is committed through the same loop as add.
            PersistentList updated = current.insert(index, obj);
            if (updated.equals(current)) {
                return;
            }
            StateListRecord record = this.head;
            record.getClass();
            Snapshot snapshot;
            synchronized (SnapshotKt.lock) {
                snapshot = SnapshotKt.currentSnapshot();
                committed = StateListSupport.compareAndSet((StateListRecord) SnapshotKt.writable(record, this, snapshot), version, updated, true);
            }
            SnapshotKt.notifyWrite(snapshot, this);
        } while (!committed);
    }

    @Override
    public final boolean addAll(int index, Collection collection) {
        return StateListSupport.mutate(this, new FrameSink(index, collection));
    }

    @Override
    public final Object remove(int index) {
        // The element read before the loop is the return value, including when an unchanged list
        // skips the write.
        Object obj = get(index);
        boolean committed;
        do {
            int version;
            PersistentList current;
            synchronized (StateListSupport.lock) {
                StateListRecord record = this.head;
                record.getClass();
                StateListRecord readable = (StateListRecord) SnapshotKt.readable(record, this);
                version = readable.version;
                current = readable.list;
            }
            current.getClass();
            PersistentList updated = current.removeAt(index);
            if (updated.equals(current)) {
                return obj;
            }
            StateListRecord record = this.head;
            record.getClass();
            Snapshot snapshot;
            synchronized (SnapshotKt.lock) {
                snapshot = SnapshotKt.currentSnapshot();
                committed = StateListSupport.compareAndSet((StateListRecord) SnapshotKt.writable(record, this, snapshot), version, updated, true);
            }
            SnapshotKt.notifyWrite(snapshot, this);
        } while (!committed);
        return obj;
    }

    public SnapshotStateList() {
        this(PersistentListKt.EMPTY);
    }

    public SnapshotStateList(PersistentList persistentList) {
        // The first record carries the creating snapshot's id. Outside the global snapshot, a
        // second record with id 1 holding the same list is chained after it. The list then has a
        // record not tied to the snapshot that created it.
        Snapshot snapshot = SnapshotKt.currentSnapshot();
        StateListRecord stateListRecord = new StateListRecord(snapshot.getId(), persistentList);
        if (!(snapshot instanceof GlobalSnapshot)) {
            stateListRecord.next = new StateListRecord(1L, persistentList);
        }
        this.head = stateListRecord;
    }
}
