/*
 * Screen state for granting one package's permissions, keyed by the package name read from
 * navigation arguments. The constructor reads three flags: whether ci2.a's set for the app context
 * holds the app's own package, whether READ_CALENDAR is granted, and whether the navigation
 * source's READ_NAVIGATION_DATA permission is granted. It seeds stateFlow with them, then combines
 * device, realtime, navigation and settings flows with stateFlow into resultFlow.
 * refreshPermissions re-reads the flags and setPendingPermission records a request; both write
 * stateFlow, which then feeds resultFlow.
 */
package unnamed;

import kotlin.jvm.JvmClassMappingKt;
import androidx.lifecycle.ViewModelKt;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.SavedStateHandle;

import kotlin.collections.EmptySet;

import kotlinx.coroutines.CoroutineScope;

import kotlinx.coroutines.flow.Flow;

import kotlin.Pair;

import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.SharingStarted;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;
import kotlinx.coroutines.flow.FlowKt;

import kotlin.collections.EmptyList;
import android.content.Context;

import java.util.HashSet;
import java.util.Set;
import androidx.core.content.ContextCompat;
import kotlinx.coroutines.flow.FlowKt;

public final class PermissionViewModel extends ViewModel {
    public final SavedStateHandle context;
    public final SourceAggregator permissionsState;
    public final SettingsProvider calendarState;
    public final LocalDataExporter navigationState;
    public final ServiceController rdAccess;
    public final AppDispatchers appInfo;
    public final String packageNameValue;
    public final MutableStateFlow stateFlow;
    public final StateFlow resultFlow;
    // The names the panel's switches read (PanelToggleAction): the settings writes, the watch's
    // address (the route's key) and the context holder of the notification-access check.
    public final GarminSettingsRepository repository;
    public final String deviceId;
    public final ServiceController contextProvider;

    public PermissionViewModel(SavedStateHandle savedStateHandle,
                               SourceAggregator permissionsState,
                               SettingsProvider calendarState,
                               LocalDataExporter navigationState,
                               ServiceController rdAccess,
                               AppDispatchers appInfo) {
        super();
        // Each getClass is a null check: a null argument throws NullPointerException before any
        // field is set.
        savedStateHandle.getClass();
        permissionsState.getClass();
        calendarState.getClass();
        navigationState.getClass();
        rdAccess.getClass();
        appInfo.getClass();
        context = savedStateHandle;
        this.permissionsState = permissionsState;
        this.calendarState = calendarState;
        this.navigationState = navigationState;
        this.rdAccess = rdAccess;
        this.appInfo = appInfo;
        // The cast requires the saved navigation arguments to map to a PermissionArgs.
        packageNameValue = ((PermissionArgs) AppHelpers.toNavArgsMap(savedStateHandle, JvmClassMappingKt.getKotlinClass(PermissionArgs.class))).packageName;
        Context packageName = rdAccess.context;
        Set hasCurrentNotificationPermission = ci2.a(packageName);
        String hasNotificationAccess = packageName.getPackageName();
        // ci2.a must return a HashSet here, or the cast throws.
        boolean localContext = ((HashSet) hasCurrentNotificationPermission).contains(hasNotificationAccess);
        // checkSelfPermission gives 0 (PERMISSION_GRANTED) when the permission is granted, so any
        // other result reads as false.
        boolean hasPermissionContext = permissionsState.calendar.context.checkSelfPermission("android.permission.READ_CALENDAR") == 0;
        NavigationSource list = permissionsState.navigation.source;
        String navigationAppInfo = list.packageName();
        String hasPermissionStringId;
        // With no navigation package, the permission name stays null and the third flag is false.
        // A package p gives the name p.permission.READ_NAVIGATION_DATA.
        if (navigationAppInfo != null) {
            hasPermissionStringId = navigationAppInfo + ".permission.READ_NAVIGATION_DATA";
        } else {
            hasPermissionStringId = null;
        }

        boolean hasPermissionContext2 = hasPermissionStringId != null && ContextCompat.checkSelfPermission(list.context, hasPermissionStringId) == 0;
        PermissionFlags str = new PermissionFlags(localContext, hasPermissionContext, hasPermissionContext2);
        // The initial state carries the flags, with false and null for the other three values.
        stateFlow = StateFlowKt.MutableStateFlow(new PermissionScreenState(str, false, null, null));
        packageNameValue.getClass();
        repository = new GarminSettingsRepository(permissionsState);
        // deviceId holds the same string as packageNameValue, and contextProvider holds the same
        // ServiceController as rdAccess.
        deviceId = packageNameValue;
        contextProvider = rdAccess;

        Flow h = permissionsState.repository.devicesFlow;
        StateFlow listResult = permissionsState.store.revision;

        byte deserializer = (byte) 0;
        // Pairs devicesFlow with store.revision and maps the pair through a PanelSettingsReader
        // bound to this package. distinctUntilChanged then drops any value equal to the one before
        // it.
        CombinedPairFlow t = new CombinedPairFlow(h,
                listResult,
                new PanelSettingsReader(permissionsState, packageNameValue, null));

        Flow flow1 = FlowKt.distinctUntilChanged(t);

        MutableStateFlow listResult2 = permissionsState.overrides.realtimeState;
        // FlowBuilder mode 9 derives a flow from realtimeState for this package, again with
        // repeats dropped.
        FlowBuilder d = new FlowBuilder(listResult2, packageNameValue, (byte) 9);

        Flow flow2 = FlowKt.distinctUntilChanged(d);

        StateFlow flow4 = navigationState.state;

        MutableStateFlow mappedMusic = calendarState.settings;
        // Mode 7 combines five flows through CombineTransform. stateFlow is one of them, so
        // permission refreshes and pending requests also reach resultFlow.
        FlowBuilder result3 = new FlowBuilder(
                new Flow[]{flow1, flow2, flow4, mappedMusic, stateFlow},
                new CombineTransform(null),
                (byte) 7);

        CoroutineScope defaultIntentConfiguration = ViewModelKt.getViewModelScope(this);
        WatchFindUiState defaultNotificationConfiguration = new WatchFindUiState(3, null, false);

        EmptyList emptyList = EmptyList.INSTANCE;
        Pair result2 = new Pair(emptyList, emptyList);
        EmptySet savedAppSettings = EmptySet.INSTANCE;

        // resultFlow reports this default until the combined flow first emits.
        GarminWatchPanelUiState defaultAppSettings = new GarminWatchPanelUiState(
                savedAppSettings,
                defaultNotificationConfiguration,
                false,
                true,
                false,
                null,
                false,
                false,
                false,
                false,
                false,
                false,
                false,
                result2,
                null,
                null);
        // Lazily starts collecting at the first subscriber and keeps collecting for the life of
        // the ViewModel's scope.
        resultFlow = FlowKt.stateIn(result3, defaultIntentConfiguration, SharingStarted.Companion.getLazily(), defaultAppSettings);
    }

