package unnamed;

import java.time.Instant;
import java.util.Collections;
import java.util.List;
import java.util.Set;

/** Heart-rate recovery after a workout's stop: the peak before it and the checkpoints after it. */
public final class RecoveryAnalysis {
    /** No peak found: nothing is known and nothing can be compared. */
    public static final RecoveryAnalysis EMPTY = new RecoveryAnalysis(null, null, null, null, null, Collections.emptyList(), null, false, null, 0,
            ComparisonStatus.NO_DATA, Collections.emptySet());

    public final Instant stopTime;
    public final Long peakBpm;
    public final Instant peakTime;
    public final Integer peakWindowSeconds;
    public final Integer peakSampleCount;
    public final List checkpoints;
    public final Integer maxHeartRate;
    public final boolean maxHeartRateEstimated;
    public final Double peakFractionOfMax;
    public final int recoverySampleCount;
    public final ComparisonStatus status;
    public final Set flags;

    public RecoveryAnalysis(Instant stopTime, Long peakBpm, Instant peakTime, Integer peakWindowSeconds, Integer peakSampleCount, List checkpoints,
            Integer maxHeartRate, boolean maxHeartRateEstimated, Double peakFractionOfMax, int recoverySampleCount, ComparisonStatus status, Set flags) {
        this.stopTime = stopTime;
        this.peakBpm = peakBpm;
        this.peakTime = peakTime;
        this.peakWindowSeconds = peakWindowSeconds;
        this.peakSampleCount = peakSampleCount;
        this.checkpoints = checkpoints;
        this.maxHeartRate = maxHeartRate;
        this.maxHeartRateEstimated = maxHeartRateEstimated;
        this.peakFractionOfMax = peakFractionOfMax;
        this.recoverySampleCount = recoverySampleCount;
        this.status = status;
        this.flags = flags;
    }

    /**
     * Without recovery samples: the maximum, the fraction and the sample count take their
     * defaults (mask 448 = bits 6, 7 and 8), and the status is NO_DATA.
     */
    public RecoveryAnalysis(Instant stopTime, Long peakBpm, Instant peakTime, int peakWindowSeconds, int peakSampleCount, List checkpoints, Set flags,
            int defaultsMask) {
        this(stopTime, peakBpm, peakTime, peakWindowSeconds, peakSampleCount, checkpoints, null, false, null, 0, ComparisonStatus.NO_DATA, flags);
    }
}
