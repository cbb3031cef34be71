/*
 * Builds view models on demand. get() reads the stored kind and, for each of twenty kinds, pulls
 * the needed dependencies from the AppComponent providers. Where a view model needs restored
 * state, it also takes the SavedStateHandle from the ViewModelComponent. Nothing is cached here:
 * each get() call constructs a fresh view model, and what each provider returns is up to that
 * provider. Kinds 2, 12 and 16 also build small handler maps with FixedMap.create, keyed by
 * strings, and pass them to the view model.
 */
package unnamed;

import kotlinx.coroutines.CoroutineScope;

import androidx.lifecycle.SavedStateHandle;

import java.util.Map;

import android.content.Context;

public final class DependencyProvider implements ComponentSupplier {
    /**
     * Source of the app-wide providers that every kind reads from. get() calls their get() each
     * time it builds something and does not keep the results.
     */
    public final AppComponent component;
    /**
     * Per-view-model scope. It supplies savedStateHandle for the kinds that need restored state,
     * and in kind 16 its own appComponent supplies the clients for the Garmin and Wear OS
     * handlers.
     */
    public final ViewModelComponent scope;
    /**
     * Selects the view model that get() builds. The field is final, so one provider instance
     * always yields the same type.
     */
    public final byte kind;

    /**
     * The kind is narrowed to a byte, so 256 becomes 0. Values that end up outside 0 to 19 reach
     * the AssertionError in get().
     */
    public DependencyProvider(AppComponent component, ViewModelComponent scope, int kind) {
        this.component = component;
        this.scope = scope;
        this.kind = (byte) kind;
    }

