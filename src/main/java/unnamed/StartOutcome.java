package unnamed;

/**
 * What RecordingManager.startSession decided: StartAccepted (reaches the recorder), BusyOutcome
 * (nothing happens), ActiveSession / ExistingSession (their state is re-sent), StartFailure (a
 * FAILED state with the reason).
 */
public interface StartOutcome {
}
