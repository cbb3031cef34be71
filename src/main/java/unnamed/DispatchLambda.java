/*
 * Routes many function references through one class. The constructor records which body to run in
 * caseId, and invoke casts the receiver and argument to the types that body needs. The bodies fall
 * into groups: clearing a focus node's interactions, turning a number into a value object,
 * compare-and-set updates of UI state cells, trust registry changes made under the registry lock,
 * and per-device settings writes followed by background tasks. The trust changes run their queued
 * callbacks only after the lock is released. Every body except the numeric, suspend-fetch and
 * delegating ones returns Unit.
 */
package unnamed;

import kotlin.collections.EmptySet;
import kotlin.coroutines.Continuation;
import kotlin.Unit;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;

import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.Locale;
import java.util.Set;
import kotlin.jvm.internal.Intrinsics;

public final class DispatchLambda extends FunctionReference implements ValueCallback {

    /**
     * Picks the branch of invoke. Values 0 to 28 have their own bodies, and any other value falls
     * to the default branch, which only checks its argument and receiver for null.
     */
    public final byte caseId;

    /**
     * Passes the reference metadata to FunctionReference unchanged. The receiver is cast to a
     * different type in each branch, so caseId must match the receiver's actual type or invoke
     * throws ClassCastException.
     */
    public DispatchLambda(final int arity, final Object receiver, final Class owner, final String name, final String signature, final int flags, final byte caseId) {
        super(arity, receiver, owner, name, signature, flags);
        this.caseId = caseId;
    }

