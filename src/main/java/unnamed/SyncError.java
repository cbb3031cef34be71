package unnamed;

/** Why a device sync failed. A retryable failure is worth another attempt soon (the auto-sync worker retries it). */
public interface SyncError {
   boolean isRetryable();
}
