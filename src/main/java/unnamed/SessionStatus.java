package unnamed;

/**
 * Phase of an OpenLink recording. Order matters: RecordingManager.updateSession treats ordinals 1
 * and 2 (RECORDING, PAUSED) as the running phases. Clients read the phase by name.
 */
public enum SessionStatus {
   STARTING,
   RECORDING,
   PAUSED,
   STOPPED,
   FAILED
}
