/*
 * Applies a switch change from the Garmin panel to a PermissionViewModel, with the branch chosen
 * by caseId. The calendar branch either asks for a permission or writes a string flag to the
 * settings store. The other branch first checks whether this app's package is among the enabled
 * notification listeners, then saves through the repository or raises a flag in the view model's
 * state flow.
 */
package unnamed;

import kotlinx.coroutines.flow.MutableStateFlow;

import kotlin.Unit;
import android.content.Context;

import java.util.HashSet;
import java.util.Set;

/**
 * The Garmin panel's calendar and music switches (DispatchLambda cases 24 and 25, moved here) on
 * the panel's view model (PermissionViewModel).
 */
public final class PanelToggleAction implements ValueCallback {
    public final Object receiver;
    /**
     * 24 selects the calendar branch; any other value falls to the default branch.
     */
    public final byte caseId;

    /**
     * invoke casts receiver to PermissionViewModel in both branches, so any other type throws
     * ClassCastException.
     */
    public PanelToggleAction(final Object receiver, final byte caseId) {
        this.receiver = receiver;
        this.caseId = caseId;
    }

    @Override
    public final Object invoke(final Object p0) {
        // p0 must be a Boolean; unboxing null throws NullPointerException.
        switch (this.caseId) {
            case 24: {
                final boolean calendarSync = (boolean) p0;
                final PermissionViewModel viewModel3 = (PermissionViewModel) this.receiver;
                if (calendarSync) {
                    viewModel3.getClass();
                    // Enabling only requests READ_CALENDAR here and stores nothing. Disabling
                    // stores "false" at once.
                    viewModel3.setPendingPermission("android.permission.READ_CALENDAR", PermissionPurpose.CALENDAR);
                } else {
                    final GarminSettingsRepository repository3 = viewModel3.repository;
                    final String deviceId3 = viewModel3.deviceId;
                    repository3.getClass();
                    deviceId3.getClass();
                    final DeviceSettingsStore store3 = repository3.settingsStore;
                    store3.getClass();
                    // Stored as the string "false", the same string form that the settings readers
                    // parse back with toBooleanStrictOrNull.
                    store3.putString(deviceId3, "garmin_calendar_sync", String.valueOf(false));
                }
                return Unit.INSTANCE;
            }
            default: {
                final boolean forwarding = (boolean) p0;
                final PermissionViewModel viewModel4 = (PermissionViewModel) this.receiver;
                if (forwarding) {
                    final Context context = viewModel4.contextProvider.context;
                    // Cast to HashSet below, so this call must return a HashSet.
                    final Set packages = NotificationAccess.enabledListenerPackages(context);
                    final String ownPackage = context.getPackageName();
                    // Without notification listener access for this app, enabling is not saved;
                    // only the UI state flag is set. Disabling is always saved.
                    if (!((HashSet) packages).contains(ownPackage)) {
                        final MutableStateFlow uiState = viewModel4.stateFlow;
                        Object current3;
                        // If another writer changes the state between getValue and compareAndSet,
                        // the swap fails and the loop rereads and retries, so no concurrent update
                        // is overwritten.
                        while (!uiState.compareAndSet(current3 = uiState.getValue(), PermissionScreenState.copy((PermissionScreenState) current3, null, true, null, null, 13))) {
                        }
                    } else {
                        // Reached only when the own package is listed, so this saves true.
                        viewModel4.repository.setNotificationForwarding(viewModel4.deviceId, forwarding);
                    }
                } else {
                    // Disabling needs no access check and saves false.
                    viewModel4.repository.setNotificationForwarding(viewModel4.deviceId, forwarding);
                }
                return Unit.INSTANCE;
            }
        }
    }
}
