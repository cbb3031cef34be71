/*
 * Extends ComponentHolder and, once that constructor has run, copies its numbered providerN and
 * holderN bindings into named final fields, so each reader finds a binding under its own name;
 * many names share one provider object. Bindings with no numbered provider are made here as
 * lambdas, most wrapped in AppComponentRef, and they read other fields only when asked for a
 * value. The entry points cast a named provider's get() result to the type their interface
 * returns. The Hilt hooks hand out view-model and service component builders bound to this
 * instance.
 */
package unnamed;

import android.app.Service;

import kotlinx.coroutines.CoroutineScope;

import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.hilt.android.internal.managers.ServiceComponentManager;

/**
 * The app's one component. ComponentHolder builds the bindings (provider0..96, each made by
 * ServiceProvider's case of that number); this class gives them the names their readers use
 * (ServiceProvider's {@code container.xxxProvider}, the app, the activities, the receiver, the
 * listener and the view models), adds the app-wide bindings no case builds, and serves the
 * workers' entry points. A name that two readers spell differently is the same provider.
 */
public final class AppComponent extends ComponentHolder implements ComponentProvider, SyncEntryPoint, ScaleEntryPoint, HiltWrapper,
   ServiceComponentManager.ServiceComponentBuilderEntryPoint, DefaultViewModelFactories.ActivityEntryPoint {
   /**
    * Every field from here down is assigned exactly once in the constructor; reading one before
    * that assignment, from ComponentHolder's constructor for example, gives null.
    */
   public final ComponentSupplier jsonCodecProvider;
   public final ComponentSupplier foregroundGateProvider;
   public final ComponentSupplier appComponentProvider;
   public final ComponentSupplier syncScheduleManagerProvider;
   public final ComponentSupplier bleDeviceRepositoryProvider;
   public final ComponentSupplier deviceDaoProvider;
   public final ComponentSupplier databaseProvider;
   public final ComponentSupplier executorProvider;
   public final ComponentSupplier blePairingStrategyProvider;
   public final ComponentSupplier measurementStoreProvider;
   public final ComponentSupplier wellnessDaoProvider;
   public final ComponentSupplier batteryLevelRepositoryProvider;
   public final ComponentSupplier bleConnectionSourceProvider;
   public final ComponentSupplier garminSdkHandleProvider;
   public final ComponentSupplier healthSyncRepositoryProvider;
   public final ComponentSupplier healthConnectGatewayProvider;
   public final ComponentSupplier healthConnectClient2Provider;
   public final ComponentSupplier healthConnectRepositoryProvider;
   public final ComponentSupplier settingsHolderProvider;
   public final ComponentSupplier bodyProfilePrefsProvider;
   public final ComponentSupplier settingsDataStoreProvider;
   public final ComponentSupplier appDispatchersProvider;
   public final ComponentSupplier bleRecordMapperProvider;
   public final ComponentSupplier appScopeProvider;
   public final ComponentSupplier coroutineScopeProvider;
   public final ComponentSupplier bluetoothBonderProvider;
   public final ComponentSupplier configStoreProvider;
   public final ComponentSupplier glucoseSyncManagerProvider;
   public final ComponentSupplier deviceSyncRepositoryProvider;
   public final ComponentSupplier deviceStateStoreProvider;
   public final ComponentSupplier changeWriterProvider;
   public final ComponentSupplier serviceProberProvider;
   public final ComponentSupplier garminPrunerProvider;
   public final ComponentSupplier fileCacheProvider;
   public final ComponentSupplier syncStoreProvider;
   public final ComponentSupplier apiClientProvider;
   public final ComponentSupplier metricSinkProvider;
   public final ComponentSupplier writeRequestProvider;
   public final ComponentSupplier sensorRegistryProvider;
   public final ComponentSupplier garminCompanionManagerProvider;
   public final ComponentSupplier settingsStoreProvider;
   public final ComponentSupplier versionSettingsProvider;
   public final ComponentSupplier ringerControllerProvider;
   public final ComponentSupplier weatherCacheProvider;
   public final ComponentSupplier settingsProviderProvider;
   public final ComponentSupplier callbackHolderProvider;
   public final ComponentSupplier peerSyncCoordinatorProvider;
   public final ComponentSupplier watchSettingsProvider;
   public final ComponentSupplier garminFitImporterProvider;
   public final ComponentSupplier intradayCacheProvider;
   public final ComponentSupplier sleepSessionEstimatorProvider;
   public final ComponentSupplier activityImporterProvider;
   public final ComponentSupplier activityImportStoreProvider;
   public final ComponentSupplier importContextProvider;
   public final ComponentSupplier bodyProfileSourceProvider;
   public final ComponentSupplier profileStoreProvider;
   public final ComponentSupplier garminSyncConfigProvider;
   public final ComponentSupplier lastKnownLocationProviderProvider;
   public final ComponentSupplier garminMusicServiceProvider;
   public final ComponentSupplier pbProviderProvider;
   public final ComponentSupplier requestGateProvider;
   public final ComponentSupplier taskRunnerProvider;
   public final ComponentSupplier wearOsHealthSyncProvider;
   public final ComponentSupplier watchLinkManagerProvider;
   public final ComponentSupplier watchPreferencesProvider;
   public final ComponentSupplier secretProviderHolderProvider;
   public final ComponentSupplier wearSyncCursorsProvider;
   public final ComponentSupplier watchDataSourceProvider;
   public final ComponentSupplier watchApiProvider;
   public final ComponentSupplier linkRepositoryProvider;
   public final ComponentSupplier deviceScaleSourceProvider;
   public final ComponentSupplier scaleListenerControllerProvider;
   public final ComponentSupplier syncStatusTrackerProvider;
   public final ComponentSupplier bluetoothScannerProvider;
   public final ComponentSupplier bluetoothScanHelperProvider;
   public final ComponentSupplier bodyCompositionSyncProvider;
   public final ComponentSupplier healthStoreProvider;
   public final ComponentSupplier screenStateProvider;
   public final ComponentSupplier screenSamplerProvider;
   public final ComponentSupplier garminNavigationServiceProvider;
   public final ComponentSupplier navigationUpdatesProvider;
   public final ComponentSupplier navigationStateReaderProvider;
   public final ComponentSupplier navigationSourceProvider;
   public final ComponentSupplier openLinkPublisherProvider;
   public final ComponentSupplier openLinkCoordinatorProvider;
   public final ComponentSupplier recordingSessionHostProvider;
   public final ComponentSupplier grantStoreProvider;
   public final ComponentSupplier openLinkTrustConfigProvider;
   public final ComponentSupplier openLinkCoordinatorHelperProvider;
   public final ComponentSupplier openLinkTrustStoreProvider;
   public final ComponentSupplier openLinkRegistryProvider;
   public final ComponentSupplier deviceMetadataIndexProvider;
   public final ComponentSupplier openLinkConsumerProvider;
   public final ComponentSupplier openLinkSessionHandlerProvider;
   public final ComponentSupplier phoneActivityTrackerProvider;
   public final ComponentSupplier weightFormatterProvider;
   public final ComponentSupplier bleScannerProvider;
   /** The app-wide companion-device chooser handle MainActivity registers on. */
   public final ComponentSupplier companionPairingProvider;
   /**
    * The companion device service's observers: the integrations that watch for their devices, in
    * the graph's device-type order (BLE_STANDARD's glucose sync, GARMIN, XIAOMI's scale listener).
    */
   public final ComponentSupplier deviceObserverListProvider;
   /** The notification listener's settings: the Garmin notification settings' preferences (SettingsStore, 37). */
   public final ComponentSupplier settingsProvider;
   /** The notification listener's way to the watch: the companion manager (36) on the app scope (21). */
   public final ComponentSupplier notificationSinkProvider;

   // The view models' bindings (DependencyProvider), under the names it reads.
   /** GarminNotificationViewModel's/PermissionViewModel's notification-access helper: ServiceController (92). */
   public final ComponentSupplier notificationHelperProvider;
   /** RecordingViewModel's OpenLink data consumer: OpenLinkConsumer (86). */
   public final ComponentSupplier dataConsumerProvider;
   /** The device integrations by type (DeviceMetadataIndex, 85), kinds 2, 3, 5, 12. */
   public final ComponentSupplier deviceConnectionManagerProvider;
   /** The companion device pairing handle MainActivity registers (kinds 3, 8, 16). */
   public final ComponentSupplier pairingManagerProvider;
   /** The Garmin panel's sources (SourceAggregator, 93), kind 4. */
   public final ComponentSupplier permissionCheckerProvider;
   /** The Garmin screens' device services (LocalDataExporter, 96), kinds 4, 10, 14. */
   public final ComponentSupplier deviceCapabilitiesProvider;
   /** The Garmin pairing handler's client (DeviceMonitor, 95), kind 16. */
   public final ComponentSupplier garminClientProvider;
   /**
    * The watch screen's auto-sync scheduler (AutoSyncScheduler, 2), kind 12: the screens schedule
    * and cancel a watch's background sync through it (ActionRunner kind 23, DispatchLambda2 kind 2).
    */
   public final ComponentSupplier scaleRegistryProvider;
   /** The profile view model's body-profile sync (BodyProfilePrefsHolder, 16), kind 0. */
   public final ComponentSupplier profileSyncProvider;
   /** The recording view model's store, kind 1. */
   public final ComponentSupplier recordingStoreProvider;
   /** The watch metrics' reader of garmin_wellness_samples (MetricSink, 33), kind 11. */
   public final ComponentSupplier watchRecordRepositoryProvider;
   /** The watch settings header's aggregator (MetricAggregator, 94), kind 15. */
   public final ComponentSupplier headerRepositoryProvider;

   public AppComponent(DeviceSync context) {
      // Must stay first, as Java requires. The copies below read the providerN and holderN fields
      // ComponentHolder declares and capture each reference as it stands at this point, so a later
      // reassignment there would not reach these names.
      super(context);
      // jsonCodecProvider and foregroundGateProvider are one object, provider0, so a reader asking
      // for either name gets whatever provider0 gives.
      this.jsonCodecProvider = provider0;
      this.foregroundGateProvider = provider0;
      this.appComponentProvider = provider1;
      this.syncScheduleManagerProvider = provider2;
      // This name takes holder0 rather than a providerN field; bleDeviceRepository() reads it back
      // for the worker entry point.
      this.bleDeviceRepositoryProvider = holder0;
      this.deviceDaoProvider = provider4;
      this.databaseProvider = provider5;
      this.executorProvider = provider6;
      this.blePairingStrategyProvider = provider7;
      this.measurementStoreProvider = provider8;
      this.wellnessDaoProvider = provider9;
      this.batteryLevelRepositoryProvider = provider10;
      this.bleConnectionSourceProvider = provider11;
      this.garminSdkHandleProvider = provider12;
      this.healthSyncRepositoryProvider = provider13;
      this.healthConnectGatewayProvider = provider14;
      // Both Health Connect names share provider15.
      this.healthConnectClient2Provider = provider15;
      this.healthConnectRepositoryProvider = provider15;
      // settingsHolderProvider and bodyProfilePrefsProvider share provider17; profileSyncProvider
      // below takes provider16, a different binding.
      this.settingsHolderProvider = provider17;
      this.bodyProfilePrefsProvider = provider17;
      this.settingsDataStoreProvider = provider18;
      this.appDispatchersProvider = provider19;
      this.bleRecordMapperProvider = provider20;
      // appScopeProvider and coroutineScopeProvider share provider21; the notification sink's
      // lambda reads that scope through appScopeProvider.
      this.appScopeProvider = provider21;
      this.coroutineScopeProvider = provider21;
      this.bluetoothBonderProvider = provider22;
      this.configStoreProvider = provider23;
      this.glucoseSyncManagerProvider = provider24;
      this.deviceSyncRepositoryProvider = provider25;
      this.deviceStateStoreProvider = provider26;
      this.changeWriterProvider = provider27;
      this.serviceProberProvider = provider28;
      this.garminPrunerProvider = provider29;
      this.fileCacheProvider = provider30;
      this.syncStoreProvider = provider31;
      this.apiClientProvider = provider32;
      this.metricSinkProvider = provider33;
      this.writeRequestProvider = provider34;
      this.sensorRegistryProvider = provider35;
      this.garminCompanionManagerProvider = provider36;
      this.settingsStoreProvider = provider37;
      // versionSettingsProvider and ringerControllerProvider share provider38.
      this.versionSettingsProvider = provider38;
      this.ringerControllerProvider = provider38;
      this.weatherCacheProvider = provider39;
      this.settingsProviderProvider = provider40;
      this.callbackHolderProvider = provider41;
      this.peerSyncCoordinatorProvider = provider42;
      this.watchSettingsProvider = provider43;
      this.garminFitImporterProvider = provider44;
      this.intradayCacheProvider = provider45;
      this.sleepSessionEstimatorProvider = provider46;
      this.activityImporterProvider = provider47;
      this.activityImportStoreProvider = provider48;
      this.importContextProvider = provider49;
      // bodyProfileSourceProvider and profileStoreProvider share provider50.
      this.bodyProfileSourceProvider = provider50;
      this.profileStoreProvider = provider50;
      this.garminSyncConfigProvider = provider51;
      this.lastKnownLocationProviderProvider = provider52;
      this.garminMusicServiceProvider = provider53;
      this.pbProviderProvider = provider54;
      this.requestGateProvider = provider55;
      this.taskRunnerProvider = provider56;
      this.wearOsHealthSyncProvider = provider57;
      this.watchLinkManagerProvider = provider58;
      this.watchPreferencesProvider = provider59;
      this.secretProviderHolderProvider = provider60;
      this.wearSyncCursorsProvider = provider61;
      this.watchDataSourceProvider = provider62;
      this.watchApiProvider = provider63;
      this.linkRepositoryProvider = provider64;
      this.deviceScaleSourceProvider = provider65;
      this.scaleListenerControllerProvider = provider66;
      this.syncStatusTrackerProvider = provider67;
      this.bluetoothScannerProvider = provider68;
      this.bluetoothScanHelperProvider = provider69;
      this.bodyCompositionSyncProvider = provider70;
      this.healthStoreProvider = provider71;
      this.screenStateProvider = provider72;
      this.screenSamplerProvider = provider73;
      this.garminNavigationServiceProvider = provider74;
      this.navigationUpdatesProvider = provider75;
      this.navigationStateReaderProvider = provider76;
      this.navigationSourceProvider = provider77;
      this.openLinkPublisherProvider = provider78;
      // openLinkCoordinatorProvider and recordingSessionHostProvider both take holder1.
      this.openLinkCoordinatorProvider = holder1;
      this.recordingSessionHostProvider = holder1;
      this.grantStoreProvider = provider80;
      this.openLinkTrustConfigProvider = provider81;
      this.openLinkCoordinatorHelperProvider = provider82;
      this.openLinkTrustStoreProvider = provider83;
      this.openLinkRegistryProvider = provider84;
      this.deviceMetadataIndexProvider = provider85;
      this.openLinkConsumerProvider = provider86;
      this.openLinkSessionHandlerProvider = provider87;
      this.phoneActivityTrackerProvider = provider88;
      this.weightFormatterProvider = provider90;
      this.bleScannerProvider = provider91;
      this.notificationHelperProvider = provider92;
      // dataConsumerProvider repeats provider86, which openLinkConsumerProvider already holds.
      this.dataConsumerProvider = provider86;
      // The lambda reads ComponentHolder's context field only when AppComponentRef invokes it,
      // then builds CompanionPairing from that object's context member.
      this.companionPairingProvider = new AppComponentRef(() -> new CompanionPairing(this.context.context));
      // deviceConnectionManagerProvider and deviceMetadataIndexProvider are both provider85.
      this.deviceConnectionManagerProvider = provider85;
      // This must follow the line that sets companionPairingProvider. Placed earlier, it would
      // copy null, and since a final field cannot be set twice, pairingManagerProvider would stay
      // null.
      this.pairingManagerProvider = this.companionPairingProvider;
      this.permissionCheckerProvider = provider93;
      this.deviceCapabilitiesProvider = provider96;
      // Takes ComponentHolder's wrappedProvider95 rather than a plain providerN field.
      this.garminClientProvider = wrappedProvider95;
      // scaleRegistryProvider and syncScheduleManagerProvider share provider2, which
      // autoSyncScheduler() casts to AutoSyncScheduler.
      this.scaleRegistryProvider = provider2;
      this.profileSyncProvider = provider16;
      // RecordingStore::new runs only when AppComponentRef calls it, and it takes no other
      // binding.
      this.recordingStoreProvider = new AppComponentRef(RecordingStore::new);
      // watchRecordRepositoryProvider shares provider33 with metricSinkProvider.
      this.watchRecordRepositoryProvider = provider33;
      this.headerRepositoryProvider = provider94;
      // A bare lambda, not wrapped in AppComponentRef. Each get() builds a new DeviceObserverList
      // and calls get() on the glucose, Garmin and scale providers, in that order, at call time.
      this.deviceObserverListProvider = () -> new DeviceObserverList(ImmutableTaskList.of(
         3, this.glucoseSyncManagerProvider.get(), this.garminCompanionManagerProvider.get(), this.scaleListenerControllerProvider.get()
      ));
      // Each run looks up settingsStoreProvider, casts the result to SettingsStore and hands its
      // preferences field to a new SettingsReader.
      this.settingsProvider = new AppComponentRef(() -> new SettingsReader(((SettingsStore)this.settingsStoreProvider.get()).preferences));
      this.notificationSinkProvider = new AppComponentRef(() -> {
         // One lookup per run. The same manager object becomes the sink's target and, below, the
         // receiver of the device-id function.
         GarminCompanionManager manager = (GarminCompanionManager)this.garminCompanionManagerProvider.get();
         // manager::getConnectedDeviceId binds this manager now but calls getConnectedDeviceId
         // only when the sink invokes it, so the sink sees the id current at that moment.
         return new GarminDeliverySink<>((CoroutineScope)this.appScopeProvider.get(), manager, manager::getConnectedDeviceId);
      });
   }

   // DefaultViewModelFactories.ActivityEntryPoint (DefaultViewModelFactories.getActivityFactory: the activities'
   // default view-model factory) and hiltViewModel() in the screens (HiltViewModels.hiltFactory; Hilt's
   // own ActivityCreatorEntryPoint is package-private): DependencyProvider's classes, each built in its
   // own ViewModelComponent.

   @Override
   public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      // Makes a new InternalFactoryFactory on each call, from the view-model key map and a fresh
      // component builder; nothing is cached in this class.
      return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(this.getViewModelKeys(), this.getViewModelComponentBuilder());
   }

   public java.util.Map<Class<?>, Boolean> getViewModelKeys() {
      // The key map comes from ViewModelComponent's static keys(), not from any field of this
      // component.
      return ViewModelComponent.keys();
   }

   public dagger.hilt.android.internal.builders.ViewModelComponentBuilder getViewModelComponentBuilder() {
      // Returns a new builder on each call, handed this component.
      return new ViewModelComponent.Builder(this);
   }

   // SyncEntryPoint (WatchAutoSyncWorker)

   @Override
   public AutoSyncScheduler autoSyncScheduler() {
      // Reads provider2 through syncScheduleManagerProvider. The cast throws ClassCastException if
      // that provider returns something other than an AutoSyncScheduler.
      return (AutoSyncScheduler)this.syncScheduleManagerProvider.get();
   }

   @Override
   public BleDeviceRepository bleDeviceRepository() {
      // Goes through holder0 by way of bleDeviceRepositoryProvider.
      return (BleDeviceRepository)this.bleDeviceRepositoryProvider.get();
   }

   @Override
   public InputInterceptor taskRunner() {
      // The entry point named taskRunner returns provider56's value, cast to InputInterceptor.
      return (InputInterceptor)this.taskRunnerProvider.get();
   }

   // ScaleEntryPoint (ScaleListenerWorker, ScaleScanReceiver)

   @Override
   public SyncStatusTracker syncStatusTracker() {
      return (SyncStatusTracker)this.syncStatusTrackerProvider.get();
   }

   @Override
   public BodyCompositionSync bodyCompositionSync() {
      return (BodyCompositionSync)this.bodyCompositionSyncProvider.get();
   }

   @Override
   public HealthStore healthStore() {
      return (HealthStore)this.healthStoreProvider.get();
   }

   @Override
   public ProfileFilter profileFilter() {
      // Reads ComponentHolder's provider89 directly; no named field in this class holds that
      // binding.
      return (ProfileFilter)this.provider89.get();
   }

   /** ScaleListenerWorker's (ScaleEntryPoint's once it declares it). */
   public ScaleListenerController scaleListenerController() {
      // Not an override, so callers reach it only through an AppComponent reference, not through
      // ScaleEntryPoint.
      return (ScaleListenerController)this.scaleListenerControllerProvider.get();
   }

   // The services' components (GeneratedComponentHolder, through Hilt's ServiceComponentManager)

   @Override
   public ServiceComponentBuilder serviceComponentBuilder() {
      // Captured for the anonymous class, where this would mean the builder instead of the
      // component.
      AppComponent component = this;
      return new ServiceComponentBuilder() {
         @Override
         public ServiceComponentBuilder service(Service service) {
            // The service argument is not stored, so every service gets a component built the same
            // way. Returning this lets the call chain into build().
            return this;
         }

         @Override
         public ServiceComponent build() {
            // Each build() makes a new ApplicationComponentBuilder over this component and returns
            // it as the ServiceComponent.
            return new ApplicationComponentBuilder(component);
         }
      };
   }
}
