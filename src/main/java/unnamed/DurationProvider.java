package unnamed;

public interface DurationProvider extends NanoTimeSource {

    /**
     * The default ignores all three TimePoint arguments. The two parts are summed as int before
     * the long multiply.
     */
    @Override
    default long toNanos(TimePoint time, TimePoint warmupPeriod, TimePoint warmupGoalTimeSeconds) {
        return (getSecondsPart() + getMillisPart()) * 1_000_000L;
    }

    int getSecondsPart();

    int getMillisPart();
}
