/*
 * Packs many small one-argument closures into one class. The constructor stores two captured
 * values and a kind byte, and invoke casts the captures and its argument to the types that kind
 * expects. The cases cover emitting interactions, syncing accessibility flags on resume, drawing
 * overlays after content, DAO writes, updating gate state with compare-and-set, launching
 * coroutines and registering observers. None of the casts are checked, so a kind paired with the
 * wrong captures fails with ClassCastException. Many cases return Unit, while others return a new
 * object built from the captures or the result of a delegated call.
 */
package unnamed;

import kotlinx.coroutines.Job;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import android.content.res.Resources;
import android.os.Build;
import android.view.View;
import android.view.accessibility.AccessibilityManager;
import androidx.compose.foundation.interaction.Interaction;
import androidx.compose.foundation.interaction.PressInteraction;
import androidx.compose.runtime.State;
import androidx.compose.ui.graphics.Brush;
import androidx.compose.ui.layout.Placeable;
import androidx.compose.ui.graphics.Path;
import androidx.compose.ui.graphics.drawscope.ContentDrawScope;
import androidx.compose.ui.window.PopupLayout;
import androidx.compose.ui.window.PopupPositionProvider;
import androidx.lifecycle.Lifecycle;
import kotlinx.coroutines.flow.MutableStateFlow;

import java.time.Instant;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import kotlin.jvm.functions.Function0;

// One-argument callback whose behaviour is selected by kind.
public final class TaggedFunction implements ValueCallback {
    /**
     * Picks the case in invoke. Values 0 to 28 have their own branch, and any other value takes
     * the default branch, which builds a StateHolder.
     */
    public final byte kind;
    public final Object first;
    public final Object second;

