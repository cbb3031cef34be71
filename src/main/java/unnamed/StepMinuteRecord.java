/*
 * An immutable step count for the minute starting at an Instant, with value equality and hashing
 * over both fields.
 */
package unnamed;

import java.time.Instant;

public final class StepMinuteRecord implements TimedEntry {
    public final Instant start;
    public final int steps;

    /**
     * Steps come first, the reverse of field order. start must be non-null because equals and
     * hashCode dereference it.
     */
    public StepMinuteRecord(int steps, Instant start) {
        this.start = start;
        this.steps = steps;
    }

    @Override
    public boolean equals(Object other) {
        if(this != other) {
            if(other instanceof StepMinuteRecord) {
                StepMinuteRecord record = (StepMinuteRecord) other;
                if(this.start.equals(record.start) && this.steps == record.steps) {
                    return true;
                }
            }
            return false;
        }

        return true;
    }

    /** The minute's start, as the step cache keys entries. */
    @Override
    public Instant getTime() {
        return this.start;
    }

    @Override
    public int hashCode() {
        // For example, steps 5 and a start hash of h give 31*h + 5, so equal records hash equally.
        return this.steps + this.start.hashCode() * 31;
    }

    @Override
    public String toString() {
        return "WearOsStepMinute(start=" + this.start + ", steps=" + this.steps + ")";
    }
}