    public final void refreshPermissions() {
        MutableStateFlow value2;
        Object value;
        PermissionScreenState t;
        PermissionScreenState companion2;
        // The flags are re-read on every attempt, and the copy is retried until compareAndSet
        // wins. A concurrent write to stateFlow is therefore not overwritten with a state built
        // from stale data.
        do {
            value2 = stateFlow;
            value = value2.getValue();
            t = (PermissionScreenState) value;

            Context packageName2 = rdAccess.context;
            // These are the same three checks as in the constructor, so a change to one must be
            // made in both places.
            Set hasCurrentNotificationPermission2 = ci2.a(packageName2);
            String hasNotificationAccess2 = packageName2.getPackageName();
            boolean localContext2 = ((HashSet) hasCurrentNotificationPermission2).contains(hasNotificationAccess2);
            boolean hasPermissionContext3 = permissionsState.calendar.context.checkSelfPermission("android.permission.READ_CALENDAR") == 0;
            boolean hasPermissionContext4 = false;

            NavigationSource list2 = permissionsState.navigation.source;

            String calendarSource2 = null;
            String limit2 = list2.packageName();
            if (limit2 != null) {
                calendarSource2 = limit2 + ".permission.READ_NAVIGATION_DATA";
            }

            if (calendarSource2 != null) {
                Context context3 = list2.context;
                int destAppName = ContextCompat.checkSelfPermission(context3, calendarSource2);
                if (destAppName == 0) {
                    hasPermissionContext4 = true;
                }
            }
            PermissionFlags str2 = new PermissionFlags(localContext2, hasPermissionContext3, hasPermissionContext4);

            int result2 = 14;
            companion2 = PermissionScreenState.copy(t, str2, false, null, null, result2);
        } while (!value2.compareAndSet(value, companion2));
    }

    public final void setPendingPermission(String purpose, PermissionPurpose permissionPurpose) {
        String name2 = permissionPurpose.name();
        // The purpose name goes into SavedStateHandle before the state update, so it survives
        // process recreation. The request itself lives only in stateFlow.
        context.set("pendingPermissionPurpose", name2);
        MutableStateFlow value2;
        Object value;
        PermissionScreenState t2;
        PermissionScreenState companion2;
        do {
            value2 = stateFlow;
            value = value2.getValue();
            t2 = (PermissionScreenState) value;

            int result2 = 7;

            // The request wraps only the purpose string; the enum goes only to saved state.
            RuntimePermissionRequest request = new RuntimePermissionRequest(purpose);
            companion2 = PermissionScreenState.copy(t2, null, false, null, request, result2);
        } while (!value2.compareAndSet(value, companion2));
    }
}
