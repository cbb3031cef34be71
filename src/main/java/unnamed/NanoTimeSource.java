package unnamed;

/**
 * A source of a duration in nanoseconds between time points; DurationProvider implements it. Only
 * toNanos is used; the body of the original is not in the tree.
 */
public interface NanoTimeSource {
    long toNanos(TimePoint initialValue, TimePoint targetValue, TimePoint initialVelocity);
}
