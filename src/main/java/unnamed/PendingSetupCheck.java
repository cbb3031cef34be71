/*
 * Runs one of four actions, chosen by kind, against a GarminCompanionManager for the device linked
 * to a package name. Every kind first looks the device up with findDevice, and when it finds none
 * it returns a neutral value: an empty set, Unit or false. Kind 0 returns the supported metrics,
 * kind 1 starts a background gate request, kind 2 reads the setup wizard pending flag, and any
 * other kind stores it as false. Kind 2 and the default use the same setting key.
 */
package unnamed;

import kotlin.collections.EmptySet;
import kotlin.jvm.functions.Function0;

import kotlin.Unit;
import kotlin.text.StringsKt;

public final class PendingSetupCheck implements Function0 {
    public final byte kind;
    public final GarminCompanionManager store;
    public final String packageName;

    public PendingSetupCheck(GarminCompanionManager store, String packageName, byte kind) {
        super();
        this.kind = kind;
        this.store = store;
        this.packageName = packageName;
    }

    @Override
    public final Object invoke() {
        byte kind = this.kind;
        Unit unit = Unit.INSTANCE;
        boolean pending = false;
        String packageName = this.packageName;
        GarminCompanionManager store = this.store;
        switch (kind) {
            case 0: {
                AccountItem account = store.findDevice(packageName);
                if (account != null) {
                    String id = account.id;
                    // Kind 0 offers the live metrics only while live readings are on for the device or it is
                    // being observed. Otherwise it returns EmptySet.INSTANCE.
                    if (store.bluetoothListener.isLiveReadingsEnabled(id) || store.observedDevices.contains(id)) {
                        return GarminCompanionManager.SUPPORTED_METRICS;
                    }
                }

                return EmptySet.INSTANCE;
            }
            case 1: {
                AccountItem account = store.findDevice(packageName);
                if (account != null) {
                    RequestGate gate = (RequestGate)store.dispatcher.get();
                    String id = account.id;
                    gate.getClass();
                    id.getClass();
                    AccountItem acquired = gate.tryAcquire(id);
                    if (acquired != null) {
                        // A task is launched only when tryAcquire returns an item. On a null
                        // result nothing starts, and Unit is still returned.
                        nt1.i(gate.scope, new GateRequestTask(gate, acquired, Session.BACKGROUND, null));
                    }

                    int level = LogTag.level;
                    int levelAgain = LogTag.level;
                }

                return unit;
            }
            case 2: {
                AccountItem account = store.findDevice(packageName);
                if (account != null) {
                    DeviceStateStore stateStore = store.bluetoothListener;
                    String id = account.id;
                    stateStore.getClass();
                    id.getClass();
                    // Kind 2 treats a missing stored value as not pending. A value that toBooleanStrictOrNull
                    // cannot turn into a Boolean also counts as not pending.
                    String value = stateStore.settings.read(id, "garmin_setup_wizard_pending");
                    boolean isPending;
                    if (value != null) {
                        // Only the exact strings "true" and "false" parse, so a stored "True" or
                        // "1" gives null here.
                        Boolean parsed = StringsKt.toBooleanStrictOrNull(value);
                        if (parsed != null) {
                            isPending = parsed;
                        } else {
                            isPending = false;
                        }
                    } else {
                        isPending = false;
                    }

                    if (isPending) {
                        pending = true;
                    }
                }

                // Returned boxed as a Boolean, since invoke returns Object.
                return pending;
            }
            default: {
                AccountItem account = store.findDevice(packageName);
                if (account != null) {
                    DeviceStateStore stateStore = store.bluetoothListener;
                    String id = account.id;
                    // Stores the text "false", which toBooleanStrictOrNull parses to false.
                    stateStore.putSetting(id, "garmin_setup_wizard_pending", String.valueOf(false));
                }

                return unit;
            }
        }
    }
}
