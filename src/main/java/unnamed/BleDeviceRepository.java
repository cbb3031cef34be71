package unnamed;

import kotlin.ResultKt;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.FlowKt;
import kotlin.collections.CollectionsKt;
import kotlin.ranges.RangesKt;
import kotlin.text.StringsKt;

import android.content.Context;
import android.content.SharedPreferences;

import java.time.Instant;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Executor;

import org.json.JSONArray;
import org.json.JSONObject;
import kotlin.jvm.internal.Intrinsics;

/**
 * Keeps the known BLE devices as a list in devicesState. Writers hold lock, and readers wait on
 * loadLatch before reading.
 */
public final class BleDeviceRepository {
    public final DeviceDao database;
    public final SharedPreferences prefs;
    public final Executor executor;
    public final Object lock;
    public final CountDownLatch loadLatch;
    public final MutableStateFlow devicesState;
    public final StateFlow devicesFlow;
    public final Set devices;

    public BleDeviceRepository(DeviceDao database, Context context, Executor executor, Set integrations) {
        super();
        // Mode 0 is Context.MODE_PRIVATE, so the file is readable only by this app.
        this.prefs = context.getSharedPreferences("ble_sensor_devices", 0);
        this.database = database;
        this.executor = executor;
        this.devices = integrations;
        this.lock = new Object();
        this.loadLatch = new CountDownLatch(1);
        this.devicesState = StateFlowFactory.mutableState(null);
        this.devicesFlow = FlowKt.asStateFlow(this.devicesState);
        this.executor.execute(new CleanupRunnable(this, (byte)5));
    }

    // Updates the device with the same address if one is known, otherwise stores a new one.
    public static AccountItem addDevice(BleDeviceRepository repository, String name, String address, String model, Set services, DeviceKind kind, DeviceVariant variant) {
        // Addresses are upper-cased with Locale.ROOT so the device's locale cannot change the
        // stored or compared form.
        synchronized (repository.lock) {
            String normalizedAddress = address.toUpperCase(Locale.ROOT);
            Iterator iterator = repository.getDevices().iterator();
            Object element;
            do {
                if (!iterator.hasNext()) {
                    element = null;
                    break;
                }
                element = iterator.next();
            } while (!StringsKt.equals(((AccountItem) element).address, normalizedAddress, true));
            AccountItem existing = (AccountItem) element;
            if (existing != null) {
                // Empty services become null, which makes updateDevice keep the stored set. The
                // update re-enters the same lock, which Java allows.
                return repository.updateDevice(existing.id, name, model, !((Collection) services).isEmpty() ? services : null, Boolean.TRUE, existing.slot, kind, variant);
            }
            DeviceKind resolvedKind;
            if (kind == null) {
                // A device added without a kind is stored as DEFAULT.
                resolvedKind = DeviceKind.DEFAULT;
            } else {
                resolvedKind = kind;
            }
            AccountItem created = new AccountItem(UUID.randomUUID().toString(), name, normalizedAddress, model, services, true, null, null,
                    null, Instant.now(), resolvedKind, variant, null, repository.generateUniqueToken(AccountItem.resolveCode(resolvedKind, variant), null), 4480).normalized();
            // Mask 4 drops deletedId, so only the new device is sent for storage.
            persistDevices(repository, new ArrayList<>(CollectionsKt.plus((java.util.Collection) repository.getDevices(), created)), created, null, 4);
            return created;
        }
    }

    // Bits of mask mark the arguments that are left out.
    public static void updateDeviceWithDefaults(BleDeviceRepository repository, String deviceId, String name, Set services, Boolean active, int mask) {
        // Bit 2 clears name, bit 8 services and bit 0x10 active; a null makes updateDevice keep
        // the stored value. For example, mask 0x18 changes only the name.
        repository.updateDevice(deviceId, (mask & 2) != 0 ? null : name, null, (mask & 8) != 0 ? null : services, (mask & 0x10) != 0 ? null : active, null, null,
                null);
    }

    /**
     * Returns "" when code is null or when no other device resolves to the same code. Otherwise it
     * returns the first 8 characters of a random UUID, which are eight hex digits.
     */
    public final String generateUniqueToken(String code, String excludeDeviceId) {
        if (code == null) {
            return "";
        }
        List devices = this.getDevices();
        if (!devices.isEmpty()) {
            for (AccountItem device : (List<AccountItem>) devices) {
                if (!Intrinsics.areEqual(device.id, excludeDeviceId) && Intrinsics.areEqual(AccountItem.resolveCode(device.kind, device.variant), code)) {
                    return StringUtils.take(UUID.randomUUID().toString(), 8);
                }
            }
        }
        return "";
    }

