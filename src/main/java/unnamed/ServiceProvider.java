/*
 * Builds the app's objects on request: each ServiceProvider holds the shared AppComponent and a
 * kind number, and get() switches on that number to construct the one object that kind stands for.
 * Almost every case gets its inputs by calling get() on other provider fields of the same
 * container, so asking for one object can build a whole chain of dependencies before the
 * constructor runs. A few cases instead hand over a provider or a holder without calling get(), so
 * that the object behind it is not built at that point. The container's provider fields must all
 * be set before any get() call, since they are read only then, and an unknown kind ends in an
 * AssertionError.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import tech.obdelix.openwatch.devices.core.sync.WatchAutoSyncWorker;

import java.util.Arrays;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import androidx.room.Room;
import androidx.room.RoomDatabase;
import kotlinx.coroutines.SupervisorKt;
import dagger.internal.Preconditions;
import kotlin.collections.MapsKt;

import tech.obdelix.openwatch.R;
import tech.obdelix.openwatch.data.local.OpenWatchDatabase;

/**
 * Each instance differs only in its kind value, so the container can keep one such supplier per
 * binding and store it wherever a ComponentSupplier is expected.
 */
public final class ServiceProvider implements ComponentSupplier {
   /**
    * Dependencies are read through this container inside get(), not in the constructor, so the
    * other provider fields may be filled in after this object is created, as long as that happens
    * before the first get().
    */
   public final AppComponent container;
   /**
    * The constructor narrows the int to a byte, so values above 127 wrap around: for example 200
    * becomes -56, matches no case and falls to the AssertionError. The cases shown, 0 to 96, all
    * fit.
    */
   public final byte kind;
   
   public ServiceProvider(AppComponent container, int kind) {
      this.container = container;
      this.kind = (byte)kind;
   }
   
