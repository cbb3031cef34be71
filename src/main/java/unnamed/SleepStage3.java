package unnamed;

/**
 * Sleep stages.
 */
public enum SleepStage3 {
    /** User is awake. */
    AWAKE,
    /** Rapid eye movement sleep. */
    REM,
    /** Light sleep. */
    LIGHT,
    /** Deep sleep. */
    DEEP
}