    @Override
    public final Object get() {
        ViewModelComponent scope = this.scope;
        AppComponent comp = this.component;

        switch (this.kind) {
            // Unlike the other dependencies, DeviceSync is built here with new from the context
            // and false, so each view model of this kind gets its own instance.
            case 0: {
                BodyProfilePrefs prefs = (BodyProfilePrefs) comp.bodyProfilePrefsProvider.get();
                ProfileStore profileStore = (ProfileStore) comp.profileStoreProvider.get();
                Context context = comp.context.context;
                DeviceSync deviceSync = new DeviceSync(context, false);
                GrantStore grantStore = (GrantStore) comp.grantStoreProvider.get();
                BodyProfilePrefsHolder profileSync = (BodyProfilePrefsHolder) comp.profileSyncProvider.get();
                return new ProfileViewModel(prefs, profileStore, deviceSync, grantStore, profileSync);
            }
            // Recording screen. As in kind 0, DeviceSync is a fresh instance per call, and the
            // other four dependencies come from providers.
            case 1: {
                Object companion = RecordingViewModel.Companion;
                Context context = comp.context.context;
                DeviceSync deviceSync = new DeviceSync(context, false);
                RecordingStore recordingStore = (RecordingStore) comp.recordingStoreProvider.get();
                GrantStore grantStore = (GrantStore) comp.grantStoreProvider.get();
                RecordingSessionHost sessionHost = (RecordingSessionHost) comp.recordingSessionHostProvider.get();
                OpenLinkConsumer dataConsumer = (OpenLinkConsumer) comp.dataConsumerProvider.get();
                return new RecordingViewModel(deviceSync, recordingStore, grantStore, sessionHost, dataConsumer);
            }
            // The handler map has a single entry, so this view model can look up only the XIAOMI
            // handler, and a new XiaomiDeviceHandler is made on every call.
            case 2: {
                SavedStateHandle savedState = scope.savedStateHandle;
                BleDeviceRepository devices = (BleDeviceRepository) comp.bleDeviceRepositoryProvider.get();
                DeviceMetadataIndex connections = (DeviceMetadataIndex) comp.deviceConnectionManagerProvider.get();
                Map handlers = FixedMap.create(1, new Object[]{"XIAOMI", new XiaomiDeviceHandler()}, null);
                return new ScopedStateHolder(savedState, devices, connections, handlers);
            }
            // The scan screen takes no saved state. It combines the device repository and metadata
            // index with the scanner and companion pairing.
            case 3: {
                BleDeviceRepository devices = (BleDeviceRepository) comp.bleDeviceRepositoryProvider.get();
                DeviceMetadataIndex connections = (DeviceMetadataIndex) comp.deviceConnectionManagerProvider.get();
                BleScanner scanner = (BleScanner) comp.bleScannerProvider.get();
                CompanionPairing pairing = (CompanionPairing) comp.pairingManagerProvider.get();
                return new DeviceScanViewModel(devices, connections, scanner, pairing);
            }
            // The constructor takes these six in this order: restored state, the SourceAggregator,
            // settings, the LocalDataExporter, the ServiceController and dispatchers.
            case 4: {
                SavedStateHandle savedState = scope.savedStateHandle;
                SourceAggregator permissionChecker = (SourceAggregator) comp.permissionCheckerProvider.get();
                SettingsProvider settings = (SettingsProvider) comp.settingsProviderProvider.get();
                LocalDataExporter capabilities = (LocalDataExporter) comp.deviceCapabilitiesProvider.get();
                ServiceController notificationHelper = (ServiceController) comp.notificationHelperProvider.get();
                AppDispatchers dispatchers = (AppDispatchers) comp.appDispatchersProvider.get();
                return new PermissionViewModel(savedState, permissionChecker, settings, capabilities, notificationHelper, dispatchers);
            }
            // Health sync screen: restored state, the device repository, the metadata index and
            // the health sync repository.
            case 5: {
                SavedStateHandle savedState = scope.savedStateHandle;
                BleDeviceRepository devices = (BleDeviceRepository) comp.bleDeviceRepositoryProvider.get();
                DeviceMetadataIndex connections = (DeviceMetadataIndex) comp.deviceConnectionManagerProvider.get();
                HealthSyncRepository healthSync = (HealthSyncRepository) comp.healthSyncRepositoryProvider.get();
                return new HealthSyncViewModel(savedState, devices, connections, healthSync);
            }
            // HealthConnectViewModel takes only the Health Connect repository and the body profile
            // preferences.
            case 6: {
                DeviceSync deviceSync = new DeviceSync(comp.context.context, false);
                HealthConnectRepository healthConnect = (HealthConnectRepository) comp.healthConnectRepositoryProvider.get();
                BodyProfilePrefs prefs = (BodyProfilePrefs) comp.bodyProfilePrefsProvider.get();
                return new HealthConnectViewModel(healthConnect, prefs);
            }
            // Seven arguments, including both the health store and the Health Connect repository,
            // plus the weight formatter, in the order the constructor expects.
            case 7: {
                SavedStateHandle savedState = scope.savedStateHandle;
                SyncStatusTracker statusTracker = (SyncStatusTracker) comp.syncStatusTrackerProvider.get();
                ScaleListenerController listenerController = (ScaleListenerController) comp.scaleListenerControllerProvider.get();
                BodyCompositionSync compositionSync = (BodyCompositionSync) comp.bodyCompositionSyncProvider.get();
                HealthStore healthStore = (HealthStore) comp.healthStoreProvider.get();
                HealthConnectRepository healthConnect = (HealthConnectRepository) comp.healthConnectRepositoryProvider.get();
                WeightFormatter weightFormatter = (WeightFormatter) comp.weightFormatterProvider.get();
                return new SyncViewModel(savedState, statusTracker, listenerController, compositionSync, healthStore, healthConnect, weightFormatter);
            }
            // Shares the status tracker, listener controller and health store with kind 7. It
            // takes companion pairing in place of composition sync, Health Connect and the
            // formatter.
            case 8: {
                SavedStateHandle savedState = scope.savedStateHandle;
                SyncStatusTracker statusTracker = (SyncStatusTracker) comp.syncStatusTrackerProvider.get();
                ScaleListenerController listenerController = (ScaleListenerController) comp.scaleListenerControllerProvider.get();
                HealthStore healthStore = (HealthStore) comp.healthStoreProvider.get();
                CompanionPairing pairing = (CompanionPairing) comp.pairingManagerProvider.get();
                return new AddScalesViewModel(savedState, statusTracker, listenerController, healthStore, pairing);
            }
            // Needs only the preferences and the notification helper, with no saved state.
            case 9: {
                BodyProfilePrefs prefs = (BodyProfilePrefs) comp.bodyProfilePrefsProvider.get();
                ServiceController notificationHelper = (ServiceController) comp.notificationHelperProvider.get();
                return new BodyProfileViewModel(prefs, notificationHelper);
            }
            // The same five dependencies, in the same order, as kind 14. Only the view model class
            // differs.
            case 10: {
                SavedStateHandle savedState = scope.savedStateHandle;
                BleDeviceRepository devices = (BleDeviceRepository) comp.bleDeviceRepositoryProvider.get();
                DeviceStateStore stateStore = (DeviceStateStore) comp.deviceStateStoreProvider.get();
                LocalDataExporter capabilities = (LocalDataExporter) comp.deviceCapabilitiesProvider.get();
                RequestGate requestGate = (RequestGate) comp.requestGateProvider.get();
                return new AlarmViewModel(savedState, devices, stateStore, capabilities, requestGate);
            }
            // Watch records: restored state, the record repository and the device repository.
            case 11: {
                SavedStateHandle savedState = scope.savedStateHandle;
                WatchRecordRepository records = (WatchRecordRepository) comp.watchRecordRepositoryProvider.get();
                BleDeviceRepository devices = (BleDeviceRepository) comp.bleDeviceRepositoryProvider.get();
                return new WatchRecordViewModel(savedState, records, devices);
            }
            // Eleven constructor arguments whose order must match ScalesViewModel's parameters.
            // The last one, the device state store, is fetched inline after the rest.
            case 12: {
                SavedStateHandle savedState = scope.savedStateHandle;
                BleDeviceRepository devices = (BleDeviceRepository) comp.bleDeviceRepositoryProvider.get();
                RequestGate requestGate = (RequestGate) comp.requestGateProvider.get();
                AutoSyncScheduler scaleRegistry = (AutoSyncScheduler) comp.scaleRegistryProvider.get();
                BleScanner scanner = (BleScanner) comp.bleScannerProvider.get();
                HealthConnectRepository healthConnect = (HealthConnectRepository) comp.healthConnectRepositoryProvider.get();
                DeviceMetadataIndex connections = (DeviceMetadataIndex) comp.deviceConnectionManagerProvider.get();
                // Both map values are WatchDeviceHandler, told apart only by the byte given to the
                // constructor: 0 under GARMIN and 1 under WEAROS. Entries alternate key then
                // value, and the 2 passed to FixedMap.create matches the two pairs.
                Object[] handlerEntries = new Object[]{"GARMIN", new WatchDeviceHandler(((byte)0)), "WEAROS", new WatchDeviceHandler(((byte)1))};
                Map handlers = FixedMap.create(2, handlerEntries, null);
                AppDispatchers dispatchers = (AppDispatchers) comp.appDispatchersProvider.get();
                // The provider yields Object, hence the cast to CoroutineScope.
                CoroutineScope coroutineScope = ((CoroutineScope) comp.coroutineScopeProvider.get());
                return new ScalesViewModel(savedState, devices, requestGate, scaleRegistry, scanner, healthConnect, connections, handlers, dispatchers, coroutineScope,
                        (DeviceStateStore) comp.deviceStateStoreProvider.get());
            }
            // Notification settings: the settings store, notification helper and dispatchers, with
            // no saved state.
            case 13: {
                SettingsStore settingsStore = (SettingsStore) comp.settingsStoreProvider.get();
                ServiceController notificationHelper = (ServiceController) comp.notificationHelperProvider.get();
                AppDispatchers dispatchers = (AppDispatchers) comp.appDispatchersProvider.get();
                return new GarminNotificationViewModel(settingsStore, notificationHelper, dispatchers);
            }
            case 14: {
                SavedStateHandle savedState = scope.savedStateHandle;
                BleDeviceRepository devices = (BleDeviceRepository) comp.bleDeviceRepositoryProvider.get();
                DeviceStateStore stateStore = (DeviceStateStore) comp.deviceStateStoreProvider.get();
                LocalDataExporter capabilities = (LocalDataExporter) comp.deviceCapabilitiesProvider.get();
                RequestGate requestGate = (RequestGate) comp.requestGateProvider.get();
                return new DeviceSettingsViewModel(savedState, devices, stateStore, capabilities, requestGate);
            }
            // The only kind that builds RequestHeader. It uses restored state and the
            // MetricAggregator from the header repository provider.
            case 15: {
                SavedStateHandle savedState = scope.savedStateHandle;
                MetricAggregator headers = (MetricAggregator) comp.headerRepositoryProvider.get();
                return new RequestHeader(savedState, headers);
            }
            case 16: {
                SavedStateHandle savedState = scope.savedStateHandle;
                BleDeviceRepository devices = (BleDeviceRepository) comp.bleDeviceRepositoryProvider.get();
                BleScanner scanner = (BleScanner) comp.bleScannerProvider.get();
                // Unlike kind 12, these handlers are distinct classes. They get their clients from
                // scope.appComponent's providers rather than from component.
                Object[] handlerEntries = new Object[]{"GARMIN", new GarminDeviceHandler((DeviceMonitor) scope.appComponent.garminClientProvider.get()), "WEAROS", new WearOsDeviceHandler((WatchApi) scope.appComponent.watchApiProvider.get())};
                Map handlers = FixedMap.create(2, handlerEntries, null);
                CompanionPairing pairing = (CompanionPairing) comp.pairingManagerProvider.get();
                return new WatchPairingViewModel(savedState, devices, scanner, handlers, pairing);
            }
            // Six arguments: restored state, devices, the link repository, watch preferences, the
            // watch API and the sync cursors.
            case 17: {
                SavedStateHandle savedState = scope.savedStateHandle;
                BleDeviceRepository devices = (BleDeviceRepository) comp.bleDeviceRepositoryProvider.get();
                LinkRepository links = (LinkRepository) comp.linkRepositoryProvider.get();
                WatchPreferences watchPreferences = (WatchPreferences) comp.watchPreferencesProvider.get();
                WatchApi watchApi = (WatchApi) comp.watchApiProvider.get();
                WearSyncCursors syncCursors = (WearSyncCursors) comp.wearSyncCursorsProvider.get();
                return new RespiratoryViewModel(savedState, devices, links, watchPreferences, watchApi, syncCursors);
            }
            case 18: {
                // The send-a-point screen (its route's view model, absent from the first commit's
                // kinds): the stored watches and the send path through the Garmin sync coordinator.
                SavedStateHandle savedState = scope.savedStateHandle;
                BleDeviceRepository devices = (BleDeviceRepository) comp.bleDeviceRepositoryProvider.get();
                GarminSyncCoordinator coordinator = (GarminSyncCoordinator) comp.peerSyncCoordinatorProvider.get();
                CoroutineScope appScope = (CoroutineScope) comp.coroutineScopeProvider.get();
                // DeviceActions is created anew on each call. It receives the same device
                // repository instance that the view model also gets as its own argument.
                return new WatchSendPointViewModel(savedState, devices, new DeviceActions(devices, coordinator, appScope));
            }
            case 19: {
                // The watch list (the Devices route; absent from the first commit's kinds).
                SavedStateHandle savedState = scope.savedStateHandle;
                BleDeviceRepository devices = (BleDeviceRepository) comp.bleDeviceRepositoryProvider.get();
                BleScanner scanner = (BleScanner) comp.bleScannerProvider.get();
                return new WatchesViewModel(savedState, devices, scanner);
            }
            default:
                // Any kind outside 0 to 19 fails at once, with the kind as the message.
                throw new AssertionError(this.kind);
        }
    }
}
