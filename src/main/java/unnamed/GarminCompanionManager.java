/*
 * Manages the phone's link to a paired watch: it picks the first registered device that
 * Utils.isUnlimited accepts, asks the system to report that device's presence, and starts a
 * monitoring task when the app starts or the device comes into range. connect builds a
 * NotificationRelay wired with callbacks back into this manager and records it in session,
 * deviceId and isConnected; disconnect closes that relay and clears those three fields. Session
 * work goes through connectedSessionScope. Actions chosen on the watch for forwarded notifications
 * come back through performAction.
 */
package unnamed;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;

import kotlin.ResultKt;

import kotlin.coroutines.Continuation;
import kotlin.Unit;
import android.companion.CompanionDeviceManager;
import android.content.Context;
import android.os.Build;
import android.service.notification.StatusBarNotification;

import tech.obdelix.openwatch.devices.notifications.OpenWatchNotificationListenerService;

import java.util.Iterator;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class GarminCompanionManager implements DeviceObserver {
    /**
     * Live readings offered for this kind of device: heart rate and steps.
     */
    public static final Set SUPPORTED_METRICS =
            dl.v0(
                    new LiveFeature[] {LiveFeature.HEART_RATE,
                                       LiveFeature.STEPS});

    public final SettingsStore scope;

    public final Context context;

    public final BleDeviceRepository deviceRegistry;

    public final RingerController presenceObserver;

    public final WeatherCache settingsStore;

    public final SettingsProvider logger;

    public final CallbackHolder deviceStore;

    public final DeviceStateStore bluetoothListener;

    public final GarminSyncCoordinator notificationHandler;

    public final LastKnownLocationProvider settingsRepository;

    public final JsonCodec appLabelStore;

    public final SensorRegistry settingsFlow;

    public final GarminMusicService sessionFactory;

    public final GarminSdkHandle connectionLimiter;

    public final LazyHolder dispatcher;

    public final CoroutineScope connectedSessionScope;

    public final SessionInfo sessionState;

    public final ConcurrentHashMap.KeySetView observedDevices;

    /**
     * Current relay, or null; connect replaces it and disconnect clears it together with deviceId
     * and isConnected.
     */
    public NotificationRelay session;

    /**
     * Holds the endIndex flag of the connect call that built the session and is cleared by
     * disconnect; while true, every later connect for the same device reuses the session whatever
     * flag it passes.
     */
    public boolean isConnected;
    public String deviceId;

    public GarminCompanionManager(SettingsStore manager, Context cmdId, BleDeviceRepository bn, RingerController args,
            WeatherCache client, SettingsProvider onConnect, CallbackHolder contentResolver, DeviceStateStore accountDao,
            GarminSyncCoordinator track, LastKnownLocationProvider opHelper, JsonCodec faxManager,
            SensorRegistry libraryConfiguration, GarminMusicService callback, CoroutineScope scopeValue,
            GarminSdkHandle appCtx, LazyHolder dispatcher0, AppDispatchers logger) {

        // Each getClass call is a null check, so a null dependency throws NullPointerException
        // here instead of at first use; the context and the lazy dispatcher holder are not
        // checked.
        manager.getClass();
        bn.getClass();
        args.getClass();
        client.getClass();
        onConnect.getClass();
        contentResolver.getClass();
        accountDao.getClass();
        track.getClass();
        opHelper.getClass();
        faxManager.getClass();
        libraryConfiguration.getClass();
        callback.getClass();
        scopeValue.getClass();
        appCtx.getClass();
        logger.getClass();

        this.scope = manager;
        this.context = cmdId;
        this.deviceRegistry = bn;
        this.presenceObserver = args;
        this.settingsStore = client;
        this.logger = onConnect;
        this.deviceStore = contentResolver;
        this.bluetoothListener = accountDao;
        this.notificationHandler = track;
        this.settingsRepository = opHelper;
        this.appLabelStore = faxManager;
        this.settingsFlow = libraryConfiguration;
        this.sessionFactory = callback;
        this.connectionLimiter = appCtx;
        this.dispatcher = dispatcher0;

        // limitedParallelism(1) lets tasks launched on this scope run on at most one IO thread at
        // a time, so monitoring and relay work never execute in parallel.
        this.connectedSessionScope =
                CoroutineScopeKt.plus(scopeValue, AppDispatchers.IO.limitedParallelism(1, null));
        // The phone introduces itself to the watch by its model and maker.
        this.sessionState = new SessionInfo(Build.MODEL, Build.MANUFACTURER, Build.MODEL);

        ConcurrentHashMap.KeySetView value = ConcurrentHashMap.newKeySet();
        value.getClass();

        this.observedDevices = value;

        // Gives the music service a ManagerCallback bound to this manager so it can call back into
        // it.
        this.sessionFactory.g = new ManagerCallback(this, (byte) 0);
    }


    @Override
    public final void onDeviceAppeared(String str) {

        // Only a registered device that Utils.isUnlimited accepts starts monitoring; an unknown
        // address or any other device is ignored.
        AccountItem device = findDevice(str);

        if (device == null || !Utils.isUnlimited(device)) {
            return;
        }
        // Debug message; it is built but never printed.
        int logLevel = LogTag.a;
        new StringBuilder("[GARMIN-COMPANION] ").append(str).append(" is in range");
        int logLevelAfter = LogTag.a;
        startMonitoring();
    }

    /**
     * Carries out the action the watch chose on a forwarded notification: DISMISS cancels the
     * phone notification through the listener; any other offered action fires its intent, a
     * reply with the watch's text.
     */
    public final Object performAction(GarminNotificationActionRequest request, Continuation continuation) {
        // A notification the store no longer holds, or a request with no action id, is dropped
        // with no effect.
        StatusBarNotification sbn = NotificationStore.shared.get(request.notificationId);
        Integer actionId = request.actionId;
        if (sbn == null || actionId == null) {
            return Unit.INSTANCE;
        }
        if (actionId == ActionType.DISMISS.id) {
            // Cancelling needs the listener service instance; while that instance is null the
            // dismissal is skipped silently.
            OpenWatchNotificationListenerService listener = OpenWatchNotificationListenerService.instance;
            if (listener != null) {
                listener.cancelNotification(sbn.getKey());
            }
            return Unit.INSTANCE;
        }
        // Any other id is looked up among the notification's own actions; an id matching none of
        // them fires nothing.
        NotificationAction action = NotificationActions.resolve(
                OpenWatchNotificationListenerService.extractActions(sbn.getNotification()), actionId);
        if (action != null) {
            NotificationActions.fire(this.context, sbn.getNotification(), action.id, request.text);
        }
        return Unit.INSTANCE;
    }

    public final AccountItem findDevice(String str) {

        // Linear scan of the registry; returns the first device whose c value matches str under
        // NumberParser.k0 with its flag true, or null when none does.
        Iterator iterator = this.deviceRegistry.getDevices()
                                               .iterator();
        while (true) {
            if (iterator.hasNext()) {
                Object next = iterator.next();
                if (!NumberParser.k0(((AccountItem) next).c, str, true)) {
                    continue;
                }
                return (AccountItem) next;
            }
            return null;
        }
    }

    public final void disconnect() {

        // The relay is kept in a local so its SessionCloseTask can still be handed to
        // CardDefaults.t with the relay's own scope, even though session is cleared right after.
        NotificationRelay relay = this.session;
        if (relay != null) {
            CardDefaults.t(relay.scope, null, null, new SessionCloseTask(relay, null, (byte) 0), 3);
        }

        this.session = null;
        this.deviceId = null;
        this.isConnected = false;

        // Observers of realtimeState receive a fresh GarminRealtimeState built with a null first
        // argument in place of the old session's values.
        this.settingsFlow.realtimeState.setValue(new GarminRealtimeState(null, 1023));
    }

    /**
     * Start-up task "garmin notifications": when a Garmin watch is stored, asks the system to
     * report its presence (onDeviceAppeared) and starts holding the link at once.
     */
    public final void onAppStart() {
        // The stored device is the first one Utils.isUnlimited accepts; with none registered,
        // start-up does nothing.
        String address = getConnectedDeviceId();
        if (address == null) {
            return;
        }
        observePresence(address);
        startMonitoring();
    }

    public final void startMonitoring() {

        // Each call creates a new monitoring task instance; nothing here checks whether an earlier
        // one, from start-up or a previous onDeviceAppeared, is still running.
        GarminNotificationCoroutine monitorTask = new GarminNotificationCoroutine(this, null, (byte) 0);
        CardDefaults.t(this.connectedSessionScope, null, null, monitorTask, 3);
    }

    /**
     * Returns the relay for cmdId, building one only when needed; synchronized so two concurrent
     * callers cannot both build one. Example: after connect("A", false), isConnected is false, so
     * connect("A", false) returns the same relay while connect("A", true) closes it and builds a
     * new one with isConnected true; connect("B", either flag) always closes A and rebuilds.
     */
    public final synchronized NotificationRelay connect(String cmdId, boolean endIndex) {


        // A null id returns null and leaves any current session untouched.
        if (cmdId == null) {
            return null;
        }

        NotificationRelay current = this.session;

        if (current != null && Intrinsics.areEqual(this.deviceId, cmdId) && (this.isConnected || !endIndex)) {
            return current;
        }
        if (current != null) {
            disconnect();
        }

        SessionInfo info = this.sessionState;
        String uniqueId = info.a;
        String summary = info.b;
        String description = info.c;

        GarminSdkHandle sdkHolder = this.connectionLimiter;

        // Function-reference objects let the relay call performAction, arity 2 for the request
        // plus its continuation, and appLabel, arity 1.
        PerformActionReference functionReferenceImpl2 = new PerformActionReference(
                2,
                this,
                GarminCompanionManager.class,
                "performAction",
                "performAction(Ltech/example/openwatch/devices/garmin/GarminNotificationActionRequest;Lkotlin/coroutines"
                + "/Continuation;)Ljava/lang/Object;",
                0);


        AppLabelReference functionReferenceImpl = new AppLabelReference(
                1,
                this,
                GarminCompanionManager.class,
                "appLabel",
                "appLabel(Ljava/lang/String;)Ljava/lang/String;",
                0);

        Function0 deviceLookup = this.logger.g();

        AccountItem device = this.findDevice(cmdId);


        // With no registered device for cmdId no EventSender is built and the relay receives null
        // in its place.
        EventSender eventSender = (EventSender) null;
        if (device != null) {
            PendingSetupCheck icon = new PendingSetupCheck(this, cmdId, (byte) 1);
            GarminSyncCoordinator coordinator = this.notificationHandler;
            coordinator.getClass();

            eventSender = new EventSender(coordinator, device, icon);
        }


        // The extra ActionDispatcher is supplied only for a session built with endIndex false;
        // sessions built with true get null.
        ActionDispatcher optionalAction = endIndex
                                ? null
                                : new ActionDispatcher(this, (byte) 2);

        LinkOpenTask sessionTask = new LinkOpenTask(this);
        ManagerCallback algorithm = new ManagerCallback(this, (byte) 1);

        ActionDispatcher onStateAction = new ActionDispatcher(this, (byte) 3);

        ActionDispatcher onStatusAction = new ActionDispatcher(this, (byte) 4);

        BoundLambda distanceCallable = new BoundLambda(this, cmdId, (byte) 25);

        ActionDispatcher onStartAction = new ActionDispatcher(this, (byte) 0);

        ActionDispatcher onStopAction = new ActionDispatcher(this, (byte) 1);

        PendingSetupCheck setupCheck = new PendingSetupCheck(this, cmdId, (byte) 0);
        LiveReadingRecorder helper = new LiveReadingRecorder(this, cmdId);


        PendingSetupCheck followUpCheck = new PendingSetupCheck(this, cmdId, (byte) 2);


        PendingSetupCheck finalCheck = new PendingSetupCheck(this, cmdId, (byte) 3);


        CoroutineScope sessionScope = this.connectedSessionScope;
        GarminMusicService factory = this.sessionFactory;


        // Every callback holds this manager, and several also hold cmdId, so relay events always
        // act on this manager's current state.
        NotificationRelay relay =
                new NotificationRelay(sessionScope, cmdId, uniqueId, summary, description, sdkHolder, sessionTask, algorithm,
                                   onStateAction, onStatusAction, deviceLookup, distanceCallable, eventSender, onStartAction,
                                   onStopAction, setupCheck, helper, followUpCheck, finalCheck, factory, optionalAction,
                                   functionReferenceImpl2, functionReferenceImpl);

        // Fields are set only after the relay is built; reaching this point means session was
        // already null or cleared by disconnect, so an exception while building leaves session
        // null instead of pointing at a half-built relay.
        this.session = relay;

        this.isConnected = endIndex;

        this.deviceId = cmdId;

        return relay;
    }

    public final void observePresence(String str) {
        Object result;

        // startObservingDevicePresence(String) exists only from API 31, so older releases get no
        // presence callbacks; onAppStart still starts monitoring for them.
        if (Build.VERSION.SDK_INT < 31) {

            return;
        }
        // Any throwable from the service lookup or the call is captured as a failed Result instead
        // of propagating, so a refusal by the system cannot break start-up.
        try {

            CompanionDeviceManager companionManager =
                    this.context.getSystemService(CompanionDeviceManager.class);

            // A missing CompanionDeviceManager service ends quietly with nothing recorded.
            if (companionManager == null) {
                return;
            }

            companionManager.startObservingDevicePresence(str);

            int logLevel = LogTag.a;
            new StringBuilder("[GARMIN-COMPANION] observing presence of ").append(str);

            int logLevelAfter = LogTag.a;

            result = Unit.INSTANCE;
        } catch (Throwable th) {
            result = ResultKt.createFailure(th);
        }


        // ResultUtils.a yields the captured throwable, or null after success; only a failure
        // builds the refusal message.
        Throwable e = ResultUtils.a(result);
        if (e != null) {

            int logLevel = LogTag.a;
            new StringBuilder("[GARMIN-COMPANION] presence observation refused: ").append(e);

            int logLevelAfter = LogTag.a;
        }
    }

    public final String getConnectedDeviceId() {


        // Returns the c value of the first registered device that Utils.isUnlimited accepts, or
        // null; the scan stops at the first match, so registry order decides between several.
        Iterator iterator = this.deviceRegistry.getDevices()
                                              .iterator();
        Object next;
        while (true) {
            if (!iterator.hasNext()) {
                next = null;
                break;
            }
            next = iterator.next();
            if (Utils.isUnlimited((AccountItem) next)) {
                break;
            }
        }

        AccountItem device = (AccountItem) next;

        return device != null
                ? device.c
                : null;
    }
}
