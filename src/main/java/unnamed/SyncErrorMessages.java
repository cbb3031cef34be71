/*
 * Turns a sync error into the message a failed sync shows by picking a string resource and
 * wrapping it in a SyncErrorMessage. The singleton errors are matched by equals, one after
 * another; a CodedError brings its own resource; UnknownResult and FileTransferError share the
 * generic failure text. Any other error goes to ThrowHelpers.fail().
 */
package unnamed;

import tech.obdelix.openwatch.R;

/**
 * ScreenHelpers.syncUserMessage, moved here (ScreenHelpers cannot compile whole yet): the message
 * a failed sync shows for its error. ScreenHelpers forwards to it.
 */
public final class SyncErrorMessages {
    private SyncErrorMessages() {
    }

    /**
     * The error must not be null, because every branch first calls equals on it.
     */
    public static final SyncErrorMessage syncUserMessage(SyncError error) {
        int messageRes;
        if (error.equals(HealthConnectPermissionError.INSTANCE)) {
            messageRes = R.string.sync_failed_health_connect_permission;
        } else if (error.equals(BluetoothPermissionError.INSTANCE)) {
            messageRes = R.string.sync_failed_bluetooth_permission;
        } else if (error.equals(BluetoothOffError.INSTANCE)) {
            messageRes = R.string.settings_watch_wearos_status_bluetooth_off;
        } else if (error.equals(HealthConnectPausedError.INSTANCE)) {
            messageRes = R.string.health_connect_sync_paused;
        } else if (error.equals(BusyError.INSTANCE)) {
            messageRes = R.string.settings_watch_point_failed_busy;
        } else if (error.equals(UnreachableError.INSTANCE)) {
            messageRes = R.string.sync_failed_unreachable;
        } else if (error.equals(PartialFailureError.INSTANCE)) {
            messageRes = R.string.settings_watch_wearos_fail_partial;
        } else if (error.equals(RateLimitedError.INSTANCE)) {
            messageRes = R.string.sync_failed_rate_limited;
        } else if (error.equals(NotSavedError.INSTANCE)) {
            messageRes = R.string.sync_failed_not_saved;
        } else if (error instanceof CodedError) {
            messageRes = ((CodedError) error).messageRes;
        } else {
            if (!(error instanceof UnknownResult) && !error.equals(FileTransferError.INSTANCE)) {
                // null is returned only if ThrowHelpers.fail() returns instead of throwing.
                ThrowHelpers.fail();
                return null;
            }
            messageRes = R.string.settings_watch_wearos_fail_generic;
        }
        return new SyncErrorMessage(messageRes);
    }
}
