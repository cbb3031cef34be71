/*
 * Runs background BLE listening for the scale whose address SyncStatusTracker stores, and
 * publishes the result as a ListeningState flow. startScan checks that listening is enabled, then
 * the adapter, permission and power, restarts a PendingIntent-based scan filtered by that address,
 * maps the outcome to a ListeningState and keeps a periodic ScaleListenerWorker enqueued.
 * onDeviceAppeared starts at most one notification coroutine at a time for the stored address.
 * stopListening undoes this: it untracks the address, stops the scan, cancels the worker, clears
 * the tracker's preferences and publishes OFF.
 */
package unnamed;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.flow.StateFlow;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.FlowKt;
import kotlin.NoWhenBranchMatchedException;
import androidx.core.content.ContextCompat;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.coroutines.CoroutineContext;
import android.app.PendingIntent;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.le.BluetoothLeScanner;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.util.Log;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import androidx.work.ExistingPeriodicWorkPolicy;
import androidx.work.PeriodicWorkRequest;
import androidx.work.WorkManager;

import tech.obdelix.openwatch.devices.xiaomi.ScaleListenerWorker;

/**
 * Drives the background BLE listening for the saved scale and publishes its state.
 */
public final class ScaleListenerController implements DeviceObserver {
    public final Context context;
    public final SyncStatusTracker store;
    public final BleDeviceRepository deviceRepository;
    public final ScannerSettings scannerSettings;
    public final BodyCompositionSync bluetoothHelper;
    public final DeviceFilter deviceFilter;
    public final HealthStore dispatcherHelper;
    public final Preferences preferences;
    /**
     * Context for launched coroutines: the given scope's context with AppDispatchers.IO added, so
     * jobs inherit its parent job and run on that dispatcher.
     */
    public final CoroutineContext scope;

    /**
     * Write side of the listening state, starting at OFF; startScan and stopListening set it, and
     * readers use scanStateValue.
     */
    public final MutableStateFlow scanStateFlow;

    /**
     * Last launched notification job, replaced once it is no longer active.
     */
    public Job scanJob;

    public ScaleListenerController(
            Context context,
            SyncStatusTracker store,
            BleDeviceRepository deviceRepository,
            ScannerSettings scannerSettings,
            BodyCompositionSync bluetoothHelper,
            DeviceFilter deviceFilter,
            HealthStore dispatcherHelper,
            Preferences preferences,
            AppDispatchers dispatchers,
            CoroutineScope scope
    ) {
        // Each getClass call fails fast with NullPointerException on a null argument; context is
        // not checked.
        store.getClass();
        deviceRepository.getClass();
        scannerSettings.getClass();
        bluetoothHelper.getClass();
        deviceFilter.getClass();
        dispatcherHelper.getClass();
        preferences.getClass();
        dispatchers.getClass();
        scope.getClass();

        CoroutineContext context2 = scope.getCoroutineContext().plus(AppDispatchers.IO);
        this.context = context;
        this.store = store;
        this.deviceRepository = deviceRepository;
        this.scannerSettings = scannerSettings;
        this.bluetoothHelper = bluetoothHelper;
        this.deviceFilter = deviceFilter;
        this.dispatcherHelper = dispatcherHelper;
        this.preferences = preferences;
        this.scope = context2;
        this.scanStateFlow = StateFlowFactory.create(ListeningState.OFF);
        // A read-only view of scanStateFlow; connectionState refers to the same object.
        this.scanStateValue = FlowKt.asStateFlow(this.scanStateFlow);
        this.connectionState = this.scanStateValue;
    }

    public final StateFlow scanStateValue;

    /** scanStateValue under the add-scale screen's name. */
    public final StateFlow connectionState;


