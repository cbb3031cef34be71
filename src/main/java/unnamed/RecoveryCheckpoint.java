package unnamed;

import java.time.Duration;
import java.time.Instant;

/**
 * The reading nearest to stop + offset: its rate, the drop from the peak, its time and how far it
 * lies from the target. All but the offset are null when no reading was close enough.
 */
public final class RecoveryCheckpoint {
    public final Duration offset;
    public final Long bpm;
    public final Long drop;
    public final Instant time;
    public final Duration timeError;

    public RecoveryCheckpoint(Duration offset, Long bpm, Long drop, Instant time, Duration timeError) {
        this.offset = offset;
        this.bpm = bpm;
        this.drop = drop;
        this.time = time;
        this.timeError = timeError;
    }
}
