package unnamed;

/** What weakens a heart-rate recovery analysis. */
public enum RecoveryFlag {
    PEAK_FROM_SINGLE_SAMPLE,
    NO_RECOVERY_SAMPLES,
    UNKNOWN_MAX_HEART_RATE,
    SUBMAXIMAL_EFFORT,
    COOLDOWN_BEFORE_STOP,
    HEART_RATE_DID_NOT_FALL
}
