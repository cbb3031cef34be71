/*
 * Dispatches a function reference to one of many view-model actions, chosen by the byte kind
 * stored at construction. invoke casts the receiver inherited from FunctionReferenceImpl to the
 * type its branch needs. Inline branches either launch a coroutine in the receiver's view-model
 * scope or update a MutableStateFlow through a compareAndSet retry loop. Other branches hand off
 * to another object. Kinds 9, 15 to 17, 27, 28 and any unmatched kind rebuild a reference of
 * another class from this one's arity, receiver, name and signature with the same kind, so that
 * class picks the action.
 */
package unnamed;

import kotlinx.coroutines.flow.MutableStateFlow;

import kotlin.collections.EmptySet;
import kotlin.collections.EmptyList;
import kotlin.Unit;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.Build;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import kotlin.text.StringsKt;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

/**
 * Runs one of many view model actions, chosen by kind. The receiver must have the type that kind's
 * branch casts it to, or run throws ClassCastException. Every branch returns Unit.INSTANCE, so callers get
 * no per-action result.
 */
public final class WatchActionTask extends FunctionReferenceImpl implements Function0 {
    /**
     * Being a byte, only -128 to 127 can reach invoke, and every value without its own case,
     * negatives included, lands on the default branch.
     */
    public final byte kind;

    /**
     * All arguments except kind go unchanged to FunctionReferenceImpl. Kind is fixed for the life of the task and
     * selects the branch in run.
     */
    public WatchActionTask(int arity, Object receiver, Class owner, String name, String signature, int flags, byte kind) {
        super(arity, receiver, owner, name, signature, flags);
        this.kind = kind;
    }

