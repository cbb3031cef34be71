/*
 * Builds, once at class initialization, a table from each DeviceType to the Health Connect
 * permissions that type needs. Each permission is a DataPermission holding a permission name, the
 * record type it covers and an optional string resource note. Most entries come from
 * readPermission or writePermission, which derive the name from the record class through
 * RecordNames; a few are built directly from a literal permission string. After storing the table,
 * the static block gathers the names from every list except WATCH_APP into one sorted set without
 * repeats, and gathers the WATCH_APP names into a second set.
 */
package unnamed;

import androidx.health.connect.client.records.ActiveCaloriesBurnedRecord;
import androidx.health.connect.client.records.BasalMetabolicRateRecord;
import androidx.health.connect.client.records.BloodGlucoseRecord;
import androidx.health.connect.client.records.BloodPressureRecord;
import androidx.health.connect.client.records.BodyFatRecord;
import androidx.health.connect.client.records.BodyTemperatureRecord;
import androidx.health.connect.client.records.BodyWaterMassRecord;
import androidx.health.connect.client.records.DistanceRecord;
import androidx.health.connect.client.records.ElevationGainedRecord;
import androidx.health.connect.client.records.ExerciseSessionRecord;
import androidx.health.connect.client.records.FloorsClimbedRecord;
import androidx.health.connect.client.records.HeartRateRecord;
import androidx.health.connect.client.records.HeartRateVariabilityRmssdRecord;
import androidx.health.connect.client.records.HeightRecord;
import androidx.health.connect.client.records.HydrationRecord;
import androidx.health.connect.client.records.LeanBodyMassRecord;
import androidx.health.connect.client.records.MindfulnessSessionRecord;
import androidx.health.connect.client.records.OxygenSaturationRecord;
import androidx.health.connect.client.records.PowerRecord;
import androidx.health.connect.client.records.RespiratoryRateRecord;
import androidx.health.connect.client.records.RestingHeartRateRecord;
import androidx.health.connect.client.records.SkinTemperatureRecord;
import androidx.health.connect.client.records.SleepSessionRecord;
import androidx.health.connect.client.records.SpeedRecord;
import androidx.health.connect.client.records.StepsRecord;
import androidx.health.connect.client.records.TotalCaloriesBurnedRecord;
import androidx.health.connect.client.records.Vo2MaxRecord;
import androidx.health.connect.client.records.WeightRecord;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

import kotlin.Pair;
import kotlin.reflect.KClass;
import tech.obdelix.openwatch.R;

/**
 * Has only static members and, being abstract, cannot be instantiated directly.
 */
public abstract class HealthDataRequirements {

    /**
     * Maps each DeviceType key to a list of DataPermission, each list built from the array literal
     * in the static block. The field is set once, during class initialization.
     */
    public static final Map requirementsByDevice;

    /**
     * Asks RecordNames for the read permission name of a Health Connect record class, then pairs
     * that name with the class and the note. The note is a string resource id, or null.
     */
    public static DataPermission readPermission(KClass type, Integer note) {
        Map permissionTable = PermissionTable.entries;
        String readPermissionFor = RecordNames.readPermissionFor(type);
        return new DataPermission(readPermissionFor, type, note);
    }

    /**
     * Works like readPermission, except that it asks RecordNames for the class's write permission
     * name.
     */
    public static DataPermission writePermission(KClass type, Integer note) {
        Map permissionTable = PermissionTable.entries;
        String permission = RecordNames.writePermissionFor(type);
        return new DataPermission(permission, type, note);
    }