    @Override
    public final Object invoke(final Object p0) {
        switch (this.caseId) {
            case 0: {
                final boolean focused = (boolean) p0;
                final FocusableNode node = (FocusableNode) this.receiver;
                final IndexedMap pending = node.pendingInteractions;
                // Gaining focus is handed to the node itself; losing focus cancels queued work
                // before the interaction state is dropped.
                if (focused) {
                    node.onFocusGained();
                } else {
                    // Cancel tasks are launched only when the node has a source, but the pending
                    // map and the current interaction are cleared on every focus loss either way.
                    if (node.source != null) {
                        final Object[] values = pending.values;
                        final long[] metadata = pending.metadata;
                        // Metadata is read as one long per group of 8 slots, and lastGroup is the
                        // index of the final group to scan. A metadata array of length 1 leaves it
                        // at -1, so the scan is skipped.
                        final int lastGroup = metadata.length - 2;
                        if (lastGroup >= 0) {
                            int group = 0;
                            while (true) {
                                long slots = metadata[group];
                                // Skips groups that hold no occupied slot
                                if ((~slots << 7 & slots & 0x8080808080808080L) != 0x8080808080808080L) {
                                    // Groups before the last yield 8 slots and the last yields 7.
                                    // For group 3 and lastGroup 5, ~(3-5) is 1, which shifts to 0,
                                    // giving 8; at group 5, ~0 is -1, which shifts to 1, giving 7.
                                    final int slotCount = 8 - (~(group - lastGroup) >>> 31);
                                    for (int slot = 0; slot < slotCount; ++slot) {
                                        // Only slots whose low metadata byte is below 0x80 are
                                        // read. Each one launches its own cancel task in the
                                        // node's scope for the interaction at index group*8+slot.
                                        if ((slots & 0xFFL) < 128L) {
                                            final Interaction interaction = (Interaction) values[(group << 3) + slot];
                                            Coroutines.launch(node.getCoroutineScope(), null, null, new InteractionCancelTask(node, interaction, null, (byte) 0), 3);
                                        }
                                        slots >>= 8;
                                    }
                                    // A group with fewer than 8 slots is the last one, so the scan
                                    // ends there.
                                    if (slotCount != 8) {
                                        break;
                                    }
                                }
                                if (group == lastGroup) {
                                    break;
                                }
                                ++group;
                            }
                        }
                        // The in-flight interaction gets a cancel task of kind 1, while the
                        // pending ones above use kind 0.
                        final Interaction current = node.currentInteraction;
                        if (current != null) {
                            Coroutines.launch(node.getCoroutineScope(), null, null, new InteractionCancelTask(node, current, null, (byte) 1), 3);
                        }
                    }
                    // Cleared after the launches, which already hold their interaction references.
                    pending.clear();
                    node.currentInteraction = null;
                }
                return Unit.INSTANCE;
            }
            case 1: {
                // Cases 1 and 2 run the same body. The number is widened to double and passed to
                // the static factory; the receiver's getClass call only throws
                // NullPointerException if it is null.
                final double doubleValue = ((Number) p0).doubleValue();
                ((DoubleValueFactory) this.receiver).getClass();
                return DoubleValueFactory.fromDouble(doubleValue);
            }
            case 2: {
                final double doubleValue2 = ((Number) p0).doubleValue();
                ((DoubleValueFactory) this.receiver).getClass();
                return DoubleValueFactory.fromDouble(doubleValue2);
            }
            case 3: {
                // Cases 3 to 8 share one body, each wrapping the double in a new WrappedValue.
                final double doubleValue3 = ((Number) p0).doubleValue();
                ((WrappedValueFactory) this.receiver).getClass();
                return new WrappedValue(doubleValue3);
            }
            case 4: {
                final double doubleValue4 = ((Number) p0).doubleValue();
                ((WrappedValueFactory) this.receiver).getClass();
                return new WrappedValue(doubleValue4);
            }
            case 5: {
                final double doubleValue5 = ((Number) p0).doubleValue();
                ((WrappedValueFactory) this.receiver).getClass();
                return new WrappedValue(doubleValue5);
            }
            case 6: {
                final double doubleValue6 = ((Number) p0).doubleValue();
                ((WrappedValueFactory) this.receiver).getClass();
                return new WrappedValue(doubleValue6);
            }
            case 7: {
                final double doubleValue7 = ((Number) p0).doubleValue();
                ((WrappedValueFactory) this.receiver).getClass();
                return new WrappedValue(doubleValue7);
            }
            case 8: {
                final double doubleValue8 = ((Number) p0).doubleValue();
                ((WrappedValueFactory) this.receiver).getClass();
                return new WrappedValue(doubleValue8);
            }
            case 9: {
                final BodyMetrics bodyMetrics = (BodyMetrics) p0;
                bodyMetrics.getClass();
                final BodyProfileEditor editor = (BodyProfileEditor) this.receiver;
                editor.getClass();
                final BodyProfileStore store = editor.store;
                // The metrics are saved first, and the profile is then read back from the store.
                // The UI state therefore carries what the store returns, not the argument itself.
                store.saveBodyProfile(bodyMetrics);
                final StateCell state = editor.state;
                Object current;
                // Retries until no other writer changed the state between getValue and
                // compareAndSet, rebuilding the copy from the latest value each time.
                while (!state.compareAndSet(current = state.getValue(), BodyProfileUiState.copy((BodyProfileUiState) current, store.getBodyProfile(), null, null, null, null, 0L, null, 126))) {
                }
                return Unit.INSTANCE;
            }
            // Looks up the entry by id under the registry lock. An unknown id changes nothing but
            // still drains the queued callbacks.
            case 10: {
                final String id = (String) p0;
                id.getClass();
                final TrustController controller = (TrustController) this.receiver;
                controller.getClass();
                final TrustRegistry registry = controller.registry;
                registry.getClass();
                Iterable callbacks;
                synchronized (registry) {
                    final TrustEntry entry = registry.store.find(id);
                    if (entry != null) {
                        final Set items = entry.items;
                        // The new item set is the union of the entry's scopes and items, and
                        // removed is items minus that union. The entry is stored as TRUSTED and
                        // stamped with the registry clock.
                        final LinkedHashSet merged = CollectionUtils2.combineIntoSet((Iterable) entry.scopes, (Iterable) items);
                        final TrustStatus status = TrustStatus.TRUSTED;
                        final Set removed = SetOperationsKt.minus(entry.items, merged);
                        registry.update(entry, TrustEntry.copy(entry, null, status, merged, null, null, ((Number) registry.clock.invoke()).longValue(), 0L, 0L, removed, false, 1459));
                    }
                    // Callbacks are copied and the queue emptied while the lock is held, then run
                    // after it is released. An action that calls back into the registry therefore
                    // does not run under this lock, and each queued action is taken by only one
                    // drain.
                    callbacks = CollectionUtils2.copyToList(registry.pendingCallbacks);
                    registry.pendingCallbacks.clear();
                }
                for (final Action action : (Iterable<Action>) callbacks) {
                    action.invoke();
                }
                return Unit.INSTANCE;
            }
            case 11: {
                final String id2 = (String) p0;
                id2.getClass();
                final TrustController controller2 = (TrustController) this.receiver;
                controller2.getClass();
                final TrustRegistry registry2 = controller2.registry;
                registry2.getClass();
                Iterable callbacks2;
                synchronized (registry2) {
                    final TrustEntry entry2 = registry2.store.find(id2);
                    if (entry2 != null) {
                        // Blocking stores the entry as BLOCKED with an empty item set and a fresh
                        // clock value, then drains callbacks the same way as the trust case.
                        registry2.update(entry2, TrustEntry.copy(entry2, null, TrustStatus.BLOCKED, EmptySet.INSTANCE, null, null, ((Number) registry2.clock.invoke()).longValue(), 0L, 0L, null, false, 1971));
                    }
                    callbacks2 = CollectionUtils2.copyToList(registry2.pendingCallbacks);
                    registry2.pendingCallbacks.clear();
                }
                for (final Action action2 : (Iterable<Action>) callbacks2) {
                    action2.invoke();
                }
                return Unit.INSTANCE;
            }
            case 12: {
                final String id3 = (String) p0;
                id3.getClass();
                final TrustController controller3 = (TrustController) this.receiver;
                controller3.getClass();
                final TrustRegistry registry3 = controller3.registry;
                registry3.getClass();
                Iterable callbacks3;
                synchronized (registry3) {
                    final TrustEntry entry3 = registry3.store.find(id3);
                    if (entry3 != null) {
                        // A known id is reset. With autoTrust it becomes TRUSTED and keeps its
                        // items; otherwise it becomes PENDING with no items. Label, extra and
                        // first-seen time carry over, and the clock supplies the new timestamp.
                        if ((Boolean) registry3.isKnown.invoke(id3)) {
                            final boolean autoTrust = entry3.autoTrust;
                            final Set items3 = autoTrust ? entry3.items : EmptySet.INSTANCE;
                            registry3.update(entry3, new TrustEntry(id3, entry3.label, autoTrust ? TrustStatus.TRUSTED : TrustStatus.PENDING, items3, entry3.items, entry3.extra,
                                    ((Number) registry3.clock.invoke()).longValue(), entry3.firstSeenAt, entry3.autoTrust, 768));
                        } else {
                            // An unknown id is dropped from the store and the sessions, and the
                            // remaining entries are published. A follow-up action for the removed
                            // entry is then queued, so the drain below runs it outside the lock.
                            registry3.store.remove(id3);
                            registry3.sessions.remove(id3);
                            registry3.entriesState.updateState(null, registry3.store.getAll());
                            registry3.pendingCallbacks.add(new BoundAction(registry3, id3, entry3, (byte) 14));
                        }
                    }
                    callbacks3 = CollectionUtils2.copyToList(registry3.pendingCallbacks);
                    registry3.pendingCallbacks.clear();
                }
                for (final Action action3 : (Iterable<Action>) callbacks3) {
                    action3.invoke();
                }
                return Unit.INSTANCE;
            }
            case 13: {
                final String name = (String) p0;
                name.getClass();
                final DeviceSelectionModel model = (DeviceSelectionModel) this.receiver;
                model.getClass();
                final StateCell state = model.uiState;
                Object current;
                DeviceSelectionState next;
                // Compare-and-set loop that rebuilds the copy from the latest value until no
                // concurrent write intervenes, writing the given name into it.
                do {
                    current = state.getValue();
                    next = DeviceSelectionState.copy((DeviceSelectionState) current, false, false, null, name, false, null, null, false, 247);
                } while (!state.compareAndSet(current, next));
                return Unit.INSTANCE;
            }
            case 14: {
                final DeviceItem item = (DeviceItem) p0;
                item.getClass();
                final DeviceSelectionModel model2 = (DeviceSelectionModel) this.receiver;
                model2.getClass();
                // Pending work is reset before the new selection is written.
                model2.resetPending();
                final StateCell state2 = model2.uiState;
                Object current2;
                DeviceSelectionState selection;
                String displayName;
                do {
                    current2 = state2.getValue();
                    selection = (DeviceSelectionState) current2;
                    final DeviceEntry deviceEntry = item.entry;
                    displayName = deviceEntry.displayName;
                    // A device with no display name is shown by its id; a null name with id "A1"
                    // yields "A1".
                    if (displayName == null) {
                        displayName = deviceEntry.id;
                    }
                } while (!state2.compareAndSet(current2, DeviceSelectionState.copy(selection, false, false, item, displayName, false, null, null, false, 211)));
                return Unit.INSTANCE;
            }
            case 15: {
                // Cases 15 and 16 share one body that converts the number through
                // ScaledValueFactory.
                final double doubleValue9 = ((Number) p0).doubleValue();
                ((ScaledValueFactory) this.receiver).getClass();
                return ScaledValueFactory.fromDouble(doubleValue9);
            }
            case 16: {
                final double doubleValue10 = ((Number) p0).doubleValue();
                ((ScaledValueFactory) this.receiver).getClass();
                return ScaledValueFactory.fromDouble(doubleValue10);
            }
            case 17: {
                final Continuation continuation = (Continuation) p0;
                // Passes the caller's continuation straight through and returns whatever the
                // suspending fetch returns, which may be the coroutine suspension marker.
                return ((HealthConnectRepository) this.receiver).fetchGrantedPermissions(continuation);
            }
            case 18: {
                final String pkg = (String) p0;
                // Cases 18 and 19 share one body that forwards the package name to the click
                // handler.
                pkg.getClass();
                ((PackageSelectionHandler) this.receiver).onPackageClicked(pkg);
                return Unit.INSTANCE;
            }
            case 19: {
                final String pkg2 = (String) p0;
                pkg2.getClass();
                ((PackageSelectionHandler) this.receiver).onPackageClicked(pkg2);
                return Unit.INSTANCE;
            }
            case 20: {
                final MediaSnapshot snapshot = (MediaSnapshot) p0;
                final GarminMusicBridge bridge = (GarminMusicBridge) this.receiver;
                // The snapshot is converted once, so the comparison and the cache use the same
                // PlayerState.
                final PlayerState playerState = CursorUtil.toPlayerState(snapshot);
                final PlayerStateCache cache = bridge.cache;
                final long now = ((Number) GarminMusicConfig.clock.invoke()).longValue();
                boolean changed = true;
                synchronized (cache) {
                    final PlayerState previous = (PlayerState) cache.lastState;
                    // A state counts as unchanged only when its track key matches the cached one
                    // and its position is within 3 of where the cached state should be by now.
                    if (previous != null && PlayerState.trackKey(playerState).equals(PlayerState.trackKey(previous))) {
                        // A playing track is expected to have advanced since the last update
                        final int expected = previous.playing
                                ? previous.position + (int) ((now - cache.updatedAtMillis) / 1000.0f * previous.speed)
                                : previous.position;
                        // Example: a cached position of 100, playing at speed 1.0 and updated 5000
                        // ms ago, gives an expected 105. A new position of 107 differs by 2, so
                        // nothing is cached or reported. A paused track expects the same position.
                        if (Math.abs(playerState.position - expected) <= 3) {
                            changed = false;
                        }
                    }
                    // Only a changed state replaces the cache and its timestamp, so later
                    // expectations extrapolate from the last reported change.
                    if (changed) {
                        synchronized (cache) {
                            cache.lastState = playerState;
                            cache.updatedAtMillis = now;
                        }
                    }
                }
                // The listener is called after the cache lock is released and only on a change; a
                // null listener skips notification.
                if (changed) {
                    int logLevel = LogTag.level;
                    final String message = "[GARMIN-MUSIC] player changed; ".concat(playerState.playing ? "playing" : "paused");
                    logLevel = LogTag.level;
                    final PlayerStateListener listener = bridge.listener;
                    if (listener != null) {
                        listener.invoke(playerState);
                    }
                }
                return Unit.INSTANCE;
            }
            case 21:
                // Builds a one-argument reference to the receiver's appLabel and calls it with the
                // argument at once.
                return new AppLabelReference(1, this.receiver, GarminCompanionManager.class, "appLabel", "appLabel(Ljava/lang/String;)Ljava/lang/String;", 0).invoke(p0);
            case 22: {
                final boolean stayConnected = (boolean) p0;
                final GarminDeviceSettingsViewModel viewModel = (GarminDeviceSettingsViewModel) this.receiver;
                final GarminSettingsRepository repository = viewModel.repository;
                final String deviceId = viewModel.deviceId;
                repository.getClass();
                deviceId.getClass();
                final GarminCompanionManager manager2 = repository.companionManager;
                manager2.getClass();
                final DeviceSettingsStore store = manager2.settingsStore;
                store.getClass();
                // The flag is stored as "true" or "false" under a per-device key, and a background
                // task is then launched with the same flag and device id.
                store.putString(deviceId, "garmin_stay_connected", String.valueOf(stayConnected));
                Coroutines.launch(manager2.scope, null, null, new CompanionTask(manager2, stayConnected, deviceId, null, (byte) 1), 3);
                return Unit.INSTANCE;
            }
            case 23: {
                final boolean liveReadings = (boolean) p0;
                final GarminDeviceSettingsViewModel viewModel2 = (GarminDeviceSettingsViewModel) this.receiver;
                final GarminSettingsRepository repository2 = viewModel2.repository;
                final String deviceId2 = viewModel2.deviceId;
                repository2.getClass();
                deviceId2.getClass();
                final GarminCompanionManager manager3 = repository2.companionManager;
                manager3.getClass();
                final DeviceSettingsStore store2 = manager3.settingsStore;
                store2.getClass();
                // Same pattern as the case above, with the live-readings key and its own task.
                store2.putString(deviceId2, "garmin_live_readings", String.valueOf(liveReadings));
                Coroutines.launch(manager3.scope, null, null, new LiveReadingsTask(liveReadings, manager3, null), 3);
                return Unit.INSTANCE;
            }
            case 24:
            case 25:
                // Both cases hand the receiver and their caseId to PanelToggleAction and return
                // its result.
                return new PanelToggleAction(this.receiver, this.caseId).invoke(p0);
            case 26: {
                final boolean navigationOnWatch = (boolean) p0;
                final GarminDeviceSettingsViewModel viewModel5 = (GarminDeviceSettingsViewModel) this.receiver;
                final GarminSettingsRepository repository4 = viewModel5.repository;
                final String deviceId4 = viewModel5.deviceId;
                repository4.getClass();
                deviceId4.getClass();
                final NavigationForwarder forwarder = repository4.navigationForwarder;
                forwarder.getClass();
                final DeviceSettingsStore store4 = forwarder.settingsStore;
                store4.getClass();
                // The setting is saved before the forwarder is refreshed. Only turning it off
                // launches a further task, and the view model state is refreshed in both cases.
                store4.putString(deviceId4, "garmin_navigation_on_watch", String.valueOf(navigationOnWatch));
                forwarder.refresh();
                if (!navigationOnWatch) {
                    Coroutines.launch(forwarder.scope, null, null, new NavigationTask(forwarder, null, (byte) 3), 3);
                }
                viewModel5.refreshState();
                // Turning it on requests a permission named after the navigation app's package;
                // package "a.b" gives "a.b.permission.READ_NAVIGATION_DATA". With no package, no
                // request is made.
                if (navigationOnWatch) {
                    final String appPackage = repository4.navigationApp.packageSupplier.invoke();
                    String permission = null;
                    if (appPackage != null) {
                        permission = appPackage.concat(".permission.READ_NAVIGATION_DATA");
                    }
                    if (permission != null) {
                        viewModel5.requestPermission(permission, PermissionTarget.COMAPS);
                    }
                }
                return Unit.INSTANCE;
            }
            case 27: {
                final boolean highMtu = (boolean) p0;
                final GarminDeviceSettingsViewModel viewModel6 = (GarminDeviceSettingsViewModel) this.receiver;
                final GarminSettingsRepository repository5 = viewModel6.repository;
                final String deviceId5 = viewModel6.deviceId;
                repository5.getClass();
                deviceId5.getClass();
                Object found = null;
                // Linear search for the first paired device whose id equals the view model's
                // device id. No match, or a match without a product name, writes nothing.
                final Iterator iterator = repository5.deviceRepository.getPairedDevices().iterator();
                while (iterator.hasNext()) {
                    final Object candidate = iterator.next();
                    if (Intrinsics.areEqual(((PairedDevice) candidate).id, deviceId5)) {
                        found = candidate;
                        break;
                    }
                }
                final PairedDevice device = (PairedDevice) found;
                if (device != null) {
                    final String productName = device.productName;
                    if (productName != null) {
                        final DeviceSettingsStore store5 = repository5.settingsStore;
                        store5.getClass();
                        final SharedPreferences.Editor editor = store5.preferences.edit();
                        editor.getClass();
                        // Keyed by the upper-cased device address, the key DeviceStateStore
                        // reads and DeviceSyncRepository removes.
                        final String key = device.address.toUpperCase(Locale.ROOT);
                        key.getClass();
                        editor.putBoolean("garmin_high_mtu_".concat(key), highMtu);
                        editor.apply();
                        // After the edit is applied, the change counter is incremented by
                        // compare-and-set, retrying until no concurrent increment intervened; 4
                        // becomes 5.
                        final StateCell counter = store5.changeCounter;
                        Object count;
                        while (!counter.compareAndSet(count = counter.getValue(), ((Number) count).intValue() + 1)) {
                        }
                    }
                }
                return Unit.INSTANCE;
            }
            case 28: {
                final StoredFile file = (StoredFile) p0;
                file.getClass();
                final GarminDeviceSettingsViewModel viewModel7 = (GarminDeviceSettingsViewModel) this.receiver;
                viewModel7.getClass();
                final ImportedFileStore fileStore = viewModel7.fileStore;
                fileStore.getClass();
                // Deletes the file first, then removes its three preference keys in one edit. The
                // entry list is then reloaded from storage so the published list matches what
                // remains, and the UI state copy is written last.
                fileStore.fileFor(file).delete();
                final SharedPreferences.Editor editor2 = fileStore.preferences.edit();
                editor2.getClass();
                editor2.remove(ImportedFileStore.primaryKey(file));
                editor2.remove(ImportedFileStore.metadataKey(file));
                editor2.remove(ImportedFileStore.extraKey(file));
                editor2.apply();
                final StateCell entries = fileStore.entries;
                final StoredFileList storedFiles = fileStore.loadEntries();
                entries.getClass();
                entries.updateState(null, storedFiles);
                final StateCell uiState2 = viewModel7.uiState;
                Object current4;
                while (!uiState2.compareAndSet(current4 = uiState2.getValue(), GarminSettingsUiState.copy((GarminSettingsUiState) current4, null, false, null, null, 11))) {
                }
                return Unit.INSTANCE;
            }
            // Any other caseId only null-checks the string argument and the receiver, then returns
            // Unit.
            default: {
                ((String) p0).getClass();
                ((NoOpHandler) this.receiver).getClass();
                return Unit.INSTANCE;
            }
        }
    }
}
