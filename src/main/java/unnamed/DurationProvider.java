package unnamed;

public interface DurationProvider extends NanoTimeSource {

    /**
     * The default ignores all three TimePoint arguments: the delay and the duration, both in
     * milliseconds, are summed as int before the long multiply.
     */
    @Override
    default long toNanos(TimePoint initialValue, TimePoint targetValue, TimePoint initialVelocity) {
        return (getDelayMillis() + getDurationMillis()) * 1_000_000L;
    }

    int getDelayMillis();

    int getDurationMillis();
}
