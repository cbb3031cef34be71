/*
 * Five ways a sync can end, from SUCCEEDED to FAILED.
 */
package unnamed;

public enum SyncOutcome {
    SUCCEEDED,
    INTERRUPTED,
    PERMISSION_MISSING,
    DISCONNECTED,
    FAILED,
}