    /**
     * Launches the listening job when the changed device is the saved scale and no job is active.
     */
    @Override
    public void onDeviceAppeared(String key) {
        // The key is compared to the stored address ignoring case; with no stored address
        // equalsIgnoreCase gets null and returns false, so nothing starts.
        if (key.equalsIgnoreCase(((ScanState) this.store.getState().getValue()).address)) {
            Job job = this.scanJob;
            // A job that finished or was cancelled is replaced, but an active one is left alone,
            // so repeated appearances start at most one job.
            if (job == null || !job.isActive()) {
                ScaleNotificationCoroutine coroutine = new ScaleNotificationCoroutine((byte) 5, this);

                // A fresh CoroutineScope over this.scope is built per launch; the block ignores
                // its scope argument and runs the coroutine's invokeSuspend with the launch
                // continuation.
                this.scanJob = BuildersKt.launch(CoroutineScopeKt.CoroutineScope(this.scope), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                        (scope, continuation) -> coroutine.invokeSuspend((kotlin.coroutines.Continuation) continuation));
            }
        }
    }

    /**
     * Starts the background BLE scan for the saved scale, keeps the periodic listener worker
     * enqueued and returns the resulting listening state.
     */
    public final ListeningState startScan(boolean z) {
        ScanState snapshot = (ScanState) this.store.getState().getValue();
        // Disabled listening returns OFF at once, without touching the scan, the flow or the
        // worker.
        if (!snapshot.isEnabled()) {
            return ListeningState.OFF;
        }

        String addresses = snapshot.address;

        ScannerSettings scannerSettings = this.scannerSettings;
        BluetoothScanHelper bluetoothScanHelper = scannerSettings.helper;

        ArrayList arrayList = ScanFilterHolder.filters;

        PendingIntent pendingIntentCreatePendingIntent = scannerSettings.createPendingIntent();

        bluetoothScanHelper.getClass();
        arrayList.getClass();

        BluetoothAdapter bluetoothAdapter = bluetoothScanHelper.getBluetoothAdapter();

        // UNAVAILABLE remains the outcome when there is no adapter or the scanner refuses the scan
        // with a nonzero code.
        ScanOutcome outcome = ScanOutcome.UNAVAILABLE;
        if (bluetoothAdapter != null) {
            Context ctx = bluetoothScanHelper.context;
            int i = Build.VERSION.SDK_INT;

            // From API 31 scanning needs BLUETOOTH_SCAN; older versions need fine location
            // instead.
            String permission = i >= 31 ? "android.permission.BLUETOOTH_SCAN" : "android.permission.ACCESS_FINE_LOCATION";

            int perm = ContextCompat.checkSelfPermission(ctx, permission);
            ScanOutcome outcomePermissionMissing = ScanOutcome.PERMISSION_MISSING;
            // 0 is PackageManager.PERMISSION_GRANTED; anything else reports PERMISSION_MISSING
            // without touching the adapter.
            if (perm == 0) {
                ScanOutcome outcomeBluetoothOff = ScanOutcome.BLUETOOTH_OFF;
                if (bluetoothAdapter.isEnabled()) {
                    BluetoothLeScanner bluetoothLeScanner = bluetoothAdapter.getBluetoothLeScanner();

                    if (bluetoothLeScanner != null) {
                        try {
                            // The pending scan is stopped before restarting when asked to, and always below API 29.
                            if (z || i < 29) {
                                bluetoothLeScanner.stopScan(pendingIntentCreatePendingIntent);
                            }
                            // The PendingIntent form of startScan returns 0 on success, which maps
                            // to RUNNING; a nonzero error code is logged and leaves UNAVAILABLE.
                            int startResult = bluetoothLeScanner.startScan(
                                    BluetoothScanHelper.buildScanFilters(addresses, arrayList),
                                    BluetoothScanHelper.SCAN_SETTINGS,
                                    pendingIntentCreatePendingIntent);

                            if (startResult == 0) {
                                outcome = ScanOutcome.RUNNING;
                            } else {
                                Log.w("BleScanner", "A background scan was refused: " + startResult);
                            }
                        } catch (SecurityException unused) {
                            outcome = outcomePermissionMissing;
                        } catch (IllegalStateException unused2) {
                            outcome = outcomeBluetoothOff;
                        }
                    } else {
                        outcome = outcomeBluetoothOff;
                    }
                } else {
                    outcome = outcomeBluetoothOff;
                }
            } else {
                outcome = outcomePermissionMissing;
            }
        }

        ListeningState listeningState;
        // The mapping follows ScanOutcome's declaration order: ordinals 0 to 3 give LISTENING,
        // BLUETOOTH_OFF, PERMISSION_MISSING and UNAVAILABLE, and any other ordinal throws, so
        // reordering that enum changes the result.
        int i2 = outcome.ordinal();
        if (i2 == 0) {
            listeningState = ListeningState.LISTENING;
        } else if (i2 == 1) {
            listeningState = ListeningState.BLUETOOTH_OFF;
        } else if (i2 == 2) {
            listeningState = ListeningState.PERMISSION_MISSING;
        } else {
            if (i2 != 3) {
                throw new NoWhenBranchMatchedException();
            }

            listeningState = ListeningState.UNAVAILABLE;
        }

        // Every outcome is published, failures included, before the worker is enqueued.
        this.scanStateFlow.setValue(listeningState);

        WorkManager workManager = WorkManager.getInstance(this.context);
        // The listener runs every 30 minutes.
        PeriodicWorkRequest workRequest = new PeriodicWorkRequest.Builder(ScaleListenerWorker.class, 30L, TimeUnit.MINUTES).build();

        // KEEP leaves an already enqueued scale-listener work untouched, so calling startScan
        // again does not reset its period; the worker is enqueued even when the scan failed.
        workManager.enqueueUniquePeriodicWork(
                "scale-listener",
                ExistingPeriodicWorkPolicy.KEEP,
                workRequest
        );

        return listeningState;
    }