    /**
     * Blocks until loadLatch reaches zero, and callers holding lock wait with it held. A null
     * state reads as an empty list. An interrupt is rethrown unchecked.
     */
    public final List getDevices() {
        try {
            this.loadLatch.await();
            List value = (List)this.devicesState.getValue();
            return value == null ? CollectionsKt.emptyList() : value;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /** The known devices, under the name the sync path reads them by. */
    public final List<AccountItem> devices() {
        return (List<AccountItem>) getDevices();
    }

    /** Records a finished sync of the device. */
    public final void setLastSync(String deviceId, Instant timestamp) {
        setLastSeen(deviceId, timestamp);
    }

    /**
     * One-time import of the JSON stored under "devices" in prefs. The flag is set even when the
     * key is missing or unparsable, so no later call retries.
     */
    public final void migrateDevicesToRoom() {
        SharedPreferences prefs = this.prefs;
        if (prefs == null || prefs.getBoolean("devices_imported_to_room", false)) {
            return;
        }
        ImportResult imported = null;
        String devicesJson = prefs.getString("devices", null);
        if (devicesJson != null) {
            Object parsed;
            try {
                parsed = new JSONArray(devicesJson);
            } catch (Throwable e) {
                parsed = ResultKt.createFailure(e);
            }
            // Unparsable JSON is treated like no data.
            JSONArray array = (JSONArray) (ResultFacade.isFailure(parsed) ? null : parsed);
            if (array != null) {
                ArrayList devices = new ArrayList<>();
                ArrayList invalidEntries = new ArrayList<>();
                int length = array.length();
                for (int i = 0; i < length; i++) {
                    JSONObject object = array.optJSONObject(i);
                    AccountItem device;
                    if (object != null) {
                        Object result;
                        try {
                            result = DeviceJson.fromJson(object);
                        } catch (Throwable e) {
                            result = ResultKt.createFailure(e);
                        }
                        if (ResultFacade.isFailure(result)) {
                            result = null;
                        }
                        device = (AccountItem) result;
                    } else {
                        device = null;
                    }
                    // Objects that fail fromJson are recorded in invalidEntries. Array elements
                    // that are not objects are dropped without a record.
                    if (device != null) {
                        devices.add(device);
                    } else if (object != null) {
                        invalidEntries.add(object.toString());
                    }
                }
                imported = new ImportResult(devices, invalidEntries);
            }
        }
        if (imported != null) {
            ArrayList importedDevices = imported.devices;
            ArrayList entities = new ArrayList<>(IterableUtils.sizeOrDefault(importedDevices, 10));
            int size = importedDevices.size();
            int i = 0;
            while (i < size) {
                Object device = importedDevices.get(i);
                i++;
                entities.add(AccountItem.toEntity((AccountItem) device));
            }
            DeviceDao database = this.database;
            // Only the parsed devices are written; invalidEntries is not stored.
            database.insertAll(entities);
        }
        SharedPreferences.Editor editor = prefs.edit();
        editor.putBoolean("devices_imported_to_room", true);
        // commit writes synchronously, so the flag is on disk before this returns. If the database
        // run throws first, the flag stays unset.
        editor.commit();
    }

    /**
     * An unknown deviceId is ignored here, while updateDevice throws for one.
     */
    public final void setLastSeen(String deviceId, Instant timestamp) {
        synchronized(this.lock) {
            Iterator iterator = this.getDevices().iterator();

            Object element;
            do {
                if (!iterator.hasNext()) {
                    element = null;
                    break;
                }

                element = iterator.next();
            } while (!Intrinsics.areEqual(((AccountItem) element).id, deviceId));

            AccountItem device = (AccountItem)element;
            if (device != null) {
                AccountItem updated = AccountItem.copy(device, null, null, null, false, null, null, null, null, null, timestamp, null, 12287);
                Iterable current = this.getDevices();
                ArrayList list = new ArrayList<>(IterableUtils.sizeOrDefault(current, 10));

                // Rebuilds the list in its original order, replacing only the entry with a
                // matching id.
                for (AccountItem item : (Iterable<AccountItem>) current) {
                    if (Intrinsics.areEqual(item.id, deviceId)) {
                        item = updated;
                    }

                    list.add(item);
                }

                persistDevices(this, list, updated, null, 4);
            }
        }
    }

    /**
     * Does nothing when no device has this id.
     */
    public final void removeDevice(String deviceId) {
        synchronized (this.lock) {
            List current = getDevices();
            if (!current.isEmpty()) {
                Iterator it = current.iterator();
                boolean found = false;
                while (it.hasNext()) {
                    if (Intrinsics.areEqual(((AccountItem) it.next()).id, deviceId)) {
                        found = true;
                        break;
                    }
                }

                if (found) {
                    Iterable devices = getDevices();
                    ArrayList remaining = new ArrayList<>();

                    for (Object element : devices) {
                        if (!Intrinsics.areEqual(((AccountItem) element).id, deviceId)) {
                            remaining.add(element);
                        }
                    }

                    // Mask 2 drops updatedDevice, so only the removed id is sent for storage.
                    persistDevices(this, remaining, null, deviceId, 2);
                }
            }
        }
    }

    public final void setBatteryLevel(String deviceId, int level) {
        synchronized (this.lock) {
            // Out-of-range levels are pinned, e.g. 140 becomes 100 and -5 becomes 0.
            int clamped = RangesKt.coerceIn(level, 0, 100);
            Iterator iterator = this.getDevices().iterator();

            Object element;
            do {
                if (!iterator.hasNext()) {
                    element = null;
                    break;
                }

                element = iterator.next();
            } while (!Intrinsics.areEqual(((AccountItem) element).id, deviceId));

            AccountItem device = (AccountItem)element;
            if (device != null) {
                Integer battery = device.batteryLevel;
                // An unchanged level writes nothing, so no new list is published and nothing is
                // stored.
                if (battery == null || battery.intValue() != clamped) {
                    AccountItem updated = AccountItem.copy(device, null, null, null, false, null, clamped, Instant.now(), null, null, null, null, 15999).normalized();
                    Iterable current = this.getDevices();
                    ArrayList list = new ArrayList<>(IterableUtils.sizeOrDefault(current, 10));

                    for (AccountItem item : (Iterable<AccountItem>) current) {
                        if (Intrinsics.areEqual(item.id, deviceId)) {
                            item = updated;
                        }

                        list.add(item);
                    }

                    persistDevices(this, list, updated, null, 4);
                }
            }
        }
    }

    /**
     * Null arguments keep the stored values. An unknown deviceId throws IllegalStateException.
     */
    public final AccountItem updateDevice(String deviceId, String name, String model, Set services, Boolean active, Integer slot, DeviceKind kind, DeviceVariant variant) {
        synchronized (this.lock) {
            Iterator iterator = this.getDevices().iterator();

            Object element;
            do {
                if (!iterator.hasNext()) {
                    element = null;
                    break;
                }

                element = iterator.next();
            } while (!Intrinsics.areEqual(((AccountItem) element).id, deviceId));

            AccountItem device = (AccountItem) element;
            if (device == null) {
                throw new IllegalStateException("Unknown BLE device: " + deviceId);
            }
            DeviceKind newKind;
            if (kind == null) {
                newKind = device.kind;
            } else {
                newKind = kind;
            }
            DeviceVariant newVariant;
            if (variant == null) {
                newVariant = device.variant;
            } else {
                newVariant = variant;
            }
            String code = AccountItem.resolveCode(newKind, newVariant);
            // A new token is made only when the new code is non-null and differs from the old one.
            // The device's own id is excluded so it never clashes with itself. Otherwise the old
            // token stays.
            String token = code != null && !code.equals(AccountItem.resolveCode(device.kind, device.variant)) ? generateUniqueToken(code, deviceId) : device.uniqueToken;
            AccountItem updated = AccountItem.copy(device, name == null ? device.name : name, model == null ? device.model : model, services == null ? device.services : services,
                    active != null ? active.booleanValue() : device.active, slot == null ? device.slot : slot, null, null, newKind, newVariant, null, token,
                    4997).normalized();
            Iterable current = this.getDevices();
            ArrayList list = new ArrayList<>(IterableUtils.sizeOrDefault(current, 10));

            for (AccountItem item : (Iterable<AccountItem>) current) {
                if (Intrinsics.areEqual(item.id, deviceId)) {
                    item = updated;
                }

                list.add(item);
            }

            persistDevices(this, list, updated, null, 4);
            return updated;
        }
    }

    // Bit 2 of mask drops updatedDevice, bit 4 drops deletedId.
    public static void persistDevices(BleDeviceRepository repository, ArrayList list, AccountItem updatedDevice, String deletedId, int mask) {
        // The new list is published synchronously, so readers see it at once; storing the entity
        // and the removal runs later on the executor.
        DeviceEntity entity = null;
        if ((mask & 2) != 0) {
            updatedDevice = null;
        }
        String removedId = (mask & 4) != 0 ? null : deletedId;
        MutableStateFlow state = repository.devicesState;
        state.setValue(list);
        DeviceEntity updatedEntity = updatedDevice != null ? AccountItem.toEntity(updatedDevice) : entity;
        repository.executor.execute(new PostRunnable(updatedEntity, repository, removedId, (byte)1));
    }

    /**
     * Throws checked exceptions without declaring or wrapping them. The return type lets callers
     * write throw sneakyThrow(...).
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
