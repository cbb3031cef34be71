package unnamed;

/** Recovery after a workout: the drops after one and two minutes, the peak and the status. */
public final class ComputedSummary {
    public final Integer recoveryOneMinute;
    public final Integer recoveryTwoMinutes;
    public final Integer peakBpm;
    public final ComparisonStatus status;

    public ComputedSummary(Integer recoveryOneMinute, Integer recoveryTwoMinutes, Integer peakBpm, ComparisonStatus status) {
        this.recoveryOneMinute = recoveryOneMinute;
        this.recoveryTwoMinutes = recoveryTwoMinutes;
        this.peakBpm = peakBpm;
        this.status = status;
    }
}