    /** At app start: resumes listening for a saved scale without restarting a running scan. */
    public final void onAppStart() {
        // false skips the stop on API 29 and above; below 29 startScan still stops the pending
        // scan before starting it again.
        startScan(false);
    }

    /**
     * The first known device accepted by the filter, or {@code null} if there is none.
     */
    public final AccountItem findSupportedDevice() {
        AccountItem accountItem = null;

        // Devices are checked in the order getDevices returns them, and the loop stops at the
        // first match.
        for (Object next : this.deviceRepository.getDevices()) {
            if (FilterUtils.matches((AccountItem) next)) {
                accountItem = (AccountItem) next;
                break;
            }
        }

        return accountItem;
    }

    public final boolean isDeviceTracked() {
        ScanState state = (ScanState) this.store.getState().getValue();
        String address = state.address;

        // Without a stored address the answer is false and deviceFilter is not consulted.
        if (address != null) {
            return deviceFilter.isTracked(address);
        }

        return false;
    }

    /**
     * Stops tracking the saved scale, stops the background scan and the periodic worker,
     * clears the stored state and reports {@link ListeningState#OFF}.
     */
    public final void stopListening() {
        ScanState snapshot = (ScanState) this.store.getState().getValue();

        String address = snapshot.address;
        // Untracking needs an address; with none, the remaining cleanup still runs.
        if (address != null) {
            this.deviceFilter.untrack(address);
        }

        ScannerSettings settings = this.scannerSettings;
        BluetoothScanHelper helper = settings.helper;
        PendingIntent intent = settings.createPendingIntent();

        helper.getClass();
        // The scan is stopped only when an enabled adapter with an LE scanner exists;
        // SecurityException and IllegalStateException are swallowed so these two failures do not
        // block the cleanup below.
        try {
            BluetoothAdapter adapter = helper.getBluetoothAdapter();

            if (adapter != null) {
                if (!adapter.isEnabled()) {
                    adapter = null;
                }

                if (adapter != null) {
                    BluetoothLeScanner scanner = adapter.getBluetoothLeScanner();

                    if (scanner != null) {
                        scanner.stopScan(intent);
                    }
                }
            }
        } catch (SecurityException | IllegalStateException unused2) {
        }

        // Cancels the same unique work name that startScan enqueues.
        WorkManager.getInstance(this.context).cancelUniqueWork("scale-listener");
        SyncStatusTracker statusTracker = this.store;

        // Clearing prefs and dropping the cached key happen under the tracker's lock. Because
        // apply updates memory at once, refresh sees the cleared values.
        synchronized (statusTracker) {
            SharedPreferences prefs = statusTracker.prefs;

            SharedPreferences.Editor edit = prefs.edit();
            edit.getClass();
            edit.clear();
            edit.apply();

            statusTracker.key = null;
            statusTracker.refresh();
        }

        // OFF is published last, after the scan, worker and stored state are gone.
        this.scanStateFlow.setValue(ListeningState.OFF);
    }
}
