/*
 * Bound, zero-argument function reference whose invoke runs one of many actions on receiver,
 * picked by kind. The actions include enabling content capture for a View, running a Runnable,
 * reading values, and rescheduling auto-sync work per device. Others update device-list,
 * watch-details and pairing view-model state, dispatch pending focus events, start monitors or
 * coroutines, and close a database host. State changes use compareAndSet loops that retry with a
 * copy built from the latest value. Any Throwable, checked or not, is rethrown unchanged through
 * sneakyThrow.
 */
package unnamed;

import kotlinx.coroutines.CoroutineScope;

import kotlin.Unit;
import android.os.Build;
import android.view.View;
import android.view.contentcapture.ContentCaptureSession;

import java.io.Closeable;
import java.util.Iterator;
import java.util.List;

import tech.obdelix.openwatch.PermissionsRationaleActivity;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class WorkerTask extends FunctionReference implements Function0 {

    public final byte kind; // switch discriminator

    /**
     * The first six arguments go to FunctionReference, which keeps receiver; kind alone picks the
     * branch in invoke.
     */
    public WorkerTask(int arity, Object receiver, Class owner, String name, String signature, int flags, byte kind) {
        super(arity, receiver, owner, name, signature, flags);
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        try {
            switch (kind) {
                // Content capture for a View. It returns a CompatHolder wrapping the view's
                // session, or null below API 29 or when the view has no session.
                case 0:
                    {
                        View view = (View) receiver;
                        CompatHolder holder = null;
                        int sdk = Build.VERSION.SDK_INT;
                        // Enabling needs API 30, while reading the session needs only 29, so on
                        // API 29 the session is read without the enable step.
                        if (sdk >= 30) {
                            ContentCaptureApi30.enableContentCapture(view);
                        }
                        if (sdk >= 29) {
                            ContentCaptureSession session = ContentCaptureApi29.getSession(view);
                            if (session != null) {
                                holder = new CompatHolder(session, view, (byte) 13);
                            }
                        }
                        return holder;
                    }
                case 1:
                    ((Runnable) receiver).run();
                    return Unit.INSTANCE;
                // Returns the source's current value as is, which may be of any type.
                case 2:
                    return ((ValueSource) receiver).currentValue();
                case 3:
                    {
                        Unit unit = Unit.INSTANCE;
                        // Brings each device's auto-sync schedule into line with its settings.
                        // Every device from the source is visited once per call.
                        AutoSyncScheduler scheduler = (AutoSyncScheduler) receiver;
                        scheduler.getClass();
                        Object result;
                        // A single try wraps the whole loop, so an exception on one device stops
                        // the walk for the devices after it.
                        try {
                            for (WatchDevice device : (List<WatchDevice>) scheduler.deviceSource.devices()) {
                                AutoSyncSettings settings = scheduler.syncSettings;
                                String id = device.id;
                                SyncInterval mode = settings.modeFor(id);
                                // A device set to OFF or no longer eligible ends with no pending
                                // work. Eligible devices are scheduled with KEEP, so work already
                                // queued keeps its timer.
                                if (mode != SyncInterval.OFF && scheduler.syncPolicy.isEligible(device)) {
                                    scheduler.schedule(id, mode, WorkPolicy.KEEP);
                                    continue;
                                }
                                scheduler.cancel(id);
                            }
                            result = unit;
                        } catch (Throwable e) {
                            result = new ResultFailure(e);
                        }
                        // The failure is only inspected here; it never propagates, and the method
                        // returns Unit whether or not the loop failed.
                        Throwable failure = ResultUtils.exceptionOrNull(result);
                        if (failure != null) {
                            SyncLogger logger = AutoSyncScheduler.LOGGER;
                            KClassFactory.forClass(failure.getClass()).getSimpleName();
                            logger.getClass();
                        }
                        return unit;
                    }
                case 4:
                    {
                        DeviceListViewModel viewModel = (DeviceListViewModel) receiver;
                        StateHolder state = viewModel.state;
                        DeviceListState current = (DeviceListState) state.getValue();
                        DeviceEntry selected = current.selected;
                        // Acts only with a selected device and while the list is not busy;
                        // otherwise the call does nothing.
                        if (selected != null && !current.busy) {
                            // The handler is looked up by the selection's key, and a missing
                            // handler ends the call with no state change.
                            DeviceHandler handler = (DeviceHandler) viewModel.registry.handlers.get(selected.key);
                            if (handler != null) {
                                // The trimmed input is used as the name. If it is blank, the
                                // device's name is used, then its default name. For example, input
                                // "  " with a null name falls back to defaultName.
                                String name = TextHelpers.trim(current.nameInput).toString();
                                if (TextHelpers.isBlank(name)) {
                                    DeviceInfo info = selected.info;
                                    name = info.name;
                                    if (name == null) {
                                        name = info.defaultName;
                                    }
                                }
                                Object value;
                                // retry until the state update wins
                                while (!state.compareAndSet(value = state.getValue(),
                                        DeviceListState.copy((DeviceListState) value, false, false, null, null, true, null, null, false, 207))) {}
                                // The task is launched only after the state update has won, so the
                                // new state is in place before the device action starts.
                                Coroutines.launch(ViewModels.scopeOf(viewModel), null, null,
                                        new DeviceActionTask(handler, selected, name, viewModel, null, (byte) 3), 3);
                            }
                        }
                        return Unit.INSTANCE;
                    }
                case 5:
                    ((DeviceListViewModel) receiver).stopScan();
                    return Unit.INSTANCE;
                case 6:
                    ((DeviceListViewModel) receiver).refresh();
                    return Unit.INSTANCE;
                case 7:
                    {
                        DeviceListViewModel viewModel = (DeviceListViewModel) receiver;
                        // The permission status is checked and stored first. If it is granted,
                        // scanning starts; otherwise a second update changes the state again.
                        PermissionStatus status = viewModel.permissions.check();
                        StateHolder state = viewModel.state;
                        Object value;
                        while (!state.compareAndSet(value = state.getValue(),
                                DeviceListState.copy((DeviceListState) value, false, false, null, null, false, null, status, false, 159))) {}
                        if (status.isGranted()) {
                            viewModel.startScan();
                        } else {
                            Object value1;
                            // This is a separate compare-and-set loop from the first one, so
                            // another writer can change state between the two updates.
                            while (!state.compareAndSet(value1 = state.getValue(),
                                    DeviceListState.copy((DeviceListState) value1, false, false, null, null, false, null, null, true, 127))) {}
                        }
                        return Unit.INSTANCE;
                    }
                case 8:
                    ((DeviceListViewModel) receiver).startScan();
                    return Unit.INSTANCE;
                case 9:
                    {
                        // Applies a single copy to the list state through the same retry loop.
                        StateHolder state = ((DeviceListViewModel) receiver).state;
                        Object value;
                        while (!state.compareAndSet(value = state.getValue(),
                                DeviceListState.copy((DeviceListState) value, false, false, null, null, false, null, null, false, 127))) {}
                        return Unit.INSTANCE;
                    }
                case 10:
                    {
                        // Processes the pending focus invalidations collected in the two node
                        // sets, then empties them.
                        FocusStateKind inactive = FocusStateKind.Inactive;
                        FocusInvalidator invalidator = (FocusInvalidator) receiver;
                        NodeSet targetNodes = invalidator.targetNodes;
                        NodeSet eventNodes = invalidator.eventNodes;
                        FocusController owner = invalidator.owner;
                        // With no active target, every pending event node is told it is Inactive.
                        FocusTarget active = owner.activeTarget();
                        if (active == null) {
                            Object[] elements = eventNodes.elements;
                            long[] metadata = eventNodes.metadata;
                            // Each metadata long holds eight one-byte slot tags, and the last word
                            // is not a group. last is therefore the index of the final group, and
                            // an empty array gives -1, which skips the loop.
                            int last = metadata.length - 2;
                            if (last >= 0) {
                                int group = 0;
                                while (true) {
                                    long word = metadata[group];
                                    // skip groups without any occupied slot
                                    if ((~word << 7 & word & 0x8080808080808080L) != -9187201950435737472L) {
                                        // Gives 8 slots for every group before last and 7 for the
                                        // last one. For example, with last 3, groups 0 to 2 scan 8
                                        // slots and group 3 scans 7; that short count then ends
                                        // the walk.
                                        int slots = 8 - (~(group - last) >>> 31);
                                        for (int slot = 0; slot < slots; slot++) {
                                            // A tag byte below 128 has its high bit clear, which
                                            // marks an occupied slot. The element index is group
                                            // times 8 plus slot; for example, group 2 slot 5 reads
                                            // elements[21].
                                            if ((word & 0xffL) < 128L) {
                                                ((FocusEventListener) elements[(group << 3) + slot]).onFocusEvent(inactive);
                                            }
                                            // Shifts the next slot's tag into the low byte.
                                            word >>= 8;
                                        }
                                        if (slots != 8) {
                                            break;
                                        }
                                    }
                                    if (group == last) {
                                        break;
                                    }
                                    group++;
                                }
                            }
                        } else if (active.attached) {
                            // A pending target invalidation on the active node is applied first,
                            // so the state read next reflects it.
                            if (targetNodes.contains(active)) {
                                active.invalidateFocus();
                            }
                            FocusStateKind activeState = active.focusState();
                            // Reports a failure when the active node is detached, before the
                            // ancestor walk starts.
                            if (!active.node.attached) {
                                CoroutineLog.fail("visitAncestors called on an unattached node");
                            }
                            UiNode node = active.node;
                            UiLayoutNode layoutNode = NodeLookup.requireLayoutNode(active);
                            // Counts focus-target nodes passed so far, starting at the active
                            // node's own node.
                            int targetCount = 0;
                            while (layoutNode != null) {
                                // focus target or focus event kinds
                                if ((((UiNode) layoutNode.chain.head).aggregateKinds & 0x1400) != 0) {
                                    for (; node != null; node = node.parent) {
                                        int kinds = node.kinds;
                                        if ((kinds & 0x1400) != 0) {
                                            // 0x400 marks a focus target; each one met raises the
                                            // count.
                                            if ((kinds & 0x400) != 0) {
                                                targetCount++;
                                            }
                                            if (node instanceof FocusEventListener && eventNodes.contains(node)) {
                                                // While at most one target has been passed, an event
                                                // node gets the active node's own state. Above a
                                                // second target, it gets ActiveParent instead.
                                                if (targetCount <= 1) {
                                                    ((FocusEventListener) node).onFocusEvent(activeState);
                                                } else {
                                                    ((FocusEventListener) node).onFocusEvent(FocusStateKind.ActiveParent);
                                                }
                                                // Removing the node here keeps the sweep below from
                                                // also sending it Inactive.
                                                eventNodes.remove(node);
                                            }
                                        }
                                    }
                                }
                                // Moves up to the parent layout node and restarts at the tail of
                                // its chain. A missing parent or chain sets node to null and ends
                                // the walk.
                                layoutNode = layoutNode.parentNode();
                                if (layoutNode != null) {
                                    NodeChainList chain = layoutNode.chain;
                                    if (chain != null) {
                                        node = (TailNode) chain.tail;
                                        continue;
                                    }
                                }
                                node = null;
                            }
                            // Every event node not reached on the ancestor path is now told it is
                            // Inactive, using the same slot scan as above.
                            Object[] elements = eventNodes.elements;
                            long[] metadata = eventNodes.metadata;
                            int last = metadata.length - 2;
                            if (last >= 0) {
                                int group = 0;
                                while (true) {
                                    long word = metadata[group];
                                    if ((~word << 7 & word & 0x8080808080808080L) != -9187201950435737472L) {
                                        int slots = 8 - (~(group - last) >>> 31);
                                        for (int slot = 0; slot < slots; slot++) {
                                            if ((word & 0xffL) < 128L) {
                                                ((FocusEventListener) elements[(group << 3) + slot]).onFocusEvent(inactive);
                                            }
                                            word >>= 8;
                                        }
                                        if (slots != 8) {
                                            break;
                                        }
                                    }
                                    if (group == last) {
                                        break;
                                    }
                                    group++;
                                }
                            }
                        }
                        // Owner focus is cleared when nothing is active or the root has become
                        // inactive.
                        if (owner.activeTarget() == null || owner.root.focusState() == inactive) {
                            owner.clearOwnerFocus();
                        }
                        // Both sets are emptied and scheduled is reset, so the next invalidation
                        // schedules a fresh pass.
                        targetNodes.clear();
                        eventNodes.clear();
                        invalidator.scheduled = false;
                        return Unit.INSTANCE;
                    }
                case 11:
                    // Returns whatever refresh produces for the element's target.
                    return FocusTarget.refresh(((FocusTargetElement) receiver).target);
                case 12:
                    {
                        ConnectionMonitor monitor = (ConnectionMonitor) receiver;
                        // The started flag makes repeated calls launch the monitor task only once.
                        if (!monitor.started) {
                            monitor.started = true;
                            Coroutines.launch(monitor.scope, null, null, new LaunchedTask(monitor, null, (byte) 12), 3);
                        }
                        return Unit.INSTANCE;
                    }
                case 13:
                    {
                        SyncMonitor monitor = (SyncMonitor) receiver;
                        CoroutineScope scope = monitor.scope;
                        // Both monitor tasks are launched together on the first call only; later
                        // calls do nothing.
                        if (!monitor.started) {
                            monitor.started = true;
                            Coroutines.launch(scope, null, null, new MonitorTask(monitor, null, (byte) 0), 3);
                            Coroutines.launch(scope, null, null, new MonitorTask(monitor, null, (byte) 1), 3);
                        }
                        return Unit.INSTANCE;
                    }
                case 14:
                    {
                        SessionController controller = (SessionController) receiver;
                        CoroutineScope scope = controller.scope;
                        // No started flag guards this, so every call launches both session tasks
                        // again.
                        Coroutines.launch(scope, null, null, new SessionTask(controller, null), 3);
                        Coroutines.launch(scope, null, null, new SessionWatchTask(controller, null, (byte) 2), 3);
                        return Unit.INSTANCE;
                    }
                case 15:
                    {
                        StatusRefresher refresher = (StatusRefresher) receiver;
                        // Also unguarded: each call launches another refresh task.
                        Coroutines.launch(refresher.scope, null, null, new LaunchedTask(refresher, null, (byte) 11), 3);
                        return Unit.INSTANCE;
                    }
                case 16:
                    {
                        WatchDetailsViewModel viewModel = (WatchDetailsViewModel) receiver;
                        StateHolder state = viewModel.uiState;
                        Object value;
                        // The state update runs before the settings write and the back navigation,
                        // so the state has changed before the screen leaves.
                        while (!state.compareAndSet(value = state.getValue(),
                                WatchDetailsState.copy((WatchDetailsState) value, null, false, null, null, 13))) {}
                        viewModel.settings.update(viewModel.deviceId, true);
                        viewModel.navigation.back();
                        return Unit.INSTANCE;
                    }
                case 17:
                    {
                        StateHolder state = ((WatchDetailsViewModel) receiver).uiState;
                        Object value;
                        // Applies the same state copy as the branch above, without saving settings
                        // or navigating.
                        while (!state.compareAndSet(value = state.getValue(),
                                WatchDetailsState.copy((WatchDetailsState) value, null, false, null, null, 13))) {}
                        return Unit.INSTANCE;
                    }
                case 18:
                    {
                        Unit unit = Unit.INSTANCE;
                        WatchDetailsViewModel viewModel = (WatchDetailsViewModel) receiver;
                        FindWatchManager finder = viewModel.finder;
                        String deviceId = viewModel.deviceId;
                        finder.getClass();
                        deviceId.getClass();
                        StateHolder findState = finder.state;
                        FindWatchState current = (FindWatchState) findState.getValue();
                        current.getClass();
                        // A second call for the device already being searched completes the stop
                        // signal, which ends the running search. An already completed signal is
                        // left alone.
                        if (Intrinsics.areEqual(current.deviceId, deviceId)) {
                            DeferredSignal running = finder.stopSignal;
                            if (running != null && !running.isCompleted()) {
                                running.complete(unit);
                            }
                        } else if (!finder.isBusy()) {
                            Iterator iterator = finder.deviceSource.devices().iterator();
                            Object found;
                            // Linear search that ends on the first device whose id matches, or
                            // with found null after the last device.
                            do {
                                if (!iterator.hasNext()) {
                                    found = null;
                                    break;
                                }
                                found = iterator.next();
                            } while (!Intrinsics.areEqual(((WatchDevice) found).id, deviceId));
                            WatchDevice device = (WatchDevice) found;
                            // A device that is missing or unsupported ends the call before any
                            // state changes.
                            if (device == null || !DeviceCapabilities.isSupported(device)) {
                                return unit;
                            }
                            // The signal is stored before the state change and the launch, so a
                            // call arriving at once can already stop this search.
                            CompletableSignal signal = Coroutines.newDeferred();
                            finder.stopSignal = signal;
                            findState.updateState(null, new FindWatchState(2, deviceId, false));
                            Coroutines.launch(finder.scope, null, null, new FindWatchTask(finder, device, signal, null, (byte) 15), 3);
                            return unit;
                        }
                        return unit;
                    }
                case 19:
                    {
                        WatchInfoViewModel viewModel = (WatchInfoViewModel) receiver;
                        // Uses the same first-match search by id; when no device matches, no task
                        // is launched.
                        Iterator iterator = viewModel.deviceSource.devices().iterator();
                        Object found;
                        do {
                            if (!iterator.hasNext()) {
                                found = null;
                                break;
                            }
                            found = iterator.next();
                        } while (!Intrinsics.areEqual(((WatchDevice) found).id, viewModel.deviceId));
                        WatchDevice device = (WatchDevice) found;
                        if (device != null) {
                            Coroutines.launch(ViewModels.scopeOf(viewModel), null, null, new WatchInfoTask(viewModel, device, null, (byte) 28), 3);
                        }
                        return Unit.INSTANCE;
                    }
                case 20:
                    // Returns the flag's evaluation directly.
                    return ((FeatureFlag) receiver).evaluate();
                case 21:
                    {
                        Boolean value = (Boolean) ((FeatureFlag) receiver).state.getValue();
                        // Unboxing makes a null state value throw NullPointerException instead of
                        // returning null.
                        value.booleanValue();
                        return value;
                    }
                case 22:
                    {
                        OverviewViewModel viewModel = (OverviewViewModel) receiver;
                        viewModel.getClass();
                        // Each call launches another task on the view model's scope; nothing
                        // prevents duplicates.
                        Coroutines.launch(ViewModels.scopeOf(viewModel), null, null, new ScopedTask(viewModel, null, (byte) 0), 3);
                        return Unit.INSTANCE;
                    }
                case 23:
                    {
                        BackgroundSync sync = (BackgroundSync) receiver;
                        // Locking on sync means two concurrent calls cannot both see started as
                        // false, so the three tasks start exactly once.
                        synchronized (sync) {
                            if (!sync.started) {
                                sync.started = true;
                                Coroutines.launch(sync.scope, null, null, new BackgroundSyncTask(sync, null, (byte) 0), 3);
                                Coroutines.launch(sync.scope, null, null, new BackgroundSyncTask(sync, null, (byte) 1), 3);
                                Coroutines.launch(sync.scope, null, null, new BackgroundSyncTask(sync, null, (byte) 2), 3);
                            }
                        }
                        return Unit.INSTANCE;
                    }
                case 24:
                    ((PermissionsRationaleActivity) receiver).finish();
                    return Unit.INSTANCE;
                case 25:
                    {
                        DatabaseHost host = (DatabaseHost) receiver;
                        CoroutineScope coroutineScope = host.coroutineScope;
                        // A lateinit scope that was never set throws
                        // UninitializedPropertyAccessException; the throw null after it is never
                        // reached.
                        if (coroutineScope == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("coroutineScope");
                            throw null;
                        }
                        // Cancels coroutines first, then shuts the host down, then closes the
                        // driver and finally the connection, if one exists.
                        ConversionUtils.cancel(coroutineScope, null);
                        host.shutdown();
                        DatabaseConfig2 connectionManager = host.connectionManager;
                        if (connectionManager == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("connectionManager");
                            throw null;
                        }
                        ((DriverHandle) connectionManager.driver).close();
                        // connection may be null, in which case only the driver is closed.
                        Closeable connection = (DatabaseConfig) connectionManager.connection;
                        if (connection != null) {
                            connection.close();
                        }
                        return Unit.INSTANCE;
                    }
                case 26:
                    {
                        StateHolder state = ((PairingViewModel) receiver).state;
                        Object value;
                        // Retries until a copy of the latest pairing state is stored.
                        while (!state.compareAndSet(value = state.getValue(),
                                PairingState.copy((PairingState) value, false, false, null, null, null, false, false, 191))) {}
                        return Unit.INSTANCE;
                    }
                case 27:
                    {
                        StateHolder state = ((PairingViewModel) receiver).state;
                        Object value;
                        while (!state.compareAndSet(value = state.getValue(),
                                PairingState.copy((PairingState) value, false, false, null, null, null, false, false, 159))) {}
                        return Unit.INSTANCE;
                    }
                case 28:
                    {
                        PairingViewModel viewModel = (PairingViewModel) receiver;
                        ActiveDeviceStore activeDevices = viewModel.activeDevices;
                        // The current device, if any, is removed from the registry before the
                        // store is reset. The pairing state is updated last.
                        WatchDevice device = activeDevices.currentDevice();
                        if (device != null) {
                            activeDevices.registry.remove(device.id);
                        }
                        activeDevices.reset();
                        StateHolder state = viewModel.state;
                        Object value;
                        while (!state.compareAndSet(value = state.getValue(),
                                PairingState.copy((PairingState) value, false, false, null, null, null, false, false, 127))) {}
                        return Unit.INSTANCE;
                    }
                default:
                    {
                        PairingViewModel viewModel = (PairingViewModel) receiver;
                        PairingRequest pending = viewModel.pending;
                        // Work is launched only when a pairing request is pending; otherwise the
                        // call does nothing.
                        if (pending != null) {
                            Coroutines.launch(ViewModels.scopeOf(viewModel), null, null, new ScopedTask(viewModel, pending, null, (byte) 15), 3);
                        }
                        return Unit.INSTANCE;
                    }
            }
        } catch (Throwable thrown) {
            // Every branch's failures pass through here unchanged, including checked exceptions
            // that invoke cannot declare.
            throw sneakyThrow(thrown);
        }
    }

    // rethrows checked exceptions without declaring them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is erased, so the cast does nothing at runtime and the original throwable is thrown as
        // is. The RuntimeException return type only lets callers write throw.
        throw (T) thrown;
    }
}
