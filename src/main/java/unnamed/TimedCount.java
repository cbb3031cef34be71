/*
 * Versioned record holding one int count; copyAt pairs the count with a new long.
 */
package unnamed;

public final class TimedCount extends VersionedRecord {
    public int count;

    public TimedCount(int count, long j) {
        super(j);
        this.count = count;
    }

    @Override
    public final void copyFrom(VersionedRecord record) {
        record.getClass();
        // The record must be a TimedCount, otherwise ClassCastException; only count is copied.
        this.count = ((TimedCount) record).count;
    }

    @Override
    public final VersionedRecord copyAt(long j) {
        return new TimedCount(this.count, j);
    }
}
