/*
 * Backs one device's respiratory screen. The device id comes from the navigation arguments in the
 * saved state, and uiState holds the screen state. User actions such as refreshSelection and
 * requestPermissionCheck first update uiState atomically, then launch a job. The repository's
 * device flow passes through FlowOps.distinctBy and is shared as sharedState, and two background
 * jobs start in the constructor. All work runs in the view model scope, which is cancelled when
 * the view model is cleared.
 */
package unnamed;

import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.MutableStateFlow;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModelKt;
import java.util.List;


import java.util.Iterator;
import kotlin.jvm.internal.Intrinsics;

public final class RespiratoryViewModel extends ViewModel {
   public final SavedStateHandle savedStateHandle;
   public final BleDeviceRepository deviceRepository;
   public final LinkRepository linkRepository;
   public final WatchPreferences preferences;
   public final WatchApi watchApi;
   public final WearSyncCursors cursors;
   public final String deviceId;
   public final MutableStateFlow uiState;
   public final StateFlow uiResult;
   public final MutableStateFlow syncing;
   public final StateFlow sharedState;
   public final MutableStateFlow stateFlow;
   public final StateFlow settingsFlow;

   public RespiratoryViewModel(SavedStateHandle savedStateHandle, BleDeviceRepository deviceRepository, LinkRepository linkRepository, WatchPreferences preferences, WatchApi watchApi, WearSyncCursors cursors) {
      super();
      this.savedStateHandle = savedStateHandle;
      this.deviceRepository = deviceRepository;
      this.linkRepository = linkRepository;
      this.preferences = preferences;
      this.watchApi = watchApi;
      this.cursors = cursors;
      // The route arguments must hold a DeviceRoute; deviceId stays fixed for the view model's
      // life.
      this.deviceId = ((DeviceRoute)AppHelpers.toNavArgsMap(savedStateHandle, ClassReference.forClass(DeviceRoute.class))).deviceId;
      RespiratoryOverview overview = new RespiratoryOverview(null, null, null, null, null, 127);
      this.uiState = StateFlowFactory.mutableStateFlow(new RespiratoryUiState(overview, false, null, false, false, null, false, null, null, null));
      this.uiResult = AppHelpers.createResult(this.uiState);
      this.syncing = StateFlowFactory.mutableStateFlow(Boolean.FALSE);
      StateFlow deviceUpdates = deviceRepository.devicesFlow;
      fj4 deviceFlow = new fj4(deviceUpdates, this, (byte) 1);
      SameDeviceLabel keySelector = new SameDeviceLabel();
      FallbackSize identityKey = FlowOps.identityKey;
      StateFlowFactory.assertArity(2, keySelector);
      DistinctFlow distinctDevices = FlowOps.distinctBy(deviceFlow, identityKey, keySelector);
      id1 combiner = new id1(null, this, (byte) 2);
      int bufferSize = ChannelDefaults.DEFAULT_BUFFER;
      OverflowPolicy overflow = OverflowPolicy.SUSPEND;
      NoContext context = NoContext.INSTANCE;
      this.sharedState = AppHelpers.launchInScope(new ScopedFlow(combiner, distinctDevices, context, -2, overflow), ViewModelKt.getViewModelScope(this), new WhileSubscribedPolicy(5000L, Long.MAX_VALUE), null);
      // Both jobs start as soon as the view model is built.
      CardDefaults.launch(ViewModelKt.getViewModelScope(this), null, null, new ScaleNotificationCoroutine(this, null, (byte) 4), 3);
      CardDefaults.launch(ViewModelKt.getViewModelScope(this), null, null, new z34(this, null, (byte) 5), 3);
      // The settings screen reads the state as stateFlow, and the nights the skin temperature
      // baseline still needs as settingsFlow.
      this.stateFlow = this.uiState;
      this.settingsFlow = WearOsScreenState.nightsToGo(this.uiState, this, ViewModelKt.getViewModelScope(this));
   }

   public final void refreshSelection() {
      AccountItem item = this.findMatchingRecord();
      // Does nothing when no device has deviceId or the device is not the default pair.
      if (item != null && item.isDefaultPair()) {
         MutableStateFlow state = this.uiState;
         // A refresh already in progress is not started again.
         if (!((RespiratoryUiState)state.getValue()).refreshing) {
            Object expected;
            RespiratoryUiState current;
            String address;
            BluetoothBonder bonder;
            // The loop re-reads the state and retries until compareAndSet succeeds, so a
            // concurrent update is not overwritten. The copy carries true and whether the bonder's
            // store does not track the item's address.
            do {
               Object value;
               expected = value = state.getValue();
               current = (RespiratoryUiState)value;
               address = item.address;
               bonder = this.watchApi.bonder;
            } while (!state.compareAndSet(expected, RespiratoryUiState.copy(current, null, true, null, !bonder.getBondStore().isTracked(address), false, null, false, null, null, null, 1013)));

            // The sync job is launched only after the state update has been applied.
            CardDefaults.launch(ViewModelKt.getViewModelScope(this), null, null, new WearOsStatusSync(this, item, null, (byte) 1), 3);
         }
      }

   }

   /**
    * Scans the repository's current devices and returns the first whose id equals deviceId, or
    * null if none does; areEqual lets a null id match only a null deviceId.
    */
   public final AccountItem findMatchingRecord() {
      Iterator iterator = this.deviceRepository.getDevices().iterator();

      while (true) {
         Object candidate;
         if (iterator.hasNext()) {
            candidate = iterator.next();
            if (!Intrinsics.areEqual(((AccountItem)candidate).id, this.deviceId)) {
               continue;
            }
         } else {
            candidate = null;
         }

         return (AccountItem)candidate;
      }
   }

   /** The device among devices (the repository's list; null before it is loaded) whose id is deviceId. */
   public final AccountItem resolveSelection(List devices) {
      if (devices != null) {
         for (Object candidate : devices) {
            if (Intrinsics.areEqual(((AccountItem)candidate).id, this.deviceId)) {
               return (AccountItem)candidate;
            }
         }
      }
      return null;
   }

   public final void requestPermissionCheck() {
      AccountItem item = this.findMatchingRecord();
      if (item != null && item.isDefaultPair()) {
         MutableStateFlow state = this.uiState;
         // Same pattern as refreshSelection: skip if a check is already running, apply the state
         // with a compareAndSet retry loop, then launch the sync job with kind 2.
         if (!((RespiratoryUiState)state.getValue()).checkingPermission) {
            Object value;
            while (!state.compareAndSet(value = state.getValue(),
                  RespiratoryUiState.copy((RespiratoryUiState)value, null, false, null, false, false, null, true, null, null, null, 959))) {}

            CardDefaults.launch(ViewModelKt.getViewModelScope(this), null, null, new WearOsStatusSync(this, item, null, (byte) 2), 3);
         }
      }

   }

   /**
    * Sends one watch setting (SET_PREF key value) over the watch link; once the watch took it, the
    * screen's settings (the state's requestResult map) show the value.
    */
   public final void setWatchSetting(String key, String value) {
      CardDefaults.launch(ViewModelKt.getViewModelScope(this), null, null, new WatchSettingsJob(this, key, value), 3);
   }
}
