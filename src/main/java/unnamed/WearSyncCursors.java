/*
 * Stores per-device sync cursors and skin-temperature medians in a MeasurementStore, reading and
 * writing them as strings keyed by device id and type. The constructor copies legacy
 * SharedPreferences entries into the store once, guarded by a flag kept in that same file.
 * Timestamp cursors round-trip as epoch milliseconds, series cursors as raw strings under a
 * prefixed type, and skin medians are parsed from a comma-separated list.
 */
package unnamed;

import kotlin.text.StringsKt;
import android.content.Context;
import android.content.SharedPreferences;

import java.time.Instant;
import java.time.LocalDate;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import kotlin.text.StringsKt;
import kotlin.collections.ArraysKt;

/**
 * Persists how far each device has already been sent readings, per series.
 *
 * The legacy `wearos_sync_cursors` SharedPreferences file is folded into the
 * {@link MeasurementStore} on the first construction, so its cursors and the stored
 * skin medians survive.
 */
public final class WearSyncCursors {
    /** The Kotlin companion the graph touches before it builds the cursors (case 61). */
    public static final Companion Companion = new Companion();
    /**
     * Legacy key prefixes, which also serve as the type names seeded into the store; the first
     * prefix in this order that matches a key wins.
     */
    public static final List<String> cursorKeys = ArraysKt.asList(new String[]{"hr_cursor", "sleep_cursor", "steps_cursor",
            "ascent_cursor", "hrv_cursor", "respiratory_cursor", "spo2_cursor", "skin_cursor", "workout_cursor",
            "skin_medians"});
    public static final List<String> typeCodes = ArraysKt.asList(new String[]{"hr", "sm", "st", "as", "hv", "rr", "o2", "sk",
            "lg"});
    public final MeasurementStore store;

    public WearSyncCursors(MeasurementStore store, BleDeviceRepository repository, Context context) {
        this.store = store;
        SharedPreferences sync = context.getSharedPreferences("wearos_sync_cursors", 0);
        HashSet known = new HashSet<>();
        for (Object device : repository.getDevices()) {
            known.add(((AccountItem) device).id);
        }
        if (sync.getBoolean("adopted_into_device_state", false)) {
            return;
        }
        // Legacy keys are "<cursor key>_<device id>"; group them per device.
        LinkedHashMap<String, Map<String, String>> seeds = new LinkedHashMap<>();
        for (Map.Entry<String, ?> entry : sync.getAll().entrySet()) {
            String rawKey = entry.getKey();
            String typeCode = null;
            for (String key : cursorKeys) {
                if (rawKey.startsWith(key + "_")) {
                    typeCode = key;
                    break;
                }
            }
            if (typeCode != null) {
                // For example "hr_cursor_abc" matches "hr_cursor", and bo3.F0 gets the key and
                // "hr_cursor_"; keys with no known prefix are dropped.
                String deviceId = bo3.F0(rawKey, typeCode.concat("_"));
                Map<String, String> values = seeds.get(deviceId);
                if (values == null) {
                    values = new LinkedHashMap<>();
                    seeds.put(deviceId, values);
                }
                // Values of any stored type are kept as their String.valueOf text.
                values.put(typeCode, String.valueOf(entry.getValue()));
            }
        }
        // The flag is written only after maybeSeed returns, so if seeding throws, the next
        // construction tries again; commit writes it synchronously.
        store.maybeSeed(seeds, known);
        SharedPreferences.Editor editor = sync.edit();
        editor.putBoolean("adopted_into_device_state", true);
        editor.commit();
    }

    public final Instant getCursor(String deviceId, String type) {
        String raw = store.read(deviceId, type);
        Long parsed;
        long millis;
        // A missing or non-numeric value yields Instant.EPOCH, that is 0 ms.
        if (raw != null && (parsed = StringsKt.toLongOrNull(raw, 10)) != null) {
            millis = parsed;
        } else {
            millis = 0L;
        }
        return Instant.ofEpochMilli(millis);
    }

    public final void setCursor(String deviceId, String type, Instant value) {
        // Stored as decimal epoch milliseconds, the form getCursor parses; any precision below a
        // millisecond is dropped.
        store.put(deviceId, type, String.valueOf(value.toEpochMilli()));
    }

    /**
     * Entries are comma-separated "value@date/sampleCount", as SkinTemperatureSync writes them.
     * An unparsable date keeps the value with no date and count 0; a missing or negative count
     * becomes 0.
     */
    public final ArrayList<DatedValue> getSkinMedians(String deviceId) {
        String raw = store.read(deviceId, "skin_medians");
        List<String> entries = StringUtils.split(raw == null ? "" : raw, new char[]{','}, 0, 6);
        ArrayList<DatedValue> result = new ArrayList<>();
        for (String entry : entries) {
            // Entries whose text before '@' is not a number are skipped. For example "36.5@bad/4"
            // keeps 36.5 with no date and count 0, because the date parse fails before the count
            // is read.
            Double value = StringsKt.toDoubleOrNull(bo3.O0(entry, '@'));
            if (value == null) {
                continue;
            }
            String rest = StringsKt.substringAfter(entry, '@', "");
            LocalDate date;
            try {
                date = LocalDate.parse(bo3.O0(rest, '/'));
            } catch (DateTimeParseException e) {
                result.add(new DatedValue(null, value, 0));
                continue;
            }
            Integer count = StringsKt.toIntOrNull(StringsKt.substringAfter(rest, '/', ""), 10);
            int sampleCount;
            if (count == null || (sampleCount = count) < 0) {
                sampleCount = 0;
            }
            result.add(new DatedValue(date, value, sampleCount));
        }
        return result;
    }

    public final String getSeriesCursor(String deviceId, String type) {
        // Series cursors share the store with timestamp cursors under a "series_cursor_" prefix,
        // so type "hr" is kept as "series_cursor_hr" and never collides with "hr".
        return store.read(deviceId, "series_cursor_".concat(type));
    }

    public final void setSeriesCursor(String deviceId, String type, String value) {
        store.put(deviceId, "series_cursor_".concat(type), value);
    }

    public static final class Companion {
        private Companion() {
        }
    }
}
