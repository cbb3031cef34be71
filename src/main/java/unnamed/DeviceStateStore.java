package unnamed;

import kotlin.ResultKt;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.collections.SetsKt;
import kotlin.enums.EnumEntries;
import kotlin.text.StringsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;

/**
 * SharedPreferences-backed store for per-device settings, with a revision
 * counter that is bumped on every per-device write.
 */
public final class DeviceStateStore {

    /** Per-device setting names adopted from legacy "name_deviceId" preference keys. */
    public static final List SYNCED_KEYS = CollectionsKt.listOf(new String[]{
            "ble_synced_files",
            "garmin_capabilities",
            "garmin_stay_connected",
            "garmin_setup_wizard_pending",
            "garmin_live_readings",
            "garmin_calendar_sync",
            "garmin_navigation_on_watch",
            "garmin_music_controls",
            "garmin_auto_sync_minutes",
            "garmin_sync_protocol",
            "garmin_alarms",
            "garmin_alarms_sent"});

    public final MeasurementStore settings;
    public final SharedPreferences prefs;

    // Bumped on any per-device write so observers can re-read the settings.
    public final MutableStateFlow revisions = StateFlowKt.MutableStateFlow(0);
    public final StateFlow revision = FlowKt.asStateFlow(revisions);

    /**
     * Runs legacy adoption at most once per preferences file: after a successful commit, the flag
     * makes later constructions return straight away.
     */
    public DeviceStateStore(Context context, MeasurementStore settings, HashSet devicePrefixes) {
        this.settings = settings;
        this.prefs = context.getSharedPreferences("garmin_device_state", Context.MODE_PRIVATE);
        if (prefs.getBoolean("adopted_into_device_state", false)) {
            return;
        }
        // Move legacy "<name>_<deviceId>" values into the store as (deviceId, name) -> value, then mark adopted.
        // Only the garmin_* names are adopted from this file (which drops ble_synced_files); the
        // filter is inferred: the code names it only by a missing lambda class.
        Iterable synced = CollectionsKt.filter(SYNCED_KEYS, key -> ((String) key).startsWith("garmin_"));
        LinkedHashMap<String, Map<String, String>> adopted = new LinkedHashMap<>();
        Map<String, ?> all = prefs.getAll();
        for (Map.Entry<String, ?> entry : all.entrySet()) {
            String key = entry.getKey();
            Object value = entry.getValue();
            String prefix = null;
            // The longest matching name in SYNCED_KEYS wins, so a name that extends another
            // (garmin_alarms_sent over garmin_alarms) is filed under the longer name.
            Iterator it = synced.iterator();
            while (true) {
                if (!it.hasNext()) {
                    break;
                }
                String nextPrefix = (String) it.next();
                if (key.startsWith(nextPrefix + "_") && (prefix == null || nextPrefix.length() > prefix.length())) {
                    prefix = nextPrefix;
                }
            }
            if (prefix != null) {
                // Everything after "<name>_" is the device id. For example,
                // "garmin_live_readings_AA:BB" gives device "AA:BB" and name
                // "garmin_live_readings".
                String deviceId = StringsKt.removePrefix(key, prefix.concat("_"));
                Map<String, String> bucket = adopted.get(deviceId);
                if (bucket == null) {
                    bucket = new LinkedHashMap<>();
                    adopted.put(deviceId, bucket);
                }
                // Values are stored as text (true becomes "true", 15 becomes "15"), and readers
                // parse them back.
                bucket.put(prefix, String.valueOf(value));
            }
        }
        // Adoption happens before the flag is set. If maybeSeed throws, the flag is never
        // written and adoption runs again on the next construction. The legacy keys themselves are
        // not removed.
        settings.maybeSeed(adopted, devicePrefixes);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putBoolean("adopted_into_device_state", true);
        // commit() writes synchronously, so the flag is on disk before the constructor returns.
        editor.commit();
    }

    /** Interval from `garmin_auto_sync_minutes`; OFF if unset or unmapped. */
    public final SyncInterval getSyncPeriod(String address) {
        // A missing or non-numeric value counts as 0. OFF is skipped in the loop and only returned
        // as the fallback, so any unmatched minute count, such as 7, gives OFF.
        var minutes = settings.read(address, "garmin_auto_sync_minutes");
        Integer parsed = minutes != null ? StringsKt.toIntOrNull(minutes, 10) : null;
        int n = parsed != null ? parsed.intValue() : 0;
        Iterator it = SyncInterval.entries.iterator();
        while (it.hasNext()) {
            SyncInterval interval = (SyncInterval) it.next();
            if (interval != SyncInterval.OFF && interval.minutes == n) {
                return interval;
            }
        }
        return SyncInterval.OFF;
    }

    public final boolean isCalendarSyncEnabled(String address) {
        // An unset or unparseable value means disabled.
        var wire = settings.read(address, "garmin_calendar_sync");
        if (wire != null) {
            Boolean parsed = StringsKt.toBooleanStrictOrNull(wire);
            if (parsed != null) {
                return parsed;
            }
        }
        return false;
    }