    static {
        // Holds six device entries, filled at indices 0 to 5 in this order: GARMIN_WATCH,
        // WEAROS_WATCH, SCALE, STANDARD_DEVICES, READS, WATCH_APP. Adding a device means changing
        // this size and the indices together.
        Pair[] deviceRequirementsArr = new Pair[6];

        // Garmin watch writes, 19 entries: exercise sessions and their route, movement, energy,
        // heart, breathing, VO2 max, sleep and weight. Weight is the only writePermission entry
        // here that carries a note.
        Pair deviceRequirements = new Pair(
                DeviceType.GARMIN_WATCH,
                ArrayUtils.listOf(new DataPermission[]{
                        writePermission(RecordTypes.of(ExerciseSessionRecord.class), null),
                        new DataPermission("android.permission.health.WRITE_EXERCISE_ROUTE", null, 6),
                        writePermission(RecordTypes.of(DistanceRecord.class), null),
                        writePermission(RecordTypes.of(SpeedRecord.class), null),
                        writePermission(RecordTypes.of(PowerRecord.class), null),
                        writePermission(RecordTypes.of(ElevationGainedRecord.class), null),
                        writePermission(RecordTypes.of(FloorsClimbedRecord.class), null),
                        writePermission(RecordTypes.of(StepsRecord.class), null),
                        writePermission(RecordTypes.of(ActiveCaloriesBurnedRecord.class), null),
                        writePermission(RecordTypes.of(TotalCaloriesBurnedRecord.class), null),
                        writePermission(RecordTypes.of(BasalMetabolicRateRecord.class), null),
                        writePermission(RecordTypes.of(HeartRateRecord.class), null),
                        writePermission(RecordTypes.of(RestingHeartRateRecord.class), null),
                        writePermission(RecordTypes.of(HeartRateVariabilityRmssdRecord.class), null),
                        writePermission(RecordTypes.of(OxygenSaturationRecord.class), null),
                        writePermission(RecordTypes.of(RespiratoryRateRecord.class), null),
                        writePermission(RecordTypes.of(Vo2MaxRecord.class), null),
                        writePermission(RecordTypes.of(SleepSessionRecord.class), null),
                        writePermission(RecordTypes.of(WeightRecord.class), R.string.health_data_note_garmin_weight)
                })
        );
        deviceRequirementsArr[0] = deviceRequirements;

        // Wear OS watch writes, 23 entries. 16 of the 22 writePermission calls carry a note.
        // health_data_note_wearos_entry is shared by hydration, weight, blood pressure, body fat,
        // body temperature, blood glucose and height.
        Pair deviceRequirements2 = new Pair(
                DeviceType.WEAROS_WATCH,
                ArrayUtils.listOf(new DataPermission[]{
                        writePermission(RecordTypes.of(HeartRateRecord.class), null),
                        writePermission(RecordTypes.of(StepsRecord.class), null),
                        writePermission(RecordTypes.of(ActiveCaloriesBurnedRecord.class), R.string.health_data_note_wearos_calories),
                        writePermission(RecordTypes.of(FloorsClimbedRecord.class), null),
                        writePermission(RecordTypes.of(ElevationGainedRecord.class), null),
                        writePermission(RecordTypes.of(SleepSessionRecord.class), R.string.health_data_note_wearos_sleep),
                        writePermission(RecordTypes.of(RestingHeartRateRecord.class), null),
                        writePermission(RecordTypes.of(HeartRateVariabilityRmssdRecord.class), R.string.health_data_note_wearos_hrv),
                        writePermission(RecordTypes.of(ExerciseSessionRecord.class), R.string.health_data_note_wearos_workout),
                        new DataPermission("android.permission.health.WRITE_EXERCISE_ROUTE", null, 6),
                        writePermission(RecordTypes.of(DistanceRecord.class), null),
                        writePermission(RecordTypes.of(RespiratoryRateRecord.class), R.string.health_data_note_wearos_breathing_logged),
                        writePermission(RecordTypes.of(OxygenSaturationRecord.class), R.string.health_data_note_wearos_spo2_measured),
                        writePermission(RecordTypes.of(SkinTemperatureRecord.class), R.string.health_data_note_wearos_skin),
                        writePermission(RecordTypes.of(HydrationRecord.class), R.string.health_data_note_wearos_entry),
                        writePermission(RecordTypes.of(WeightRecord.class), R.string.health_data_note_wearos_entry),
                        writePermission(RecordTypes.of(BloodPressureRecord.class), R.string.health_data_note_wearos_entry),
                        writePermission(RecordTypes.of(MindfulnessSessionRecord.class), R.string.health_data_note_wearos_mindfulness),
                        writePermission(RecordTypes.of(BodyFatRecord.class), R.string.health_data_note_wearos_entry),
                        writePermission(RecordTypes.of(BodyTemperatureRecord.class), R.string.health_data_note_wearos_entry),
                        writePermission(RecordTypes.of(BloodGlucoseRecord.class), R.string.health_data_note_wearos_entry),
                        writePermission(RecordTypes.of(HeightRecord.class), R.string.health_data_note_wearos_entry),
                        writePermission(RecordTypes.of(Vo2MaxRecord.class), R.string.health_data_note_wearos_vo2)
                })
        );
        deviceRequirementsArr[1] = deviceRequirements2;

        // Scale writes: weight and heart rate with no note, plus body fat, lean body mass and body
        // water mass, which all share health_data_note_scale_estimate.
        Pair deviceRequirements3 = new Pair(
                DeviceType.SCALE,
                ArrayUtils.listOf(new DataPermission[]{
                        writePermission(RecordTypes.of(WeightRecord.class), null),
                        writePermission(RecordTypes.of(HeartRateRecord.class), null),
                        writePermission(RecordTypes.of(BodyFatRecord.class), R.string.health_data_note_scale_estimate),
                        writePermission(RecordTypes.of(LeanBodyMassRecord.class), R.string.health_data_note_scale_estimate),
                        writePermission(RecordTypes.of(BodyWaterMassRecord.class), R.string.health_data_note_scale_estimate)
                })
        );
        deviceRequirementsArr[2] = deviceRequirements3;

        // Standard device writes: heart rate, blood pressure, blood glucose and weight, each with
        // its own note.
        Pair deviceRequirements4 = new Pair(
                DeviceType.STANDARD_DEVICES,
                ArrayUtils.listOf(new DataPermission[]{
                        writePermission(RecordTypes.of(HeartRateRecord.class), R.string.health_data_note_standard_heart_rate),
                        writePermission(RecordTypes.of(BloodPressureRecord.class), R.string.health_data_note_standard_blood_pressure),
                        writePermission(RecordTypes.of(BloodGlucoseRecord.class), R.string.health_data_note_standard_blood_glucose),
                        writePermission(RecordTypes.of(WeightRecord.class), R.string.health_data_note_standard_weight)
                })
        );
        deviceRequirementsArr[3] = deviceRequirements4;

        // READS holds read permissions instead: eight record reads, with active calories and
        // distance sharing the day-totals note. It also holds the history and background read
        // permissions, built from literal names with a note resource as their second argument.
        Pair deviceRequirements5 = new Pair(
                DeviceType.READS,
                ArrayUtils.listOf(new DataPermission[]{
                        readPermission(RecordTypes.of(WeightRecord.class), R.string.health_data_read_weight),
                        readPermission(RecordTypes.of(HeightRecord.class), R.string.health_data_read_height),
                        readPermission(RecordTypes.of(ExerciseSessionRecord.class), R.string.health_data_read_exercise),
                        readPermission(RecordTypes.of(SleepSessionRecord.class), R.string.health_data_read_sleep),
                        readPermission(RecordTypes.of(RestingHeartRateRecord.class), R.string.health_data_read_resting_heart_rate),
                        readPermission(RecordTypes.of(HeartRateRecord.class), R.string.health_data_read_heart_rate),
                        readPermission(RecordTypes.of(ActiveCaloriesBurnedRecord.class), R.string.health_data_read_day_totals),
                        readPermission(RecordTypes.of(DistanceRecord.class), R.string.health_data_read_day_totals),
                        new DataPermission("android.permission.health.READ_HEALTH_DATA_HISTORY", Integer.valueOf(R.string.health_data_read_history), 2),
                        new DataPermission("android.permission.health.READ_HEALTH_DATA_IN_BACKGROUND", Integer.valueOf(R.string.health_data_read_background), 2)
                })
        );
        deviceRequirementsArr[4] = deviceRequirements5;

        // WATCH_APP reads heart rate, skin temperature and oxygen saturation, plus the background
        // read permission that READS also lists.
        Pair deviceRequirements6 = new Pair(
                DeviceType.WATCH_APP,
                ArrayUtils.listOf(new DataPermission[]{
                        readPermission(RecordTypes.of(HeartRateRecord.class), R.string.health_data_watch_heart_rate),
                        new DataPermission("android.permission.health.READ_HEALTH_DATA_IN_BACKGROUND", Integer.valueOf(R.string.health_data_watch_background), 2),
                        readPermission(RecordTypes.of(SkinTemperatureRecord.class), R.string.health_data_watch_skin),
                        readPermission(RecordTypes.of(OxygenSaturationRecord.class), R.string.health_data_watch_spo2_spot)
                })
        );
        deviceRequirementsArr[5] = deviceRequirements6;

        // The six pairs become the map stored in requirementsByDevice, and both derived sets below
        // are computed from that same map.
        Map requirements = MapUtils.mapOf(deviceRequirementsArr);
        requirementsByDevice = requirements;

        // Copies every entry except WATCH_APP, comparing keys by reference and keeping the table's
        // iteration order. The union below therefore covers only the GARMIN_WATCH, WEAROS_WATCH,
        // SCALE, STANDARD_DEVICES and READS lists.
        LinkedHashMap deviceOnly = new LinkedHashMap();
        for (Map.Entry entry : (Set<Map.Entry>) requirements.entrySet()) {
            if (entry.getKey() != DeviceType.WATCH_APP) {
                deviceOnly.put(entry.getKey(), entry.getValue());
            }
        }
        // getClass() only forces a NullPointerException if values() returned null.
        Iterable values = (Iterable) deviceOnly.values();
        values.getClass();
        // Flattens the remaining lists into one list that still holds repeats. The HeartRateRecord
        // write entry alone appears four times: in the Garmin, Wear OS, scale and standard lists.
        ArrayList permissions = new ArrayList();
        for (Iterable group : (Iterable<Iterable>) values) {
            CollectionMerger.addAll(permissions, group);
        }

        // The TreeSet keeps only the names, in natural string order and each just once. The four
        // heart rate write entries above collapse into one element, and the exercise route name
        // shared by the Garmin and Wear OS lists appears once as well.
        TreeSet<String> treeSet = new TreeSet<>();
        ArrayUtils2.toCollection(new String[0], treeSet);
        for (Object permission : permissions) {
            treeSet.add(((DataPermission) permission).name);
        }

        // Reads the WATCH_APP list back from the table by key and gathers its names the same way
        // into a separate sorted set. READ_HEALTH_DATA_IN_BACKGROUND, which READS also lists,
        // therefore lands in both sets.
        Iterator it2 = ((Iterable) MapUtils.getValue(DeviceType.WATCH_APP, requirements)).iterator();
        TreeSet<String> treeSet2 = new TreeSet<>();
        ArrayUtils2.toCollection(new String[0], treeSet2);
        while (it2.hasNext()) {
            treeSet2.add(((DataPermission) it2.next()).name);
        }
    }
}
