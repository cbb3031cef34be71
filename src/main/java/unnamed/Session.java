package unnamed;

/**
 * Why a device sync runs: asked for in the app (REQUESTED, which also waits longer for the
 * watch's files) or started in the background by the watch or the schedule (BACKGROUND).
 */
public enum Session {
   REQUESTED,
   BACKGROUND
}