    /**
     * Inline branches return Unit.INSTANCE, while delegating branches return whatever their
     * delegate returns.
     */
    @Override
    public final Object invoke() {
        String str = null;
        byte b = this.kind;
        int i = 0;
        switch (b) {
            case 0:
                SyncViewModel syncViewModel = (SyncViewModel) this.receiver;
                // The getClass() calls here and in later branches only force a null check, so a
                // null receiver or field throws NullPointerException before anything is launched.
                syncViewModel.getClass();
                // Returns as soon as the coroutine is launched, so the caller never sees how
                // WatchSuspendTask's work turns out.
                Coroutines.launch(Album.getViewModelScope(syncViewModel), null, null, new WatchSuspendTask(syncViewModel, null, (byte) 22), 3);
                return Unit.INSTANCE;
            case 1:
                SyncStatusTracker syncStatusTracker = ((SyncViewModel) this.receiver).connectionRepository;
                // Reads the connection snapshot once. With no connection the branch does nothing,
                // and otherwise it passes the current connection's address back to
                // onDeviceSelected.
                ConnectionHolder connectionHolder = (ConnectionHolder) syncStatusTracker.holder.flow.getValue();
                ConnectionInfo connectionInfo = connectionHolder.connection;
                if (connectionInfo != null) {
                    syncStatusTracker.onDeviceSelected(connectionInfo.address);
                }
                return Unit.INSTANCE;
            case 2:
                // The scale settings' key dialog opens (moved to ScaleKeyDialog, SyncViewModel.openKeyDialog's body).
                return ScaleKeyDialog.open((SyncViewModel) this.receiver);
            case 3:
                // The add-scale form's save (moved to SaveScaleTask).
                return SaveScaleTask.run((AddScalesViewModel) this.receiver);
            case 4:
                // The add-scale form's actions (kinds 4, 5, 7, 8) are moved to AddScalesViewModel's methods.
                return ((AddScalesViewModel) this.receiver).closeAddFlow();
            case 5:
                return ((AddScalesViewModel) this.receiver).startAdd();
            case 6:
                ((AddScalesViewModel) this.receiver).syncWithSession();
                return Unit.INSTANCE;
            case 7:
                return ((AddScalesViewModel) this.receiver).dismissPermissionsGate();
            case 8:
                return ((AddScalesViewModel) this.receiver).findScale();
            case 9:
                // Builds a new reference from this one's arity, receiver, name and signature, with
                // flags 0 and the same kind b, so AlarmSend chooses the action for kind 9 itself.
                return new ScreenHelpers.AlarmSend(getArity(), this.receiver, AlarmViewModel.class, getName(), getSignature(), 0, b).invoke();
            case 10:
                ScalesViewModel scalesViewModel = (ScalesViewModel) this.receiver;
                RequestGate requestGate = scalesViewModel.requestGate;
                String str7 = scalesViewModel.deviceName;
                Session session = Session.REQUESTED;
                requestGate.getClass();
                str7.getClass();
                // Kinds 10 and 14 run identical code. If tryAcquire on the device name returns an
                // item, that item and Session.REQUESTED go to a GateRequestTask started on the
                // gate's own scope; if it returns null, nothing happens.
                AccountItem tryAcquire = requestGate.tryAcquire(str7);
                if (tryAcquire != null) {
                    nt1.i(requestGate.scope, new GateRequestTask(requestGate, tryAcquire, session, null));
                }
                return Unit.INSTANCE;
            case 11:
                ScalesViewModel scalesViewModel2 = (ScalesViewModel) this.receiver;
                scalesViewModel2.getClass();
                Coroutines.launch(Album.getViewModelScope(scalesViewModel2), null, null, new ScalesSyncTask(scalesViewModel2, null, (byte) 1), 3);
                return Unit.INSTANCE;
            case 12:
                ScalesViewModel scalesViewModel3 = (ScalesViewModel) this.receiver;
                MutableStateFlow flowCollector310 = scalesViewModel3.stateFlow;
                // Linear search for the first device whose id equals deviceName. For example, ids
                // A and B with deviceName B stop at B. firstOrNull stays null when the list is
                // empty or nothing matches.
                Iterator it = scalesViewModel3.healthRepository.listDevices().iterator();
                Object firstOrNull;
                do {
                    if (!it.hasNext()) {
                        firstOrNull = null;
                        break;
                    }
                    firstOrNull = it.next();
                } while (!Intrinsics.areEqual(((AccountItem) firstOrNull).id, scalesViewModel3.deviceName));
                AccountItem accountItem2 = (AccountItem) firstOrNull;
                // Continues only if the device was found, reports connected and the current
                // state's loading flag is false; otherwise the state is left untouched and nothing
                // is launched.
                if (accountItem2 != null && accountItem2.isConnected() && !((ScalesState) flowCollector310.getValue()).loading) {
                    // Optimistic update: read, copy with one field set to true, and retry until
                    // compareAndSet succeeds. A write landing between the read and the set makes
                    // the attempt fail, and the copy is redone from the newer value. The state
                    // changes before the coroutine is launched.
                    while (true) {
                        Object value9 = flowCollector310.getValue();
                        ScalesState copy9 = ScalesState.copy((ScalesState) value9, null, null, null, null, true, false, null, false, false, null, 975);
                        if (flowCollector310.compareAndSet(value9, copy9)) {
                            break;
                        }
                    }
                    Coroutines.launch(Album.getViewModelScope(scalesViewModel3), null, null, new ScaleAccessRequest(scalesViewModel3, accountItem2, null, (byte) 27), 3);
                }
                return Unit.INSTANCE;
            case 13:
                ((ScalesViewModel) this.receiver).requestHealthPermission();
                return Unit.INSTANCE;
            case 14:
                ScalesViewModel scalesViewModel5 = (ScalesViewModel) this.receiver;
                RequestGate requestGate2 = scalesViewModel5.requestGate;
                String str8 = scalesViewModel5.deviceName;
                Session session2 = Session.REQUESTED;
                requestGate2.getClass();
                str8.getClass();
                AccountItem tryAcquire2 = requestGate2.tryAcquire(str8);
                if (tryAcquire2 != null) {
                    nt1.i(requestGate2.scope, new GateRequestTask(requestGate2, tryAcquire2, session2, null));
                }
                return Unit.INSTANCE;
            case 15:
            case 16:
            case 17:
                // Kinds 15 to 17 share one delegate, which receives kind b to tell them apart.
                return new NotificationScreenAction(getArity(), this.receiver, GarminNotificationViewModel.class, getName(), getSignature(), 0, b).invoke();
            case 18:
                // The send-point action (moved to SendPointAction).
                return new SendPointAction((WatchSendPointViewModel) this.receiver).invoke();
            case 19:
                RequestHeader requestHeader = (RequestHeader) this.receiver;
                requestHeader.getClass();
                // Any job already in pendingJob gets f(null) before the field is overwritten, so
                // the field always holds the latest launch.
                su1 job = requestHeader.pendingJob;
                if (job != null) {
                    job.f(null);
                }
                requestHeader.pendingJob = Coroutines.launch(Album.getViewModelScope(requestHeader), null, null, new NotificationSettingsCoroutine(requestHeader, true, null), 3);
                return Unit.INSTANCE;
            case 20:
                WatchesViewModel watchesViewModel = (WatchesViewModel) this.receiver;
                MutableStateFlow flowCollector313 = watchesViewModel.stateFlow;
                WatchesUiState watchesUiState = (WatchesUiState) flowCollector313.getValue();
                DiscoveredDevice discoveredDevice = watchesUiState.selectedDevice;
                // Needs a selected device outside onboarding, then a profile found in deviceMap
                // under the selected classification's id value. A missing classification, id or
                // map entry ends the branch with no state change.
                if (discoveredDevice != null && !watchesUiState.isOnboarding) {
                    DeviceClass deviceClass = watchesUiState.selectedClassification;
                    DeviceId deviceId = deviceClass != null ? deviceClass.id : null;
                    WatchProfile watchProfile = deviceId != null ? (WatchProfile) watchesViewModel.deviceMap.get(deviceId.value) : null;
                    if (watchProfile != null) {
                        // The display name falls back in order: trimmed input, then the device
                        // name, then its address. For example, input of three spaces trims to a
                        // blank string, so a device whose name is null is added under its address.
                        String obj6 = StringsKt.trim(watchesUiState.displayNameInput).toString();
                        if (StringsKt.isBlank(obj6)) {
                            obj6 = discoveredDevice.name;
                            if (obj6 == null) {
                                obj6 = discoveredDevice.address;
                            }
                        }
                        while (true) {
                            Object value12 = flowCollector313.getValue();
                            WatchesUiState copy12 = WatchesUiState.copy((WatchesUiState) value12, null, null, false, false, null, null, null, true, null, null, null, false, null, false, null, 28799);
                            if (flowCollector313.compareAndSet(value12, copy12)) {
                                break;
                            }
                        }
                        // AddWatchTask receives watchesUiState, the snapshot read before the
                        // compareAndSet loop, not the updated state.
                        Coroutines.launch(Album.getViewModelScope(watchesViewModel), null, null, new AddWatchTask(watchProfile, discoveredDevice, obj6, watchesUiState, watchesViewModel, null, (byte) 12), 3);
                    }
                }
                return Unit.INSTANCE;
            case 21:
                ((WatchesViewModel) this.receiver).dismiss();
                return Unit.INSTANCE;
            case 22:
                WatchesViewModel watchesViewModel2 = (WatchesViewModel) this.receiver;
                // The permission status is always written into state first. Only then does a
                // granted status call completeSetup, while any other status runs a second
                // compareAndSet update on the latest state.
                PermissionStatus permissionStatus2 = watchesViewModel2.scanner.checkPermissions();
                MutableStateFlow flowCollector314 = watchesViewModel2.stateFlow;
                while (true) {
                    Object value13 = flowCollector314.getValue();
                    WatchesUiState copy13 = WatchesUiState.copy((WatchesUiState) value13, null, null, false, false, null, null, null, false, null, null, null, false, permissionStatus2, false, null, 28671);
                    if (flowCollector314.compareAndSet(value13, copy13)) {
                        break;
                    }
                }
                if (permissionStatus2.isGranted()) {
                    watchesViewModel2.completeSetup();
                } else {
                    while (true) {
                        Object value14 = flowCollector314.getValue();
                        WatchesUiState copy14 = WatchesUiState.copy((WatchesUiState) value14, null, null, false, false, null, null, null, false, null, null, null, false, null, true, null, 23551);
                        if (flowCollector314.compareAndSet(value14, copy14)) {
                            break;
                        }
                    }
                }
                return Unit.INSTANCE;
            case 23:
                MutableStateFlow flowCollector316 = ((WatchesViewModel) this.receiver).stateFlow;
                while (true) {
                    Object value15 = flowCollector316.getValue();
                    // Returns from inside the loop once compareAndSet succeeds; a failed attempt
                    // rereads the state and copies again.
                    WatchesUiState copy15 = WatchesUiState.copy((WatchesUiState) value15, null, null, false, false, null, null, null, false, null, null, null, false, null, false, null, 32255);
                    if (flowCollector316.compareAndSet(value15, copy15)) {
                        return Unit.INSTANCE;
                    }
                }
            case 24:
                ((WatchesViewModel) this.receiver).completeSetup();
                return Unit.INSTANCE;
            case 25:
                MutableStateFlow flowCollector317 = ((WatchesViewModel) this.receiver).stateFlow;
                while (true) {
                    Object value16 = flowCollector317.getValue();
                    // Same retry pattern, with EmptyList.INSTANCE as the last copied field.
                    WatchesUiState copy16 = WatchesUiState.copy((WatchesUiState) value16, null, null, false, false, null, null, null, false, null, null, null, false, null, false, EmptyList.INSTANCE, 8191);
                    if (flowCollector317.compareAndSet(value16, copy16)) {
                        return Unit.INSTANCE;
                    }
                }
            case 26:
                PhoneActivityTracker userPresenceWatcher = (PhoneActivityTracker) this.receiver;
                // Registers the tracker's callback on its context for the
                // android.intent.action.USER_PRESENT broadcast only.
                userPresenceWatcher.context.registerReceiver(userPresenceWatcher.callback, new IntentFilter("android.intent.action.USER_PRESENT"));
                return Unit.INSTANCE;
            case 27:
            case 28:
            default:
                // Kinds 27, 28 and every unmatched value, negatives included, delegate to
                // WearOsScreenAction with the same kind.
                return new WearOsScreenAction(getArity(), this.receiver, RespiratoryViewModel.class, getName(), getSignature(), 0, b).invoke();
        }
    }
}
