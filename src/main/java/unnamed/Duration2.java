/*
 * Computes the elapsed duration from a monotonic time mark to now, with the two extreme marks
 * handled by negating their converted value instead.
 */
package unnamed;

public abstract class Duration2 implements Comparable
{
    public static long normalizeDuration(long mark)
    {
        long now = MonotonicClock.read();
        // Long.MAX_VALUE and Long.MIN_VALUE take the negated-duration path
        if ((1L | mark - 1L) == Long.MAX_VALUE)
        {
            return TimeUtils.negate(CursorUtil.toDuration(mark));
        }
        return CursorUtil.saturatingDiff(now, mark);
    }
}
