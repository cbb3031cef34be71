/*
 * Holds an immutable item together with start and end positions and a tag. It is built either with
 * an explicit tag or, through the three-argument constructor, with an empty one. The constructor
 * passes any start greater than end to CoroutineLog.fail. Equality and hashing use all four
 * fields.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

/**
 * The range from `start` to `end` for a single item, with a tag attached
 * (empty by default). A reversed range is rejected.
 */
public final class Range {

    public final Object item;

    public final int start;

    public final int end;

    public final String tag;

    public Range(
            Object item,
            int start,
            int end,
            String tag
    ) {

        this.item = item;

        this.start = start;

        this.end = end;

        this.tag = tag;

        // Equal bounds are accepted, so 4 to 4 passes, while 5 to 4 reaches CoroutineLog.fail
        // after every field has already been assigned.
        if (!(start <= end)) {
            CoroutineLog.fail(
                    "Reversed range is not supported"
            );
        }
    }

    public Range(
            int start,
            int end,
            Object item
    ) {
        // The argument order differs between the constructors: this one takes start and end first,
        // while the main constructor takes item first.
        this(
                item, start, end, ""
        );
    }

    @Override
    public boolean equals(Object other) {

        if (this == other) return true;

        if (!(other instanceof Range)) return false;

        Range that = (Range) other;

        if (!Intrinsics.areEqual(item, that.item))
            return false;
        if (start != that.start) return false;
        if (end != that.end) return false;
        if (!Intrinsics.areEqual(tag, that.tag))
            return false;

        return true;
    }

    @Override
    public int hashCode() {

        // item may be null and then hashes to 0, but tag must be non-null, because tag.hashCode()
        // is called directly below.
        int result =
                (item == null ? 0 : item.hashCode()) * 31;

        result = HashUtil.combine(
                start,
                result,
                31
        );

        result = HashUtil.combine(
                end,
                result,
                31
        );

        return tag.hashCode() + result;
    }

    @Override
    public String toString() {
        return "Range(item=" +
                item +
                ", start=" +
                start +
                ", end=" +
                end +
                ", tag=" +
                tag +
                ')';
    }
}
