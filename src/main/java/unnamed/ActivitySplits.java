/*
 * Value holder that pairs a split list with the SplitSource it came from, compares and hashes by
 * both fields, and offers an EMPTY instance.
 */
package unnamed;

import kotlin.collections.EmptyList;

import java.util.List;

/** Split list for one activity plus its source. */
public final class ActivitySplits {
    /**
     * Shared empty instance. Kotlin's EmptyList equals any empty list, so any ActivitySplits with
     * source ESTIMATED and an empty list equals EMPTY.
     */
    public static final ActivitySplits EMPTY = new ActivitySplits(SplitSource.ESTIMATED, EmptyList.INSTANCE);

    public final SplitSource source;
    public final List splits;

    public ActivitySplits(SplitSource source, List splits) {
        this.source = source;
        this.splits = splits;
    }

    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof ActivitySplits)) return false;
        ActivitySplits that = (ActivitySplits) other;
        // Both fields are dereferenced here and in hashCode, so neither may be null.
        return this.source == that.source && this.splits.equals(that.splits);
    }

    public int hashCode() {
        return this.source.hashCode() * 31 + this.splits.hashCode();
    }

    public String toString() {
        return "ActivitySplits(source=" + source + ", splits=" + splits + ")";
    }
}