    public final Set getCapabilities(String address) {
        // An unset or undecodable list gives an empty set. Names with no matching DeviceCapability
        // are dropped rather than failing.
        var names = getStringList(address, "garmin_capabilities");
        if (names == null) {
            return SetsKt.emptySet();
        }
        EnumEntries entries = DeviceCapability.entries;
        int capacity = MapsKt.mapCapacity(CollectionSizes.sizeOrDefault(entries, 10));
        // The name lookup table is sized for all entries and is never below 16.
        Map<String, DeviceCapability> byName = new LinkedHashMap<>(capacity < 16 ? 16 : capacity);
        Iterator entryIterator = entries.iterator();
        while (entryIterator.hasNext()) {
            DeviceCapability capability = (DeviceCapability) entryIterator.next();
            byName.put(capability.name(), capability);
        }
        List<DeviceCapability> result = new ArrayList<>();
        for (String name : (List<String>) names) {
            DeviceCapability capability = byName.get(name);
            if (capability != null) {
                result.add(capability);
            }
        }
        return CollectionsKt.toSet(result);
    }

    /**
     * This reads prefs directly rather than going through settings. The address is upper-cased
     * with Locale.ROOT, so "aa:bb" and "AA:BB" share one key.
     */
    public final boolean isHighMtuEnabled(String address) {
        // The per-address key only records an explicit opt-out; default is enabled.
        return prefs.getBoolean("garmin_high_mtu_" + address.toUpperCase(Locale.ROOT), true);
    }

    public final boolean isLiveReadingsEnabled(String address) {
        var wire = settings.read(address, "garmin_live_readings");
        if (wire != null) {
            Boolean parsed = StringsKt.toBooleanStrictOrNull(wire);
            if (parsed != null) {
                return parsed;
            }
        }
        return false;
    }

    /**
     * Every write through here bumps revisions after the write, so an observer that sees the new
     * number will read the new value.
     */
    public final void putSetting(String address, String key, String wire) {
        settings.put(address, key, wire);
        MutableStateFlow flow;
        Object value;
        // This is a compare-and-set retry loop: concurrent writers each add exactly one, and no
        // increment is lost.
        do {
            flow = this.revisions;
            value = flow.getValue();
        } while (!flow.compareAndSet(value, ((Number) value).intValue() + 1));
    }

    /** Decodes a JSON string array setting; null when unset or undecodable. */
    public final List<String> getStringList(String address, String key) {
        // Any parse or element failure gives null, never a partial list.
        String wire = settings.read(address, key);
        if (wire == null) {
            return null;
        }
        Object result;
        try {
            JSONArray array = new JSONArray(wire);
            int length = array.length();
            ArrayList<String> list = new ArrayList<>(length);
            result = list;
            for (int i = 0; i < length; i++) {
                list.add(array.getString(i));
            }
        } catch (Throwable e) {
            result = ResultKt.createFailure(e);
        }
        return (List) (!ResultFacade.isFailure(result) ? result : null);
    }

    /** The per-device store, under the name the Garmin sync session reads. */
    public final MeasurementStore getStore() {
        return settings;
    }

    /**
     * Keeps the names of the files the watch has handed over (a JSON string array, as
     * getStringList reads it back), so later syncs skip them.
     */
    public final void saveSyncedFiles(String address, java.util.Collection names) {
        putSetting(address, "ble_synced_files", new JSONArray(names).toString());
    }

    public final void setCapabilities(String address, Set capabilities) {
        // An empty set returns without writing, so the stored list cannot be cleared here and the
        // revision is not bumped.
        if (capabilities.isEmpty()) {
            return;
        }
        Iterable<DeviceCapability> iterable = (Iterable<DeviceCapability>) capabilities;
        List<String> names = new ArrayList<>(CollectionSizes.sizeOrDefault(iterable, 10));
        for (DeviceCapability capability : iterable) {
            names.add(capability.name());
        }
        putSetting(address, "garmin_capabilities", new JSONArray(names).toString());
    }

    public final boolean isStayConnected(String address) {
        // Unlike the other flags, an unset or unparseable value means enabled.
        var wire = settings.read(address, "garmin_stay_connected");
        if (wire != null) {
            Boolean parsed = StringsKt.toBooleanStrictOrNull(wire);
            if (parsed != null) {
                return parsed;
            }
        }
        return true;
    }

    /** Sync protocol by name; {@link SyncProtocol#UNKNOWN} when unset or unmapped. */
    public final SyncProtocol getSyncProtocol(String address) {
        // The match is by exact enum name. An unset value matches nothing and falls through to
        // UNKNOWN.
        var wire = settings.read(address, "garmin_sync_protocol");
        Iterator it = SyncProtocol.entries.iterator();
        SyncProtocol protocol;
        do {
            if (!it.hasNext()) {
                protocol = null;
                break;
            }
            protocol = (SyncProtocol) it.next();
        } while (!Intrinsics.areEqual(protocol.name(), wire));
        return protocol != null ? protocol : SyncProtocol.UNKNOWN;
    }
}
