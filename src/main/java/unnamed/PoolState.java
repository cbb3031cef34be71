/*
 * Six named states for a pool, ranging from shut down to having pending work.
 */
package unnamed;

public enum PoolState {
    ShutDown,
    ShuttingDown,
    Inactive,
    InactivePendingWork,
    Idle,
    PendingWork
}
