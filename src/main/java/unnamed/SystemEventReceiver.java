/*
 * Routes Android broadcasts to one target, with the opcode given at construction deciding how the
 * target is cast and handled. Opcode 0 only notifies a ServiceCallback. Opcode 1 merges the
 * Bluetooth service UUIDs from a device broadcast into a BleScanner's device map. Opcode 2 turns
 * power, battery or storage actions into true or false values published by a BatteryMonitor,
 * depending on its mode. Any other opcode handles the user-present action, starting a sync for
 * qualifying accounts at most once per threshold. A target of the wrong type fails with
 * ClassCastException when its branch runs.
 */
package unnamed;

import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.ParcelUuid;
import android.os.Parcelable;

import java.time.Instant;
import java.util.ArrayList;
import java.util.Locale;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import kotlin.jvm.internal.Intrinsics;

public final class SystemEventReceiver extends BroadcastReceiver {

    public final byte opcode;
    public final Object target;

    public SystemEventReceiver(Object target, byte opcode) {
        super();
        this.opcode = opcode;
        this.target = target;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        Object target = this.target;
        byte opcode = this.opcode;
        switch (opcode) {
            case 0:
                ((ServiceCallback) target).onEvent();
                return;
            case 1: {
                ParcelUuid[] uuidArr;
                BleScanner bleScanner = (BleScanner) target;
                // The getClass calls fail fast with a NullPointerException if context or intent is
                // null.
                context.getClass();
                intent.getClass();
                // From API level 33 the device is read through BluetoothIntents.getDeviceExtra;
                // earlier levels use the untyped getParcelableExtra with the device extra key.
                BluetoothDevice bluetoothDevice = (BluetoothDevice) (Build.VERSION.SDK_INT >= 33 ?
                        (Parcelable)
                                BluetoothIntents.getDeviceExtra(intent) :
                        intent.getParcelableExtra(
                                "android.bluetooth.device.extra.DEVICE"));
                if (bluetoothDevice != null) {
                    ArrayList arrayList;
                    Set unmodifiableSet = UuidSets.EMPTY;
                    Parcelable[] parcelableArr =
                            Build.VERSION.SDK_INT >= 33 ?
                                    (Parcelable[])
                                            BluetoothIntents.getUuidExtras(intent) :
                                    intent.getParcelableArrayExtra(
                                            "android.bluetooth.device.extra.UUID");
                    if (parcelableArr != null) {
                        arrayList = new ArrayList();
                        // Only ParcelUuid entries are kept, so any other Parcelable in the array
                        // is dropped. A missing array gives a null uuidArr, which is passed as is
                        // to UuidSets.toSet.
                        for (Parcelable parcelable : parcelableArr) {
                            if (parcelable instanceof ParcelUuid) {
                                arrayList.add(
                                        parcelable);
                            }
                        }
                        uuidArr = (ParcelUuid[]) arrayList.toArray(
                                new ParcelUuid[0]);
                    } else {
                        uuidArr = null;
                    }
                    Set set = UuidSets.toSet(uuidArr);
                    if (!set.isEmpty()) {
                        ConcurrentHashMap devices = bleScanner.devices;
                        String address = bluetoothDevice.getAddress();
                        address.getClass();
                        // Upper-casing with Locale.ROOT keeps the map key independent of the
                        // device locale, so aa:bb:cc and AA:BB:CC look up the same entry.
                        String upperCase = address.toUpperCase(Locale.ROOT);
                        upperCase.getClass();
                        SdpUuidMerger uuidFilter = new SdpUuidMerger(set);
                        // computeIfPresent changes only an address already in the map. It returns
                        // null when the address is absent or when the merge function returns null,
                        // which also removes the entry, so publishDevices runs only when an entry
                        // remains.
                        if (((DeviceEntry) devices.computeIfPresent(upperCase, new SwitchBiFunction(uuidFilter, (byte) 1))) != null) {
                            bleScanner.publishDevices();
                        }
                    }
                }
                return;
            }
            case 2: {
                context.getClass();
                intent.getClass();
                BatteryMonitor batteryMonitor = (BatteryMonitor) target;
                // mode decides which actions apply: 0 for power connection and charging state, 1
                // for battery low or okay, and any other value for device storage low or ok.
                switch (batteryMonitor.mode) {
                    case 0: {
                        String action = intent.getAction();
                        if (action == null) {
                            break;
                        }
                        LoggerFactory companion = LoggerFactory.getLogger();
                        String str = PowerLogTags.TAG;
                        companion.getClass();
                        // Disconnection and discharging both publish false, and connection and
                        // charging both publish true; any other action publishes nothing.
                        switch (action) {
                            case "android.intent.action.ACTION_POWER_DISCONNECTED":
                                batteryMonitor.publish(Boolean.FALSE);
                                break;
                            case "android.os.action.DISCHARGING":
                                batteryMonitor.publish(Boolean.FALSE);
                                break;
                            case "android.os.action.CHARGING":
                                batteryMonitor.publish(Boolean.TRUE);
                                break;
                            case "android.intent.action.ACTION_POWER_CONNECTED":
                                batteryMonitor.publish(Boolean.TRUE);
                                break;
                            default:
                                break;
                        }
                        break;
                    }
                    case 1: {
                        if (intent.getAction() == null) {
                            break;
                        }
                        LoggerFactory companion = LoggerFactory.getLogger();
                        String str = BatteryLogTags.TAG;
                        intent.getAction();
                        companion.getClass();
                        String action = intent.getAction();
                        if (action != null) {
                            int hashCode = action.hashCode();
                            // The hashCode comparison is a quick pre-check, and equals then
                            // confirms the exact action string. BATTERY_OKAY publishes true and
                            // BATTERY_LOW publishes false.
                            if (hashCode != -1980154005) {
                                if (hashCode != 490310653 || !action.equals("android.intent.action.BATTERY_LOW")) {
                                    break;
                                }
                                batteryMonitor.publish(Boolean.FALSE);
                                break;
                            }
                            if (!action.equals("android.intent.action.BATTERY_OKAY")) {
                                break;
                            }
                            batteryMonitor.publish(Boolean.TRUE);
                        }
                        break;
                    }
                    default: {
                        if (intent.getAction() == null) {
                            break;
                        }
                        LoggerFactory companion = LoggerFactory.getLogger();
                        String tag = StorageLogTags.TAG;
                        intent.getAction();
                        companion.getClass();
                        String action = intent.getAction();
                        if (action != null) {
                            int hashCode = action.hashCode();
                            // Storage follows the same pattern: DEVICE_STORAGE_OK publishes true,
                            // DEVICE_STORAGE_LOW publishes false, and any other action publishes
                            // nothing.
                            if (hashCode != -1181163412) {
                                if (hashCode != -730838620 || !action.equals("android.intent.action.DEVICE_STORAGE_OK")) {
                                    break;
                                }
                                batteryMonitor.publish(Boolean.TRUE);
                                break;
                            }
                            if (!action.equals("android.intent.action.DEVICE_STORAGE_LOW")) {
                                break;
                            }
                            batteryMonitor.publish(Boolean.FALSE);
                        }
                        break;
                    }
                }
                return;
            }
            default:
                context.getClass();
                intent.getClass();
                // Intrinsics.areEqual accepts a null action, which simply does not match
                // USER_PRESENT.
                if (Intrinsics.areEqual(
                        intent.getAction(),
                        "android.intent.action.USER_PRESENT")) {
                    PhoneActivityTracker userPresenceTracker = (PhoneActivityTracker) target;
                    // now is read once and used for the threshold test, the new lastSeen and the
                    // sync task, so all three agree. For example, with a 10-minute threshold and
                    // lastSeen at 12:00, a broadcast at 12:09 is skipped and one at 12:10 runs.
                    Instant now = Instant.now();
                    now.getClass();
                    // The handler runs only when at least threshold has passed since lastSeen;
                    // exactly threshold counts. lastSeen advances even when no account qualifies.
                    if (!now.isBefore(userPresenceTracker.lastSeen.plus(userPresenceTracker.threshold))) {
                        userPresenceTracker.lastSeen = now;
                        Iterable all = userPresenceTracker.source.getDevices();
                        ArrayList arrayList = new ArrayList();
                        for (Object next : all) {
                            AccountItem accountItem = (AccountItem)
                                    next;
                            if (accountItem.isDefaultPair() && accountItem.active) {
                                arrayList.add(
                                        next);
                            }
                        }
                        if (!arrayList.isEmpty()) {
                            // The sync task is launched in the tracker's scope with the filtered
                            // accounts and the same now instant.
                            CardDefaults.launch(userPresenceTracker.scope, null, null, new PresenceSyncTask(arrayList, userPresenceTracker, now, null, (byte) 21), 3);
                            return;
                        }
                        return;
                    }
                    return;
                }
                return;
        }
    }
}