    public TaggedFunction(Object first, Object second, byte kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        Object second = this.second;
        Object first = this.first;
        switch (this.kind) {
            case 0:
                // Kind 0 ignores the argument and emits the captured cancel interaction,
                // discarding tryEmit's result.
                EventChannelHolder eventChannelHolder = (EventChannelHolder) first;
                PressInteraction.Cancel activityDestroyed = (PressInteraction.Cancel) second;
                eventChannelHolder.tryEmit(activityDestroyed);
                return unit;
            case 1:
                AccessibilityState accessibilityState = (AccessibilityState) first;
                AccessibilityManager accessibilityManager = (AccessibilityManager) second;
                // Only ON_RESUME acts, and any other lifecycle event returns Unit with nothing
                // changed. Each flag's current value is copied into state before its listener is
                // added, so the state is correct even before the first callback.
                if (((Lifecycle.Event) obj) == Lifecycle.Event.ON_RESUME) {
                    // getClass() throws NullPointerException if accessibilityState is null, before
                    // any state is touched.
                    accessibilityState.getClass();
                    boolean isEnabled = accessibilityManager.isEnabled();
                    accessibilityState.enabledState.setValue(Boolean.valueOf(isEnabled));
                    accessibilityManager.addAccessibilityStateChangeListener(accessibilityState);
                    TouchExplorationState touchExplorationState = accessibilityState.touchState;
                    // The touch-exploration flag and listener are handled only when a touchState
                    // holder exists.
                    if (touchExplorationState != null) {
                        boolean isTouchExplorationEnabled = accessibilityManager.isTouchExplorationEnabled();
                        touchExplorationState.value.setValue(Boolean.valueOf(isTouchExplorationEnabled));
                        accessibilityManager.addTouchExplorationStateChangeListener(touchExplorationState);
                    }
                    // The speaking and braille queries and their listener need API 33 or newer and
                    // an api33 state holder; otherwise they are skipped.
                    if (Build.VERSION.SDK_INT >= 33) {
                        AccessibilityNodeState accessibilityNodeState = accessibilityState.api33;
                        if (accessibilityNodeState != null) {
                            boolean isSpeakingEnabled = AccessibilityState.isSpeakingEnabled(accessibilityManager);
                            accessibilityNodeState.speaking.setValue(Boolean.valueOf(isSpeakingEnabled));
                            boolean isBrailleEnabled = AccessibilityState.isBrailleEnabled(accessibilityManager);
                            accessibilityNodeState.braille.setValue(Boolean.valueOf(isBrailleEnabled));
                            AccessibilityCompat.addListener(accessibilityManager, AccessibilityListenerFactory.create(accessibilityNodeState));
                        }
                    }
                }
                return unit;
            case 2:
                Resources resources = (Resources) first;
                FeatureMap featureMap = (FeatureMap) second;
                MeasureRequest measureRequest = (MeasureRequest) obj;
                // The enabled flag passed on is true only when a feature is found for the
                // request's key and that feature is enabled. A missing key gives false.
                FontFeature fontFeature = (FontFeature) featureMap.get(measureRequest.key);
                return FlowUtils.resolve(measureRequest, resources, fontFeature != null && fontFeature.enabled);
            case 3:
                LayoutSource layoutSource = (LayoutSource) first;
                // Kind 3 ignores the argument and wraps the source with an Adapter (kind 1) around
                // the captured Mapper.
                return new Wrapper(layoutSource, new Adapter((Mapper) second, (byte) 1));
            case 4:
                PopupLayout popupHost = (PopupLayout) first;
                // The provider is set before updatePosition, so that recomputation uses the new
                // provider.
                popupHost.setPositionProvider((PopupPositionProvider) second);
                popupHost.updatePosition();
                return new NoOpResult((byte) 0);
            case 5:
                // Kind 5 delegates to a fresh JobObserverRelease built from both captures and
                // returns its result.
                return new JobObserverRelease((JobObserver) first, (JobHolder) second).invoke(obj);
            case 6:
                ResourceHolder resourceHolder = (ResourceHolder) first;
                ActionPair actionPair = (ActionPair) second;
                WearDataHolder wearDataHolder = resourceHolder.dataHolder;
                // With a data holder, the callback is registered directly. Otherwise it goes
                // through the back invoker's owner's data holder, wrapped in a Cancellable.
                if (wearDataHolder != null) {
                    WearDataHolder.addCallback(wearDataHolder, actionPair.callback);
                } else {
                    BackInvoker backInvoker = resourceHolder.backInvoker;
                    if (backInvoker == null) {
                        // Reached only when neither a data holder nor a back invoker is present.
                        // invoke then returns null instead of a Lambda.
                        ErrorAction.fail("Unreachable");
                        return null;
                    }
                    BackCallback backCallback = actionPair.backCallback;
                    backCallback.getClass();
                    // The Cancellable is added to the callback's cancellables list before it is
                    // registered.
                    Cancellable cancellable = new Cancellable(backCallback, new CancelAction(backCallback, null));
                    backCallback.cancellables.add(cancellable);
                    WearDataHolder.addCallback(backInvoker.owner().dataHolder, cancellable);
                }
                // Both paths return a Lambda (kind 0) over the resource holder and the action
                // pair.
                return new Lambda(resourceHolder, actionPair, (byte) 0);
            case 7:
                Placeable placeable = (Placeable) first;
                // A placement block: the placeable goes at the offset the state holds now.
                State changeWriter = (State) second;
                DrawUtils.placeAt((Placeable.PlacementScope) obj, placeable, changeWriter.getValue());
                return unit;
            case 8:
                WearDataHolder wearDataHolder2 = (WearDataHolder) first;
                String text = (String) second;
                WatchCommandSession watchCommandSession = (WatchCommandSession) obj;
                // The peer id is read from the holder's second field, which must be a String. The
                // command text is sent to it with a reply handler that starts from an empty list,
                // and sendCommand's result is returned.
                String peer = (String) wearDataHolder2.second;
                return watchCommandSession.sendCommand(new LineCommand(peer, text), new LineReplyHandler(new ArrayList(), (byte) 5));
            case 9:
                ContentDrawScope scope = (ContentDrawScope) obj;
                // Content is drawn first so the path is painted over it.
                scope.drawContent();
                DrawUtils.drawPath(scope, (Path) first, (Brush) second, 0.0f, null, 60);
                return unit;
            case 10:
                ContentDrawScope scope2 = (ContentDrawScope) obj;
                scope2.drawContent();
                // Same as kind 9, except the path comes from the captured DispatchLambda.
                DrawUtils.drawPath(scope2, ((DispatchLambda) first).path, (Brush) second, 0.0f, null, 60);
                return unit;
            case 11:
                ((ThrowHelpers) first).waiters.remove((ServiceUuids) second);
                return unit;
            case 12:
                Boolean bool = (Boolean) obj;
                Function2 suspendFunction2 = (Function2) first;
                String name = (String) second;
                // Throws NullPointerException on a null argument before the function runs. The
                // function is called with the captured name and the flag.
                bool.getClass();
                suspendFunction2.invoke(name, bool);
                return unit;
            case 13:
                TextState textState = (TextState) first;
                Brush threshold = (Brush) second;
                ContentDrawScope scope3 = (ContentDrawScope) obj;
                scope3.drawContent();
                // Content is always drawn, but the brush overlay is drawn only while focused or
                // pressed. Both states must hold non-null Booleans, or unboxing throws.
                if (((Boolean) textState.focusedState.getValue()) || ((Boolean) textState.pressedState.getValue())) {
                    DrawUtils.drawRect(scope3, threshold, 0L, 0L, 0.0f, null, 126);
                }
                return unit;
            // Kinds 14-17, 24 and 25 are DAO write blocks (obj is the connection Room hands the
            // block): the device_state, devices, garmin_wellness_samples and garmin_sleep_minutes
            // tables' insert and update adapters.
            case 14:
                SqlDatabase sqlDatabase = (SqlDatabase) obj;
                DeviceStateDao_Impl connectionHolder = (DeviceStateDao_Impl) first;
                DeviceStateEntity connectionState = (DeviceStateEntity) second;
                connectionHolder.insertAdapter.insert(sqlDatabase, connectionState);
                return unit;
            case 15:
                SqlDatabase sqlDatabase2 = (SqlDatabase) obj;
                DeviceDao_Impl listenerHolder = (DeviceDao_Impl) first;
                ArrayList arrayList = (ArrayList) second;
                listenerHolder.insertAdapter.insert(sqlDatabase2, arrayList);
                return unit;
            case 16:
                SqlDatabase sqlDatabase3 = (SqlDatabase) obj;
                DeviceDao_Impl listenerHolder2 = (DeviceDao_Impl) first;
                DeviceEntity listenerState = (DeviceEntity) second;
                listenerHolder2.updateAdapter.handle(sqlDatabase3, listenerState);
                return unit;
            case 17:
                SqlDatabase sqlDatabase4 = (SqlDatabase) obj;
                DeviceDao_Impl readerHolder = (DeviceDao_Impl) first;
                DeviceEntity readerState = (DeviceEntity) second;
                readerHolder.updateAdapter.handle(sqlDatabase4, readerState);
                return unit;
            case 18:
                Status status = (Status) obj;
                RequestGate requestGate = (RequestGate) first;
                String key = (String) second;
                MutableStateFlow flowSourceState = requestGate.state;
                // Compare-and-set loop on the gate's state flow. It builds a new GateState with
                // key mapped to status only if key is running, and otherwise writes back the same
                // value. If another writer changed the state in between, the CAS fails and the
                // loop starts over from the fresh value.
                while (true) {
                    Object value = flowSourceState.getValue();
                    GateState storeState = (GateState) value;
                    if (storeState.isRunning(key)) {
                        Map entries = storeState.running;
                        Map map;
                        // The current map is never mutated. An empty map becomes an immutable
                        // one-entry map; otherwise a copy gets the entry, and put replaces any
                        // earlier status for key.
                        if (entries.isEmpty()) {
                            map = Collections.singletonMap(key, status);
                        } else {
                            LinkedHashMap copy = new LinkedHashMap(entries);
                            copy.put(key, status);
                            map = copy;
                        }
                        storeState = new GateState(map, storeState.results, storeState.errors);
                    }
                    if (flowSourceState.compareAndSet(value, storeState)) {
                        return unit;
                    }
                }
            case 19:
                // Kind 19 ignores the argument and returns a Mapped (kind 7) around a listener for
                // the captured view and function.
                return new Mapped(new ViewListener((View) first, (Function0) second), (byte) 7);
            case 20:
                ((EventChannelHolder) first).tryEmit((Interaction) second);
                return unit;
            case 21:
                CoroutineScope coroutineScope = (CoroutineScope) first;
                Session session = (Session) second;
                ErrorHolder errorHolder = (ErrorHolder) obj;
                // Launches a CoroutineTask (kind 18) over the session and the incoming error
                // holder in the captured scope. It returns Unit at once, without waiting for the
                // task.
                Coroutines.launch(coroutineScope, null, null, new CoroutineTask(session, errorHolder, null, (byte) 18), 3);
                return unit;
            case 22:
                // The progress forward lives in SyncProgress (the sync session uses it too).
                SyncProgress.forward((StatusUpdate) obj, (ValueCallback) second);
                return unit;
            case 23:
                // Kind 23 delegates to a fresh LiveReadingRecorder for the manager and id, and
                // returns its result.
                return new LiveReadingRecorder((GarminCompanionManager) first, (String) second).invoke(obj);
            case 24:
                SqlDatabase sqlDatabase5 = (SqlDatabase) obj;
                WellnessDao_Impl extrasHolder = (WellnessDao_Impl) first;
                ArrayList arrayList2 = (ArrayList) second;
                extrasHolder.insertAdapter.insert(sqlDatabase5, arrayList2);
                return unit;
            case 25:
                SqlDatabase sqlDatabase6 = (SqlDatabase) obj;
                SleepDao_Impl writeRequest = (SleepDao_Impl) first;
                ArrayList arrayList3 = (ArrayList) second;
                writeRequest.insertAdapter.insert(sqlDatabase6, arrayList3);
                return unit;
            case 26:
                ((View) first).getHandler().removeCallbacks((Runnable) second);
                return unit;
            case 27:
                ObserverHolder observerHolder = (ObserverHolder) first;
                ObserverTarget observerTarget = (ObserverTarget) second;
                // Registers the target and sets active to true, then returns a Lambda (kind 3)
                // over the holder and the target.
                observerHolder.registry.register(observerTarget);
                observerHolder.active.setValue(Boolean.TRUE);
                return new Lambda(observerHolder, observerTarget, (byte) 3);
            case 28:
                StateHolder stateHolder = (StateHolder) first;
                Object target = second;
                // Adds the target to the holder's list and returns a Lambda (kind 4) over both.
                stateHolder.targets.add(target);
                return new Lambda(stateHolder, target, (byte) 4);
            default:
                // Every kind not listed above, for example 29, builds a StateHolder from the
                // registry, the attribute map argument and the captured function.
                Function2 function2 = (Function2) second;
                Map attributes = (Map) obj;
                return new StateHolder((StateRegistry) first, attributes, function2);
        }
    }
}
