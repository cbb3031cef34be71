/*
 * Gives a time span value semantics: equals and hashCode both use start and end, so two intervals
 * with equal endpoints match as map keys or set members.
 */
package unnamed;

import java.time.Instant;
import java.util.Objects;

/** A span of time from start to end. */
public final class Interval {
    public final Instant start;
    public final Instant end;

    public Interval(Instant start, Instant end) {
        this.start = start;
        this.end = end;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Interval)) {
            return false;
        }
        Interval that = (Interval) other;
        return start.equals(that.start) && end.equals(that.end);
    }

    @Override
    public int hashCode() {
        // Hashes the same two fields equals compares, so equal intervals always hash alike.
        return Objects.hash(start, end);
    }

    @Override
    public String toString() {
        return "Interval(start=" + start + ", end=" + end + ")";
    }
}