   /**
    * Each call runs the selected case again, so any reuse of a single instance has to come from
    * whatever wraps this supplier. Casts on the results of the container's providers throw
    * ClassCastException if a provider yields another type.
    */
   @Override
   public final Object get() {
      AppComponent container = this.container;
      byte kind = this.kind;
      switch(kind) {
         case 0:
            return new JsonCodec();
         case 1:
            // The scheduler is fetched now and bound into a function reference to restoreAll, so
            // building the start-up task list also builds the scheduler and everything it depends
            // on. The name and descriptor strings identify the bound method, and the last byte is
            // passed through as given.
            FunctionRefB restoreSchedules = new FunctionRefB(0, (AutoSyncScheduler)container.syncScheduleManagerProvider.get(), AutoSyncScheduler.class, "restoreAll", "restoreAll()V", 0, (byte)3);
            NamedTask syncSchedulesTask = new NamedTask("sync schedules", restoreSchedules);
            // Unlike the other tasks, this one is a job object built from the app scope and the
            // health sync repository, not a bound method reference. The byte argument is passed
            // through as given.
            PendingMeasurementsJob pendingJob = new PendingMeasurementsJob(
               (AppScope)container.appScopeProvider.get(), (HealthSyncRepository)container.healthSyncRepositoryProvider.get(), (byte)18
            );
            NamedTask pendingTask = new NamedTask("pending measurements", pendingJob);
            // The notifications, navigation, music and pruning tasks follow the same pattern. Each
            // one fetches its service eagerly and binds a no-argument start method under a
            // readable task name.
            FunctionRefB notificationsStart = new FunctionRefB(0, (GarminCompanionManager)container.garminCompanionManagerProvider.get(), GarminCompanionManager.class, "onAppStart", "onAppStart()V", 0, (byte)14);
            NamedTask notificationsTask = new NamedTask("garmin notifications", notificationsStart);
            FunctionRefB navigationStart = new FunctionRefB(0, (GarminNavigationService)container.garminNavigationServiceProvider.get(), GarminNavigationService.class, "start", "start()V", 0, (byte)13);
            NamedTask navigationTask = new NamedTask("garmin navigation", navigationStart);
            FunctionRefB musicStart = new FunctionRefB(0, (GarminMusicService)container.garminMusicServiceProvider.get(), GarminMusicService.class, "start", "start()V", 0, (byte)12);
            NamedTask musicTask = new NamedTask("garmin music", musicStart);
            FunctionRefB pruneStart = new FunctionRefB(0, (GarminPruner)container.garminPrunerProvider.get(), GarminPruner.class, "pruneOnAppStart", "pruneOnAppStart()V", 0, (byte)15);
            NamedTask pruningTask = new NamedTask("garmin pruning", pruneStart);
            // The last three tasks go into their own array of three, which is copied into the tail
            // of the full list further down.
            NamedTask[] lateTasks = new NamedTask[3];
            FunctionRefB publisherStart = new FunctionRefB(
               0, (OpenLinkPublisher)container.openLinkPublisherProvider.get(), OpenLinkPublisher.class, "start", "start()V", 0, (byte)23
            );
            lateTasks[0] = new NamedTask("openlink publisher", publisherStart);
            FunctionRefB phoneActivityStart = new FunctionRefB(
               0, (PhoneActivityTracker)container.phoneActivityTrackerProvider.get(), PhoneActivityTracker.class, "start", "start()V", 0, (byte)26
            );
            lateTasks[1] = new NamedTask("phone activity", phoneActivityStart);
            // The scale listener task uses FunctionRefC rather than FunctionRefB, but it still
            // binds a no-argument onAppStart on an instance fetched now.
            FunctionRefC scaleListenerStart = new FunctionRefC(
               0,
               (ScaleListenerController)container.scaleListenerControllerProvider.get(),
               ScaleListenerController.class,
               "onAppStart",
               "onAppStart()V",
               0,
               (byte)1
            );
            lateTasks[2] = new NamedTask("scale listener", scaleListenerStart);
            // Slots 0 to 5 take the first six tasks, and the arraycopy moves the three late tasks
            // into slots 6, 7 and 8. The list therefore reads: sync schedules, pending
            // measurements, garmin notifications, garmin navigation, garmin music, garmin pruning,
            // openlink publisher, phone activity, scale listener.
            Object[] tasks = new Object[9];
            tasks[0] = syncSchedulesTask;
            tasks[1] = pendingTask;
            tasks[2] = notificationsTask;
            tasks[3] = navigationTask;
            tasks[4] = musicTask;
            tasks[5] = pruningTask;
            System.arraycopy(lateTasks, 0, tasks, 6, 3);
            // The count given to ImmutableTaskList.of matches the array length of nine. Adding a
            // task means growing the array, its slots and this count together.
            return new ScheduledTasks(ImmutableTaskList.of(9, tasks));
         // The scheduler gets method references rather than values. The receivers (the state
         // store, the device repository and the interceptor) are fetched now, but the sync period,
         // the device list and the accepts check are read only when the scheduler calls them.
         // WatchAutoSyncWorker is passed as the worker class.
         case 2:
            // The start-up restore is AutoSyncScheduler.restoreAll (WorkerTask 3 runs the same rule).
            return new AutoSyncScheduler(
               container.context.context,
               ((DeviceStateStore)container.deviceStateStoreProvider.get())::getSyncPeriod,
               WatchAutoSyncWorker.class,
               ((BleDeviceRepository)container.bleDeviceRepositoryProvider.get())::getDevices,
               ((InputInterceptor)container.taskRunnerProvider.get())::accepts
            );
         case 3: {
            DeviceDao deviceDao = (DeviceDao)container.deviceDaoProvider.get();
            Context context = container.context.context;
            Executor executor = (Executor)container.executorProvider.get();
            // The array holds key and value pairs side by side, four device type names each
            // followed by its provider. Only the providers themselves are stored, so none of the
            // four device-type objects is built here.
            Object[] entries = new Object[8];
            entries[0] = "BLE_STANDARD";
            ComponentSupplier bleStandard = container.blePairingStrategyProvider;
            entries[1] = bleStandard;
            entries[2] = "GARMIN";
            ComponentSupplier garmin = container.deviceSyncRepositoryProvider;
            entries[3] = garmin;
            entries[4] = "WEAROS";
            ComponentSupplier wearOs = container.watchDataSourceProvider;
            entries[5] = wearOs;
            entries[6] = "XIAOMI";
            ComponentSupplier xiaomi = container.deviceScaleSourceProvider;
            entries[7] = xiaomi;
            // Each stored provider is checked against null under its type name, so a missing
            // provider fails here, naming the key, instead of later inside the map.
            CoreUtils.checkEntryNotNull(bleStandard, "BLE_STANDARD");
            CoreUtils.checkEntryNotNull(garmin, "GARMIN");
            CoreUtils.checkEntryNotNull(wearOs, "WEAROS");
            CoreUtils.checkEntryNotNull(xiaomi, "XIAOMI");
            // Only the key set of the four-entry map reaches the repository, so it receives the
            // type names BLE_STANDARD, GARMIN, WEAROS and XIAOMI and never calls the providers
            // through this map.
            Set deviceTypes = FixedMap.create(4, entries, null).keySet();
            return new BleDeviceRepository(deviceDao, context, executor, deviceTypes);
         }
         case 4: {
            // The DAO comes from the shared database object, so it is tied to that database
            // instance. The same pattern repeats below for the device state, sleep, wellness and
            // scale DAOs.
            OpenWatchDatabase database = (OpenWatchDatabase)container.databaseProvider.get();
            DeviceDao deviceDao = database.deviceDao();
            // Dagger's checkNotNullFromProvides throws a NullPointerException if deviceDao()
            // returned null, so a null DAO is never handed on. The other DAO cases apply the same
            // check.
            Preconditions.checkNotNullFromProvides(deviceDao);
            return deviceDao;
         }
         case 5: {
            // Room builds the database over the file named openwatch.db in the app's database
            // storage for this context.
            RoomDatabase.Builder builder = Room.databaseBuilder(container.context.context, OpenWatchDatabase.class, "openwatch.db");
            // Arrays.copyOf with length 1 passes only the first entry of MIGRATIONS, whatever the
            // array's length. If MIGRATIONS were empty, the copy's single slot would be null.
            builder.addMigrations(Arrays.copyOf(SchemaMigration.MIGRATIONS, 1));
            // Room's build() returns the database object without opening the file; the file is
            // opened on first access.
            return (OpenWatchDatabase)builder.build();
         }
         case 6:
            // A single-thread executor runs submitted work one task at a time, in submission
            // order, on a thread from WorkerThreadFactory. The device repository and the
            // measurement store both take their Executor from the container's executor provider.
            ExecutorService executorService = Executors.newSingleThreadExecutor(new WorkerThreadFactory());
            return executorService;
         case 7: {
            Object companion = BlePairingStrategy.Companion;
            // The pairing strategy takes the device repository, measurement store, battery
            // repository, bonder and glucose sync manager, all fetched from the container before
            // the constructor runs.
            return new BlePairingStrategy(
               (BleDeviceRepository)container.bleDeviceRepositoryProvider.get(),
               (MeasurementStore)container.measurementStoreProvider.get(),
               (BatteryLevelRepository)container.batteryLevelRepositoryProvider.get(),
               (BluetoothBonder)container.bluetoothBonderProvider.get(),
               (GlucoseSyncManager)container.glucoseSyncManagerProvider.get()
            );
         }
         case 8:
            // The measurement store gets the DAO from wellnessDaoProvider, cast to DeviceStateDao,
            // together with the shared executor.
            return new MeasurementStore(
               (DeviceStateDao)container.wellnessDaoProvider.get(),
               (Executor)container.executorProvider.get()
            );
         case 9: {
            OpenWatchDatabase database = (OpenWatchDatabase)container.databaseProvider.get();
            DeviceStateDao deviceStateDao = database.deviceStateDao();
            Preconditions.checkNotNullFromProvides(deviceStateDao);
            return deviceStateDao;
         }
         case 10:
            // The battery repository combines the BLE connection source, health sync, the device
            // list and the app scope, and each is resolved through the container first.
            return new BatteryLevelRepository(
               (BleConnectionSource)container.bleConnectionSourceProvider.get(),
               (HealthSyncRepository)container.healthSyncRepositoryProvider.get(),
               (BleDeviceRepository)container.bleDeviceRepositoryProvider.get(),
               (AppScope)container.appScopeProvider.get()
            );
         case 11:
            // The connection source gets its GarminSdkHandle through the container rather than
            // constructing one, so it uses whatever handle that provider yields.
            return new BleConnectionSource(container.context.context, (GarminSdkHandle)container.garminSdkHandleProvider.get());
         case 12:
            return new GarminSdkHandle();
         case 13: {
            BleDeviceRepository repository = (BleDeviceRepository)container.bleDeviceRepositoryProvider.get();
            MeasurementStore store = (MeasurementStore)container.measurementStoreProvider.get();
            HealthConnectGateway gateway = (HealthConnectGateway)container.healthConnectGatewayProvider.get();
            HealthConnectRepository apiClient = (HealthConnectRepository)container.healthConnectClient2Provider.get();
            // This is a one-pair key and value array. Unlike the device-type map above, the value
            // here is the built BleRecordMapper: the assignment inside the call stores it in slot
            // 1 and passes the same object to the null check.
            Object[] entries = new Object[2];
            entries[0] = "BLE_STANDARD";
            CoreUtils.checkEntryNotNull(entries[1] = (BleRecordMapper)container.bleRecordMapperProvider.get(), "BLE_STANDARD");
            // The map has exactly one entry, BLE_STANDARD mapped to its record mapper, so
            // HealthSyncRepository gets no mapper for any other device type from here.
            Map mappers = FixedMap.create(1, entries, null);
            return new HealthSyncRepository(repository, store, gateway, apiClient, mappers);
         }
         case 14:
            // The gateway wraps the Health Connect repository and gets coroutine dispatchers from
            // the container.
            return new HealthConnectGateway((HealthConnectRepository)container.healthConnectClient2Provider.get(), (AppDispatchers)container.appDispatchersProvider.get());
         case 15:
            return new HealthConnectRepository(
               container.context.context
            );
         case 16:
            return new BodyProfilePrefsHolder((BodyProfilePrefs)container.settingsHolderProvider.get());
         case 17:
            // The body profile preferences read the RegionInfo from settingsDataStoreProvider at
            // construction.
            return new BodyProfilePrefs(container.context.context, (RegionInfo)container.settingsDataStoreProvider.get());
         case 18:
            // This case returns the shared constant rather than a new object, so every call yields
            // the same RegionInfo.DEFAULT.
            return RegionInfo.DEFAULT;
         case 19:
            return new AppDispatchers();
         case 20:
            return new BleRecordMapper();
         case 21:
            ((AppDispatchers)container.appDispatchersProvider.get()).getClass();
            // The scope is built on a SupervisorJob with no parent, so a failing child coroutine
            // does not cancel its siblings or the scope. Its dispatcher is the static
            // AppDispatchers.DEFAULT_DISPATCHER, not one read from the fetched dispatchers object.
            return CoreUtils.createScope(
               SupervisorKt.SupervisorJob(null).plus(AppDispatchers.DEFAULT_DISPATCHER)
            );
         case 22:
            // The bonder and the scale listener further down both take the DeviceFilter from
            // configStoreProvider.
            return new BluetoothBonder(container.context.context, (DeviceFilter)container.configStoreProvider.get());
         case 23:
            return new DeviceFilter(container.context.context);
         case 24:
            // The glucose sync manager gets the same five kinds of collaborators the battery
            // repository uses, plus the measurement store.
            return new GlucoseSyncManager(
               (BleConnectionSource)container.bleConnectionSourceProvider.get(),
               (HealthSyncRepository)container.healthSyncRepositoryProvider.get(),
               (BleDeviceRepository)container.bleDeviceRepositoryProvider.get(),
               (MeasurementStore)container.measurementStoreProvider.get(),
               (AppScope)container.appScopeProvider.get()
            );
         case 25:
            // The Garmin sync repository depends on the device state store and the pruner. Both
            // are fetched here, so building it builds them too.
            return new DeviceSyncRepository(
               (BleDeviceRepository)container.bleDeviceRepositoryProvider.get(),
               (DeviceStateStore)container.deviceStateStoreProvider.get(),
               (ChangeWriter)container.changeWriterProvider.get(),
               (GarminPruner)container.garminPrunerProvider.get(),
               (SensorRegistry)container.sensorRegistryProvider.get(),
               (GarminCompanionManager)container.garminCompanionManagerProvider.get()
            );
         case 26: {
            Context context = container.context.context;
            MeasurementStore store = (MeasurementStore)container.measurementStoreProvider.get();
            BleDeviceRepository repository = (BleDeviceRepository)container.bleDeviceRepositoryProvider.get();
            // The device list is read once, while the store is constructed. Each AccountItem
            // contributes its deviceId to a HashSet, so duplicate ids collapse to one and an empty
            // list gives an empty set.
            Iterable devices = repository.getDevices();
            HashSet deviceIds = new HashSet();
            // The cast to Iterable of AccountItem is unchecked, so an element of another type
            // fails with ClassCastException inside this loop.
            for(AccountItem request : (Iterable<AccountItem>)devices) {
               deviceIds.add(request.deviceId);
            }
            // The id set is a snapshot taken here, and nothing in this case updates it when
            // devices are added later.
            return new DeviceStateStore(context, store, deviceIds);
         }
         case 27:
            // The change writer gets the same BluetoothBonder, device repository and state store
            // that other cases use, plus the service prober.
            return new ChangeWriter(
               (BluetoothBonder)container.bluetoothBonderProvider.get(),
               (BleDeviceRepository)container.bleDeviceRepositoryProvider.get(),
               (ServiceProber)container.serviceProberProvider.get(),
               (DeviceStateStore)container.deviceStateStoreProvider.get()
            );
         case 28:
            return new ServiceProber(container.context.context);
         case 29:
            // The pruner brings together the file cache, sync store and metric sink with the app
            // scope and dispatchers.
            return new GarminPruner(
               (FileCache)container.fileCacheProvider.get(),
               (SyncStore)container.syncStoreProvider.get(),
               (MetricSink)container.metricSinkProvider.get(),
               (AppScope)container.appScopeProvider.get(),
               (AppDispatchers)container.appDispatchersProvider.get()
            );
         case 30:
            // The file cache wraps an ActivityStore built here from the context, a null second
            // argument and byte 0, so this store is not shared through the container.
            return new FileCache(
               new ActivityStore(
                  container.context.context,
                  null,
                  (byte)0
               )
            );
         case 31:
            // The sync store takes the sleep DAO from apiClientProvider.
            return new SyncStore((SleepDao)container.apiClientProvider.get());
         case 32: {
            OpenWatchDatabase database = (OpenWatchDatabase)container.databaseProvider.get();
            SleepDao apiClient = database.sleepDao();
            Preconditions.checkNotNullFromProvides(apiClient);
            return apiClient;
         }
         case 33:
            // The metric sink takes the wellness DAO from writeRequestProvider.
            return new MetricSink((WellnessDao)container.writeRequestProvider.get());
         case 34: {
            OpenWatchDatabase database = (OpenWatchDatabase)container.databaseProvider.get();
            WellnessDao writeRequest = database.wellnessDao();
            Preconditions.checkNotNullFromProvides(writeRequest);
            return writeRequest;
         }
         case 35:
            return new SensorRegistry();
         case 36: {
            // The companion manager has seventeen constructor arguments, and all but the request
            // gate are fetched eagerly here. The argument order passed below must match this list.
            SettingsStore settingsStore = (SettingsStore)container.settingsStoreProvider.get();
            Context context = container.context.context;
            BleDeviceRepository repository = (BleDeviceRepository)container.bleDeviceRepositoryProvider.get();
            RingerController versionSettings = (RingerController)container.versionSettingsProvider.get();
            WeatherCache weatherCache = (WeatherCache)container.weatherCacheProvider.get();
            SettingsProvider settingsProvider = (SettingsProvider)container.settingsProviderProvider.get();
            CallbackHolder callbackHolder = (CallbackHolder)container.callbackHolderProvider.get();
            DeviceStateStore deviceStateStore = (DeviceStateStore)container.deviceStateStoreProvider.get();
            GarminSyncCoordinator peerSyncCoordinator = (GarminSyncCoordinator)container.peerSyncCoordinatorProvider.get();
            LastKnownLocationProvider locationProvider = (LastKnownLocationProvider)container.lastKnownLocationProviderProvider.get();
            JsonCodec jsonCodec = (JsonCodec)container.jsonCodecProvider.get();
            SensorRegistry sensorRegistry = (SensorRegistry)container.sensorRegistryProvider.get();
            GarminMusicService musicService = (GarminMusicService)container.garminMusicServiceProvider.get();
            AppScope scope = (AppScope)container.appScopeProvider.get();
            GarminSdkHandle sdkHandle = (GarminSdkHandle)container.garminSdkHandleProvider.get();
            ComponentSupplier requestGateProvider = container.requestGateProvider;
            // If the request gate provider is already a LazyHolder it is passed on as it is;
            // otherwise it is wrapped in a new one. Either way get() is not called, so this case
            // does not build the request gate itself. requireNonNull throws if the provider field
            // is null.
            LazyHolder requestGate = requestGateProvider instanceof LazyHolder
               ? (LazyHolder)requestGateProvider
               : new LazyHolder(Objects.requireNonNull(requestGateProvider));
            AppDispatchers dispatchers = (AppDispatchers)container.appDispatchersProvider.get();
            return new GarminCompanionManager(
               settingsStore,
               context,
               repository,
               versionSettings,
               weatherCache,
               settingsProvider,
               callbackHolder,
               deviceStateStore,
               peerSyncCoordinator,
               locationProvider,
               jsonCodec,
               sensorRegistry,
               musicService,
               scope,
               sdkHandle,
               requestGate,
               dispatchers
            );
         }
         case 37: {
            Object companion = SettingsStore.Companion;
            return new SettingsStore(container.context.context);
         }
         case 38:
            // The ringer controller gets the app scope from the container along with the context.
            return new RingerController(
               container.context.context,
               (AppScope)container.appScopeProvider.get()
            );
         case 39: {
            Object companion = WeatherCache.Companion;
            return new WeatherCache(container.context.context);
         }
         case 40:
            return new SettingsProvider(container.context.context);
         case 41:
            return new CallbackHolder(container.context.context);
         case 42:
            // The Garmin sync coordinator takes nine collaborators. The FileSyncRepository comes
            // from watchSettingsProvider and the GarminSyncConfig from garminSyncConfigProvider.
            return new GarminSyncCoordinator(
               container.context.context,
               (BleDeviceRepository)container.bleDeviceRepositoryProvider.get(),
               (DeviceStateStore)container.deviceStateStoreProvider.get(),
               (FileSyncRepository)container.watchSettingsProvider.get(),
               (FileCache)container.fileCacheProvider.get(),
               (GarminSyncConfig)container.garminSyncConfigProvider.get(),
               (AppScope)container.appScopeProvider.get(),
               (GarminSdkHandle)container.garminSdkHandleProvider.get(),
               (AppDispatchers)container.appDispatchersProvider.get()
            );
         case 43:
            // The file sync repository joins the FIT importer and the activity importer with the
            // state store, file cache and device list.
            return new FileSyncRepository(
               (GarminFitImporter)container.garminFitImporterProvider.get(),
               (ActivityImporter)container.activityImporterProvider.get(),
               (DeviceStateStore)container.deviceStateStoreProvider.get(),
               (FileCache)container.fileCacheProvider.get(),
               (BleDeviceRepository)container.bleDeviceRepositoryProvider.get()
            );
         case 44:
            // The FIT importer fans measurements out to Health Connect, the metric sink, the
            // intraday cache, the sync store and the sleep estimator.
            return new GarminFitImporter(
               (HealthConnectGateway)container.healthConnectGatewayProvider.get(),
               (MetricSink)container.metricSinkProvider.get(),
               (IntradayCache)container.intradayCacheProvider.get(),
               (SyncStore)container.syncStoreProvider.get(),
               (SleepSessionEstimator)container.sleepSessionEstimatorProvider.get(),
               (HealthConnectRepository)container.healthConnectClient2Provider.get()
            );
         case 45:
            return new IntradayCache(container.context.context);
         case 46:
            // The sleep session estimator reads and writes through the same gateway, sync store
            // and Health Connect repository as the FIT importer.
            return new SleepSessionEstimator(
               (HealthConnectGateway)container.healthConnectGatewayProvider.get(),
               (SyncStore)container.syncStoreProvider.get(),
               (HealthConnectRepository)container.healthConnectClient2Provider.get()
            );
         case 47:
            return new ActivityImporter(
               (ActivityWriteRepository)container.activityImportStoreProvider.get(),
               new SettingsAdapter((BodyProfilePrefs)container.settingsHolderProvider.get(), (byte)0),
               (ImportContext)container.importContextProvider.get(),
               (ProfileStore)container.bodyProfileSourceProvider.get()
            );
         case 48:
            return new ActivityWriteRepository((HealthConnectRepository)container.healthConnectClient2Provider.get());
         case 49:
            return new ImportContext();
         case 50:
            // The profile store combines the body profile prefs with the Health Connect
            // repository.
            return new ProfileStore((BodyProfilePrefs)container.settingsHolderProvider.get(), (HealthConnectRepository)container.healthConnectClient2Provider.get());
         case 51:
            // The sync config gets the same location, ringer, weather, settings and callback
            // sources that the companion manager receives.
            return new GarminSyncConfig(
               container.context.context,
               (BleDeviceRepository)container.bleDeviceRepositoryProvider.get(),
               (DeviceStateStore)container.deviceStateStoreProvider.get(),
               (FileCache)container.fileCacheProvider.get(),
               (RingerController)container.versionSettingsProvider.get(),
               (WeatherCache)container.weatherCacheProvider.get(),
               (LastKnownLocationProvider)container.lastKnownLocationProviderProvider.get(),
               (SettingsProvider)container.settingsProviderProvider.get(),
               (CallbackHolder)container.callbackHolderProvider.get(),
               (AppDispatchers)container.appDispatchersProvider.get()
            );
         case 52:
            return new LastKnownLocationProvider(container.context.context);
         case 53:
            // The music service takes its PbProvider from the container along with the device
            // repository and state store.
            return new GarminMusicService(
               (BleDeviceRepository)container.bleDeviceRepositoryProvider.get(),
               (DeviceStateStore)container.deviceStateStoreProvider.get(),
               (PbProvider)container.pbProviderProvider.get(),
               (AppScope)container.appScopeProvider.get(),
               (AppDispatchers)container.appDispatchersProvider.get()
            );
         case 54:
            return new PbProvider(container.context.context);
         case 55:
            // The request gate's DeviceSync is built here from the context and false, so it is not
            // shared through the container.
            return new RequestGate(
               (BleDeviceRepository)container.bleDeviceRepositoryProvider.get(),
               (InputInterceptor)container.taskRunnerProvider.get(),
               (AppScope)container.appScopeProvider.get(),
               new DeviceSync(container.context.context, false)
            );
         case 56:
            // The list holds two interceptors, the peer sync coordinator first and then the WearOS
            // health sync, and the count 2 passed to of must match.
            List interceptors = ImmutableTaskList.of(
               2, (InputInterceptor)container.peerSyncCoordinatorProvider.get(), (InputInterceptor)container.wearOsHealthSyncProvider.get()
            );
            return new TaskRunner(interceptors);
         case 57: {
            Object companion = WearOsHealthSync.Companion;
            // The WearOS health sync uses its own SettingsAdapter built from the prefs with byte
            // 1.
            return new WearOsHealthSync(
               (WatchLinkManager)container.watchLinkManagerProvider.get(),
               (WearSyncCursors)container.wearSyncCursorsProvider.get(),
               (HealthConnectGateway)container.healthConnectGatewayProvider.get(),
               (BleDeviceRepository)container.bleDeviceRepositoryProvider.get(),
               (HealthConnectRepository)container.healthConnectClient2Provider.get(),
               (WatchPreferences)container.watchPreferencesProvider.get(),
               (ProfileStore)container.bodyProfileSourceProvider.get(),
               new SettingsAdapter((BodyProfilePrefs)container.settingsHolderProvider.get(), (byte)1)
            );
         }
         case 58:
            // The watch link manager and the watch preferences further down both rely on the
            // container for their shared dependencies.
            return new WatchLinkManager(container.context.context, (WatchPreferences)container.watchPreferencesProvider.get(), (AppDispatchers)container.appDispatchersProvider.get());
         case 59:
            return new WatchPreferences(container.context.context, (SecretProviderHolder)container.secretProviderHolderProvider.get());
         case 60:
            // A new SecretProvider is created on each call and wrapped in the holder that watch
            // preferences and the sync status tracker receive through the container.
            return new SecretProviderHolder(new SecretProvider());
         case 61: {
            Object companion = WearSyncCursors.Companion;
            // The cursors object gets the measurement store and device repository before the
            // context, an order different from most constructors here.
            return new WearSyncCursors(
               (MeasurementStore)container.measurementStoreProvider.get(), (BleDeviceRepository)container.bleDeviceRepositoryProvider.get(), container.context.context
            );
         }
         case 62:
            // The watch data source combines preferences, the watch API, link repository and sync
            // cursors.
            return new WatchDataSource(
               (WatchPreferences)container.watchPreferencesProvider.get(),
               (WatchApi)container.watchApiProvider.get(),
               (LinkRepository)container.linkRepositoryProvider.get(),
               (WearSyncCursors)container.wearSyncCursorsProvider.get()
            );
         case 63:
            return new WatchApi((BluetoothBonder)container.bluetoothBonderProvider.get(), (BleDeviceRepository)container.bleDeviceRepositoryProvider.get());
         case 64:
            return new LinkRepository((WatchLinkManager)container.watchLinkManagerProvider.get());
         case 65:
            // The scale source takes the scale listener controller, so building it builds that
            // controller and its ten dependencies.
            return new DeviceScaleSource(
               (ScaleListenerController)container.scaleListenerControllerProvider.get(), (BleDeviceRepository)container.bleDeviceRepositoryProvider.get()
            );
         case 66:
            // The scale listener takes ScannerSettings from bluetoothScannerProvider and
            // Preferences from screenSamplerProvider; the argument order must match the
            // constructor.
            return new ScaleListenerController(
               container.context.context,
               (SyncStatusTracker)container.syncStatusTrackerProvider.get(),
               (BleDeviceRepository)container.bleDeviceRepositoryProvider.get(),
               (ScannerSettings)container.bluetoothScannerProvider.get(),
               (BodyCompositionSync)container.bodyCompositionSyncProvider.get(),
               (DeviceFilter)container.configStoreProvider.get(),
               (HealthStore)container.healthStoreProvider.get(),
               (Preferences)container.screenSamplerProvider.get(),
               (AppDispatchers)container.appDispatchersProvider.get(),
               (AppScope)container.appScopeProvider.get()
            );
         case 67:
            return new SyncStatusTracker(container.context.context, (SecretProviderHolder)container.secretProviderHolderProvider.get());
         case 68:
            return new ScannerSettings(container.context.context, (BluetoothScanHelper)container.bluetoothScanHelperProvider.get());
         case 69: {
            Object companion = BluetoothScanHelper.Companion;
            return new BluetoothScanHelper(container.context.context);
         }
         case 70:
            // Body composition sync writes through the health store and the Health Connect gateway
            // and reports to the sync status tracker.
            return new BodyCompositionSync(
               (HealthStore)container.healthStoreProvider.get(),
               (HealthConnectGateway)container.healthConnectGatewayProvider.get(),
               (HealthConnectRepository)container.healthConnectClient2Provider.get(),
               (ProfileStore)container.bodyProfileSourceProvider.get(),
               (SyncStatusTracker)container.syncStatusTrackerProvider.get()
            );
         case 71:
            // The health store reads the scale DAO from screenStateProvider.
            return new HealthStore((ScaleDao)container.screenStateProvider.get());
         case 72: {
            OpenWatchDatabase database = (OpenWatchDatabase)container.databaseProvider.get();
            ScaleDao screenState = database.scaleDao();
            Preconditions.checkNotNullFromProvides(screenState);
            return screenState;
         }
         case 73:
            return new Preferences(container.context.context);
         case 74:
            // The navigation service fetches the companion manager, so building it also builds the
            // manager's seventeen-argument chain.
            return new GarminNavigationService(
               container.context.context,
               (GarminCompanionManager)container.garminCompanionManagerProvider.get(),
               (BleDeviceRepository)container.bleDeviceRepositoryProvider.get(),
               (DeviceStateStore)container.deviceStateStoreProvider.get(),
               (NavigationUpdates)container.navigationUpdatesProvider.get(),
               (AppScope)container.appScopeProvider.get(),
               (AppDispatchers)container.appDispatchersProvider.get()
            );
         case 75:
            // Navigation updates are driven by the state reader built in the next cases, on the
            // app scope.
            return new NavigationUpdates(
               (NavigationStateReader)container.navigationStateReaderProvider.get(),
               (AppScope)container.appScopeProvider.get(),
               (AppDispatchers)container.appDispatchersProvider.get()
            );
         case 76: {
            Object companion = NavigationStateReader.Companion;
            return new NavigationStateReader(
               container.context.context, (NavigationSource)container.navigationSourceProvider.get(), (AppDispatchers)container.appDispatchersProvider.get()
            );
         }
         case 77: {
            Object companion = NavigationSource.Companion;
            return new NavigationSource(container.context.context, (AppDispatchers)container.appDispatchersProvider.get());
         }
         case 78:
            // The publisher gets the recording session host from openLinkCoordinatorProvider along
            // with the registry, prefs, trust store and session handler.
            return new OpenLinkPublisher(
               (RecordingSessionHost)container.openLinkCoordinatorProvider.get(),
               (OpenLinkRegistry)container.openLinkRegistryProvider.get(),
               (BodyProfilePrefs)container.settingsHolderProvider.get(),
               (OpenLinkTrustStore)container.openLinkTrustStoreProvider.get(),
               (OpenLinkSessionHandler)container.openLinkSessionHandlerProvider.get(),
               (AppScope)container.appScopeProvider.get()
            );
         case 79: {
            Context context = container.context.context;
            GrantStore grantStore = (GrantStore)container.grantStoreProvider.get();
            OpenLinkSessionService coordinatorHelper = (OpenLinkSessionService)container.openLinkCoordinatorHelperProvider.get();
            // The package checker, consent object and HostListener are created fresh on each call,
            // not fetched from the container. The HostListener wraps the checker and takes byte 9
            // as given.
            OpenLinkPackageChecker packageChecker = new OpenLinkPackageChecker(container.context.context);
            OpenLinkConsent contextHolder = new OpenLinkConsent(context);
            HostListener signatureVerifier = new HostListener(packageChecker, (byte)9);
            return new RecordingSessionHost(grantStore, contextHolder, coordinatorHelper, signatureVerifier);
         }
         case 80: {
            Context context = container.context.context;
            OpenLinkTrustConfig trustConfig = (OpenLinkTrustConfig)container.openLinkTrustConfigProvider.get();
            // The trust data lives in the SharedPreferences file openlink_trust, opened with mode
            // 0, which is Context.MODE_PRIVATE.
            SharedPreferences preferences = context.getSharedPreferences("openlink_trust", 0);
            PrefsStore prefsStore = new PrefsStore(preferences);
            Iterable packages = (Iterable)trustConfig.keys;
            // collectionSizeOrDefault uses the key count when the keys form a Collection and 10
            // otherwise. mapCapacity then sizes the map for that count, and the result is raised
            // to at least 16. For example, 3 keys give 3 / 0.75 + 1 = 5, which becomes 16, while
            // 30 keys give 41.
            int capacity = MapsKt.mapCapacity(IterableUtils.collectionSizeOrDefault(packages, 10));
            int initialCapacity = capacity < 16 ? 16 : capacity;
            LinkedHashMap trustedPackages = new LinkedHashMap(initialCapacity);
            // Every trusted package is mapped to the same trustConfig.value. Duplicate keys
            // collapse to one entry, and the LinkedHashMap keeps the keys in their configured
            // order.
            for(Object packageName : packages) {
               trustedPackages.put(packageName, trustConfig.value);
            }
            return new GrantStore(prefsStore, trustedPackages);
         }
         case 81: {
            Context context = container.context.context;
            // Each of the three string arrays from the app's resources becomes a set, so repeated
            // entries collapse. A missing array id raises Resources.NotFoundException.
            Set firstPartyPackages = ArrayUtils2.toSet(context.getResources().getStringArray(R.array.openlink_first_party_packages));
            Set knownSigners = ArrayUtils2.toSet(context.getResources().getStringArray(R.array.openlink_known_signers));
            Set firstPartyNames = ArrayUtils2.toSet(context.getResources().getStringArray(R.array.openlink_first_party_names));
            return new OpenLinkTrustConfig(firstPartyPackages, knownSigners, firstPartyNames);
         }
         case 82:
            // The session service fetches the request gate with get(), while the companion manager
            // only receives it as a holder.
            return new OpenLinkSessionService(
               (OpenLinkTrustStore)container.openLinkTrustStoreProvider.get(),
               (OpenLinkRegistry)container.openLinkRegistryProvider.get(),
               (RequestGate)container.requestGateProvider.get(),
               (OpenLinkConsumer)container.openLinkConsumerProvider.get()
            );
         case 83:
            // The trust store keeps its data through the context and reads the body profile prefs.
            return new OpenLinkTrustStore(container.context.context, (BodyProfilePrefs)container.settingsHolderProvider.get());
         case 84:
            return new OpenLinkRegistry(
               (BleDeviceRepository)container.bleDeviceRepositoryProvider.get(),
               (RequestGate)container.requestGateProvider.get(),
               (DeviceMetadataIndex)container.deviceMetadataIndexProvider.get(),
               (AppScope)container.appScopeProvider.get(),
               ((BatteryLevelRepository)container.batteryLevelRepositoryProvider.get()).getDeviceStatesFlow()
            );
         case 85: {
            // Unlike the map built for BleDeviceRepository, the values here are the built device
            // suppliers. Constructing the index therefore builds all four of them and their
            // dependency chains.
            Object[] entries = new Object[8];
            entries[0] = "BLE_STANDARD";
            DeviceSupplier bleStandard = (DeviceSupplier)(entries[1] = (DeviceSupplier)container.blePairingStrategyProvider.get());
            entries[2] = "GARMIN";
            DeviceSupplier garmin = (DeviceSupplier)(entries[3] = (DeviceSupplier)container.deviceSyncRepositoryProvider.get());
            entries[4] = "WEAROS";
            DeviceSupplier wearOs = (DeviceSupplier)(entries[5] = (DeviceSupplier)container.watchDataSourceProvider.get());
            entries[6] = "XIAOMI";
            DeviceSupplier xiaomi = (DeviceSupplier)(entries[7] = (DeviceSupplier)container.deviceScaleSourceProvider.get());
            // A null supplier stops construction here, with the check naming its device type.
            CoreUtils.checkEntryNotNull(bleStandard, "BLE_STANDARD");
            CoreUtils.checkEntryNotNull(garmin, "GARMIN");
            CoreUtils.checkEntryNotNull(wearOs, "WEAROS");
            CoreUtils.checkEntryNotNull(xiaomi, "XIAOMI");
            Map suppliers = FixedMap.create(4, entries, null);
            return new DeviceMetadataIndex(suppliers);
         }
         case 86: {
            OpenLinkRegistry registry = (OpenLinkRegistry)container.openLinkRegistryProvider.get();
            BleDeviceRepository repository = (BleDeviceRepository)container.bleDeviceRepositoryProvider.get();
            DeviceMetadataIndex metadataIndex = (DeviceMetadataIndex)container.deviceMetadataIndexProvider.get();
            ComponentSupplier coordinatorProvider = container.openLinkCoordinatorProvider;
            // The coordinator provider is always wrapped in a new LazyHolder, with no instanceof
            // check, and get() is not called, so the recording session host is not built by this
            // case.
            LazyHolder coordinator = new LazyHolder(Objects.requireNonNull(coordinatorProvider));
            return new OpenLinkConsumer(
               registry,
               repository,
               metadataIndex,
               coordinator,
               (AppScope)container.appScopeProvider.get()
            );
         }
         case 87: {
            Context context = container.context.context;
            RecordingSessionHost coordinator = (RecordingSessionHost)container.openLinkCoordinatorProvider.get();
            OpenLinkConsumer consumer = (OpenLinkConsumer)container.openLinkConsumerProvider.get();
            // This package checker is another new instance, separate from the one built for the
            // recording session host.
            OpenLinkPackageChecker packageChecker = new OpenLinkPackageChecker(container.context.context);
            return new OpenLinkSessionHandler(context, coordinator, consumer, packageChecker);
         }
         case 88: {
            Object companion = PhoneActivityTracker.Companion;
            return new PhoneActivityTracker(
               container.context.context,
               (BleDeviceRepository)container.bleDeviceRepositoryProvider.get(),
               (WatchLinkManager)container.watchLinkManagerProvider.get(),
               (AppScope)container.appScopeProvider.get(),
               (AppDispatchers)container.appDispatchersProvider.get(),
               // The code gives no gap between two presence syncs: zero acts on every unlock.
               java.time.Duration.ZERO
            );
         }
         case 89:
            // The profile filter combines the sync status tracker, health store and body
            // composition sync with dispatchers and the app scope.
            return new ProfileFilter(
               (SyncStatusTracker)container.syncStatusTrackerProvider.get(),
               (HealthStore)container.healthStoreProvider.get(),
               (BodyCompositionSync)container.bodyCompositionSyncProvider.get(),
               (AppDispatchers)container.appDispatchersProvider.get(),
               (AppScope)container.appScopeProvider.get()
            );
         case 90: {
            Context context = container.context.context;
            BodyProfilePrefs settings = (BodyProfilePrefs)container.settingsHolderProvider.get();
            LocaleProvider localeProvider = new LocaleProvider(context);
            // The formatter's measurement system comes from the body profile prefs, and its BPM
            // label from a LocaleProvider on the context. The value 2 is passed through unchanged.
            MeasurementSystemSource settingsTask = new MeasurementSystemSource(settings);
            NoUnitOverride converter = new NoUnitOverride();
            BpmUnitLabel localeTask = new BpmUnitLabel(localeProvider);
            return new WeightFormatter(settingsTask, converter, localeTask, 2);
         }
         case 91: {
            Context context = container.context.context;
            // The scanner gets a one-element list holding a ScaleRule and a two-element list of
            // RuleEntry objects built with bytes 0 and 1, in that order.
            List scaleRules = ListUtils.singletonList(new ScaleRule());
            List ruleEntries = ListUtils.listOf(new RuleEntry[]{new RuleEntry((byte)0), new RuleEntry((byte)1)});
            return new BleScanner(
               context,
               scaleRules,
               ruleEntries,
               (GarminSdkHandle)container.garminSdkHandleProvider.get(),
               (BluetoothScanHelper)container.bluetoothScanHelperProvider.get(),
               (AppDispatchers)container.appDispatchersProvider.get()
            );
         }
         case 92:
            return new ServiceController(container.context.context);
         case 93:
            // The source aggregator fetches both Garmin media services and both navigation
            // components, so building it builds each of their chains.
            return new SourceAggregator(
               (BleDeviceRepository)container.bleDeviceRepositoryProvider.get(),
               (DeviceStateStore)container.deviceStateStoreProvider.get(),
               (GarminCompanionManager)container.garminCompanionManagerProvider.get(),
               (GarminNavigationService)container.garminNavigationServiceProvider.get(),
               (GarminMusicService)container.garminMusicServiceProvider.get(),
               (CallbackHolder)container.callbackHolderProvider.get(),
               (NavigationStateReader)container.navigationStateReaderProvider.get(),
               (NavigationUpdates)container.navigationUpdatesProvider.get(),
               (SensorRegistry)container.sensorRegistryProvider.get()
            );
         case 94:
            // The metric aggregator joins the request gate and the peer sync coordinator with the
            // device list and state store.
            return new MetricAggregator(
               (BleDeviceRepository)container.bleDeviceRepositoryProvider.get(),
               (RequestGate)container.requestGateProvider.get(),
               (GarminSyncCoordinator)container.peerSyncCoordinatorProvider.get(),
               (DeviceStateStore)container.deviceStateStoreProvider.get(),
               (AppScope)container.appScopeProvider.get()
            );
         case 95:
            return new DeviceMonitor(container.context.context, (GarminCompanionManager)container.garminCompanionManagerProvider.get());
         case 96:
            // The exporter gathers the same weather, settings, callback and SDK sources as the
            // companion manager, without the manager itself.
            return new LocalDataExporter(
               container.context.context,
               (BleDeviceRepository)container.bleDeviceRepositoryProvider.get(),
               (WeatherCache)container.weatherCacheProvider.get(),
               (SettingsProvider)container.settingsProviderProvider.get(),
               (DeviceStateStore)container.deviceStateStoreProvider.get(),
               (CallbackHolder)container.callbackHolderProvider.get(),
               (AppScope)container.appScopeProvider.get(),
               (GarminSdkHandle)container.garminSdkHandleProvider.get(),
               (AppDispatchers)container.appDispatchersProvider.get()
            );
         default:
            // Any kind outside 0 to 96 lands here, including negative values from the byte
            // narrowing, and the boxed kind becomes the error's message.
            throw new AssertionError(kind);
      }
   }
}
