/*
 * Converts one stored BLE measurement, given as a MeasurementKey's key and text data, into Health
 * Connect records for an account. toRecords first decodes the text into either a list of
 * timestamped heart-rate samples or a raw record holding the capture time, zone offset and hex
 * payloads. A raw record's payload is then parsed according to the key prefix into blood pressure
 * (with an optional pulse heart-rate record), weight or blood glucose. Record times come from
 * resolveTime, which weighs the device's own clock against the capture time, and metadata comes
 * from buildMetadata. Input that fails decoding or validation gives an empty list.
 */
package unnamed;

import kotlin.text.StringsKt;
import kotlin.Pair;

import kotlin.collections.EmptyList;
import androidx.health.connect.client.records.BloodGlucoseRecord;
import androidx.health.connect.client.records.BloodPressureRecord;
import androidx.health.connect.client.records.HeartRateRecord;
import androidx.health.connect.client.records.Record;
import androidx.health.connect.client.records.WeightRecord;
import androidx.health.connect.client.records.metadata.Device;
import androidx.health.connect.client.records.metadata.Metadata;
import androidx.health.connect.client.units.BloodGlucose;
import androidx.health.connect.client.units.Mass;
import androidx.health.connect.client.units.Pressure;

import java.time.DateTimeException;
import java.time.Duration;
import java.time.Instant;
import java.time.LocalDateTime;
import java.time.ZoneOffset;
import java.time.chrono.ChronoLocalDateTime;
import java.util.ArrayList;
import java.util.List;
import kotlin.collections.CollectionsKt;

public final class BleRecordMapper {

    /**
     * Inclusive bounds, read through the h and i fields, that a heart rate must fall within. They
     * apply to every bracelet sample and to the pulse reported with a blood pressure reading.
     */
    public static final ks1 DEFAULT_RANGE = new ks1(1, 300, 1);
    /**
     * Largest amount by which a device-reported measurement time may run ahead of the capture time
     * before resolveTime discards it.
     */
    public static final Duration MAX_GAP = Duration.ofMinutes(10L);

    /**
     * Chooses the heart-rate path or the raw-payload path from the key. Every path that builds no
     * records reaches the shared empty list at the bottom, so unparseable or filtered-out data
     * gives an empty list rather than null. The exceptions are the two switch fallbacks in the
     * glucose branch, which return null.
     */
    public List<Record> toRecords(AccountItem accountItem, MeasurementKey measurementKey) {
        String key = measurementKey.key;
        boolean isBraceletHeartRate = key.startsWith("");
        String rawData = measurementKey.data;
        ks1 heartRateRange = DEFAULT_RANGE;
        EmptyList emptyList = EmptyList.INSTANCE;
        int index = 0;
        if (isBraceletHeartRate) {
            // Decoding needs exactly three parts: a header that must match, the zone offset in
            // seconds, and a comma-separated list of samples.
            List parts = StringUtils.split(rawData, new char[]{}, 0, 6);
            HeartRateSamples heartRate;
            // The labeled blocks stand in for nested ifs. Breaking out of decoded leaves heartRate
            // with the value just set, while breaking out of invalid, or falling through, reaches
            // the null assignment below.
            decoded:
            {
                invalid:
                {
                    if (parts.size() == 3 && ot1.p(parts.get(0), "")) {
                        Integer zoneOffsetSeconds = StringsKt.toIntOrNull((String) parts.get(1));
                        if (zoneOffsetSeconds != null) {
                            int offsetValue = zoneOffsetSeconds;
                            Iterable pairs = StringUtils.split((CharSequence) parts.get(2), new char[]{','}, 0, 6);
                            ArrayList samples = new ArrayList<>(pz.d0(pairs, 10));
                            for (String pair : (Iterable<String>) pairs) {
                                // Each sample must split into exactly two fields, an
                                // epoch-millisecond timestamp and a bpm. Any other field count
                                // discards the whole measurement, not just that sample.
                                List fields = StringUtils.split(pair, new char[]{}, 0, 6);
                                if (fields.size() != 2) {
                                    fields = null;
                                }
                                if (fields == null) {
                                    heartRate = null;
                                    break decoded;
                                }
                                String left = (String) fields.get(0);
                                String right = (String) fields.get(1);
                                // A timestamp or bpm that does not parse as a number also rejects
                                // the whole list, through break invalid.
                                Long timestamp = StringsKt.toLongOrNull(left);
                                if (timestamp != null) {
                                    long timestampMillis = timestamp;
                                    Integer parsedBpm = StringsKt.toIntOrNull(right);
                                    if (parsedBpm != null) {
                                        int bpm = parsedBpm;
                                        samples.add(new HeartRateSample(bpm, timestampMillis));
                                        continue;
                                    }
                                }
                                break invalid;
                            }
                            // A measurement with no samples is treated the same as a malformed
                            // one.
                            if (samples.isEmpty()) {
                                samples = null;
                            }
                            if (samples != null) {
                                heartRate = new HeartRateSamples(offsetValue, samples);
                                break decoded;
                            }
                        }
                    }
                }
                heartRate = null;
            }
            List records;
            if (heartRate != null) {
                Iterable samples = heartRate.samples;
                // The range filter runs only after decoding succeeds. Out-of-range samples are
                // therefore dropped one by one, while a single malformed sample rejects
                // everything.
                ArrayList inRange = new ArrayList<>();
                for (Object o : samples) {
                    HeartRateSample sample = (HeartRateSample) o;
                    int first = heartRateRange.h;
                    int last = heartRateRange.i;
                    int bpm = sample.beatsPerMinute;
                    if (first <= bpm && bpm <= last) {
                        inRange.add(o);
                    }
                }
                ArrayList heartRateSamples = new ArrayList<>(pz.d0(inRange, 10));
                int size = inRange.size();
                while (index < size) {
                    Object o = inRange.get(index);
                    index++;
                    HeartRateSample sample = (HeartRateSample) o;
                    // Timestamps are epoch milliseconds, and bpm is widened to long for the Health
                    // Connect sample.
                    Instant instant = Instant.ofEpochMilli(sample.atMillis);
                    long bpm = sample.beatsPerMinute;
                    heartRateSamples.add(new HeartRateRecord.Sample(instant, bpm));
                }
                // When every sample fell outside the range, the empty list is returned and no
                // record is built.
                if (heartRateSamples.isEmpty()) {
                    records = emptyList;
                } else {
                    // ZoneOffset.ofTotalSeconds throws DateTimeException for offsets beyond plus
                    // or minus 18 hours (64800 seconds), so such input throws here instead of
                    // giving an empty list.
                    ZoneOffset zoneOffset = ZoneOffset.ofTotalSeconds(heartRate.zoneOffsetSeconds);
                    Object heartRateCompanion = HeartRateRecord.Companion;
                    Instant startTime = ((HeartRateRecord.Sample) oz.s0(heartRateSamples)).getTime();
                    Instant endTime = ((HeartRateRecord.Sample) oz.A0(heartRateSamples)).getTime();
                    // All kept samples go into a single HeartRateRecord that uses the same zone
                    // offset for both its start and its end.
                    Metadata metadata = buildMetadata(accountItem, key, 7);
                    records = CollectionsKt.listOf(new HeartRateRecord(startTime, zoneOffset, endTime, zoneOffset,
                            heartRateSamples, metadata));
                }
            } else {
                records = null;
            }
            // A null result from a failed decode falls through to the empty list at the end of the
            // method.
            if (records != null) {
                return records;
            }
        } else {
            // The raw form needs five parts: the literal header raw1, the capture time in epoch
            // milliseconds, the zone offset in seconds, a primary hex payload and an optional
            // secondary hex payload.
            List parts = StringUtils.split(rawData, new char[]{}, 0, 6);
            RawBleRecord raw;
            decoded:
            {
                if (parts.size() == 5 && ot1.p(parts.get(0), "raw1")) {
                    Long timestamp = StringsKt.toLongOrNull((String) parts.get(1));
                    if (timestamp != null) {
                        long timestampValue = timestamp;
                        Integer offsetSeconds = StringsKt.toIntOrNull((String) parts.get(2));
                        if (offsetSeconds != null) {
                            int offsetValue = offsetSeconds;
                            // The record is rejected when the primary payload fails hex decoding
                            // or decodes to zero bytes.
                            byte[] payload = Utils.hexToBytes((String) parts.get(3));
                            if (payload != null) {
                                if (payload.length == 0) {
                                    payload = null;
                                }
                                if (payload != null) {
                                    byte[] secondaryPayload;
                                    // An empty fifth part means there is no secondary payload. A
                                    // non-empty fifth part that fails hex decoding rejects the
                                    // whole record.
                                    if (((CharSequence) parts.get(4)).length() == 0) {
                                        secondaryPayload = null;
                                    } else {
                                        secondaryPayload = Utils.hexToBytes((String) parts.get(4));
                                        if (secondaryPayload == null) {
                                            raw = null;
                                            break decoded;
                                        }
                                    }
                                    raw = new RawBleRecord(timestampValue, offsetValue, payload, secondaryPayload);
                                } else {
                                    raw = null;
                                }
                            } else {
                                raw = null;
                            }
                        } else {
                            raw = null;
                        }
                    } else {
                        raw = null;
                    }
                } else {
                    raw = null;
                }
            }
            if (raw != null) {
                byte[] payload = raw.payload;
                // The key prefix picks the payload parser. A key that matches none of the three
                // prefixes ends at the empty list.
                if (key.startsWith(SyncType.BLOOD_PRESSURE.prefix)) {
                    BloodPressureReading data = BleMeasurements.parseBloodPressure(payload);
                    if (data != null) {
                        // Both pressures have to be finite numbers.
                        if (!(Math.abs(data.systolic) <= Double.MAX_VALUE)
                                || !(Math.abs(data.diastolic) <= Double.MAX_VALUE)) {
                            data = null;
                        }
                        if (data != null) {
                            // Blood pressure uses the device's local time with no extra minute
                            // offset.
                            Pair instantOffset = resolveTime(data.measuredAt, raw, 0L);
                            Instant time = (Instant) instantOffset.getFirst();
                            ZoneOffset zoneOffset = (ZoneOffset) instantOffset.getSecond();
                            Object bloodPressureCompanion = BloodPressureRecord.Companion;
                            Metadata bpMetadata = buildMetadata(accountItem, key, 0);
                            double systolic = data.systolic;
                            Pressure systolicPressure = Pressure.millimetersOfMercury(systolic);
                            double diastolic = data.diastolic;
                            Pressure diastolicPressure = Pressure.millimetersOfMercury(diastolic);
                            BloodPressureRecord bloodPressure = new BloodPressureRecord(time, zoneOffset, bpMetadata,
                                    systolicPressure, diastolicPressure, 0, 0);
                            Double pulse = data.pulse;
                            HeartRateRecord pulseRecord;
                            if (pulse != null) {
                                // The pulse is truncated to a whole number before the range check,
                                // so 72.9 becomes 72. An out-of-range pulse drops only the
                                // heart-rate record and keeps the pressure reading.
                                long beatsPerMinute = (long) pulse.doubleValue();
                                Number bpmOrNull = beatsPerMinute;
                                int first = heartRateRange.h;
                                if (beatsPerMinute > heartRateRange.i || first > beatsPerMinute) {
                                    bpmOrNull = null;
                                }
                                if (bpmOrNull != null) {
                                    long bpm = bpmOrNull.longValue();
                                    Object heartRateCompanion = HeartRateRecord.Companion;
                                    List samples = CollectionsKt.listOf(new HeartRateRecord.Sample(time, bpm));
                                    // The _pulse suffix gives the pulse record a different
                                    // identifier input from the pressure record built from the
                                    // same key.
                                    Metadata pulseMetadata = buildMetadata(accountItem, key.concat("_pulse"), 0);
                                    pulseRecord = new HeartRateRecord(time, zoneOffset, time, zoneOffset,
                                            samples, pulseMetadata);
                                } else {
                                    pulseRecord = null;
                                }
                            } else {
                                pulseRecord = null;
                            }
                            // Both records are passed to dl.i0 together. pulseRecord is null
                            // whenever no usable pulse was reported.
                            return dl.i0(new Record[]{bloodPressure, pulseRecord});
                        }
                    }
                } else if (key.startsWith(SyncType.WEIGHT.prefix)) {
                    BodyMeasurement data = ConversionUtils2.deserializeRecord(payload);
                    if (data != null) {
                        // A weight message without a kilogram value produces no record.
                        Double kg = data.weightKg;
                        if (kg != null) {
                            double weightKg = kg;
                            Pair instantOffset = resolveTime(data.measuredAt, raw, 0L);
                            Instant time = (Instant) instantOffset.getFirst();
                            ZoneOffset zoneOffset = (ZoneOffset) instantOffset.getSecond();
                            Object weightCompanion = WeightRecord.Companion;
                            Mass.Companion massCompanion = Mass.Companion;
                            Mass mass = Mass.kilograms(weightKg);
                            Metadata metadata = buildMetadata(accountItem, key, 3);
                            return CollectionsKt.listOf(new WeightRecord(time, zoneOffset, mass, metadata));
                        }
                    }
                } else if (key.startsWith(SyncType.GLUCOSE.prefix)) {
                    GlucoseMessage message = AppHelpers.parseMessage(payload);
                    if (message != null) {
                        GlucoseStatus status = message.status;
                        Double mmol = message.glucose;
                        if (mmol != null) {
                            // NaN and infinite concentrations are rejected, the same check that
                            // blood pressure applies.
                            if (!(Math.abs(mmol.doubleValue()) <= Double.MAX_VALUE)) {
                                mmol = null;
                            }
                            if (mmol != null) {
                                double glucoseMmol = mmol;
                                // Control solution readings are not stored.
                                if (status != GlucoseStatus.CONTROL_SOLUTION) {
                                    byte[] secondaryPayload = raw.secondaryPayload;
                                    GlucoseDetails details;
                                    // Details from the secondary payload are used only when they
                                    // parse and carry the same sequence number as the main
                                    // message. Otherwise the meal type and the relation to meal
                                    // both fall back to 0.
                                    if (secondaryPayload == null
                                            || (details = CapacityUtils.parseDetails(secondaryPayload)) == null
                                            || details.sequenceNumber != message.sequenceNumber) {
                                        details = null;
                                    }
                                    // For glucose, the message's time offset in minutes is added
                                    // to the device's local time before the zone offset is
                                    // applied.
                                    Pair instantOffset = resolveTime(message.localTime, raw, message.timeOffsetMinutes);
                                    Instant time = (Instant) instantOffset.getFirst();
                                    ZoneOffset zoneOffset = (ZoneOffset) instantOffset.getSecond();
                                    Object bloodGlucoseCompanion = BloodGlucoseRecord.Companion;
                                    Metadata metadata = buildMetadata(accountItem, key, 0);
                                    Object levelCompanion = BloodGlucose.Companion;
                                                                        BloodGlucose level = BloodGlucose.millimolesPerLiter(glucoseMmol);
                                    int specimenSource;
                                    // A null status goes through index -1 to a specimen source of
                                    // 0. Switch-map indexes 1 to 10 land in the listed groups, and
                                    // any other index calls kk.m() and returns null instead of a
                                    // list.
                                    switch (status == null ? -1 : BleRecordMapperSwitchMaps.$SwitchMap$unnamed$GlucoseStatus[status.ordinal()]) {
                                        case -1:
                                        case 10:
                                            specimenSource = 0;
                                            break;
                                        case 1:
                                            specimenSource = 2;
                                            break;
                                        case 2:
                                        case 3:
                                        case 4:
                                        case 5:
                                            specimenSource = 3;
                                            break;
                                        case 6:
                                        case 7:
                                        case 8:
                                            specimenSource = 6;
                                            break;
                                        case 9:
                                            specimenSource = 1;
                                            break;
                                        default:
                                            kk.m();
                                            return null;
                                    }
                                    Integer meal;
                                    if (details != null) {
                                        meal = details.mealType;
                                    } else {
                                        meal = null;
                                    }
                                    // Detail meal codes map as follows: 1 to 1, 2 to 2, 3 or 6 to
                                    // 3, 4 to 4, and any other value, including missing details,
                                    // to 0.
                                    int mealType = meal == null || meal.intValue() != 1
                                            ? meal == null || meal.intValue() != 2
                                            ? (meal == null || meal.intValue() != 3) && (meal == null || meal.intValue() != 6)
                                            ? meal == null || meal.intValue() != 4 ? 0 : 4 : 3 : 2 : 1;
                                    MarkerType marker;
                                    if (details != null) {
                                        marker = details.markerType;
                                    } else {
                                        marker = null;
                                    }
                                    int markerIndex;
                                    // A missing marker gives index -1, which later becomes a
                                    // relation of 0.
                                    if (marker == null) {
                                        markerIndex = -1;
                                    } else {
                                        markerIndex = BleRecordMapperSwitchMaps.$SwitchMap$unnamed$MarkerType[marker.ordinal()];
                                    }
                                    int relationToMeal;
                                    // Marker switch-map indexes map as follows: 1 to 3, 2 to 4, 3
                                    // to 2, and 4 or 5 to 1. Any other index calls kk.m() and
                                    // returns null.
                                    if (markerIndex != -1) {
                                        if (markerIndex != 1) {
                                            if (markerIndex != 2) {
                                                if (markerIndex != 3) {
                                                    if (markerIndex != 4 && markerIndex != 5) {
                                                        kk.m();
                                                        return null;
                                                    }
                                                    relationToMeal = 1;
                                                } else {
                                                    relationToMeal = 2;
                                                }
                                            } else {
                                                relationToMeal = 4;
                                            }
                                        } else {
                                            relationToMeal = 3;
                                        }
                                    } else {
                                        relationToMeal = 0;
                                    }
                                    return CollectionsKt.listOf(new BloodGlucoseRecord(time, zoneOffset, metadata, level,
                                            specimenSource, mealType, relationToMeal));
                                }
                            }
                        }
                    }
                }
            }
        }
        // This is the shared exit for every rejected, filtered or unrecognised measurement.
        return emptyList;
    }

    /**
     * Wraps the int argument in a Device, with two null arguments, and passes it to
     * Metadata.autoRecorded. The second argument is built by SourceIds.build from ble_standard_
     * plus the key and the account id, and the third is 0. The same key and account therefore
     * always give the same inputs to SourceIds.build.
     */
    public static Metadata buildMetadata(AccountItem accountItem, String s, int n) {
        Device dataOrigin = new Device(n, null, null);
        String sessionId = SourceIds.build("ble_standard_".concat(s), accountItem.id);
        return Metadata.autoRecorded(dataOrigin, sessionId, 0L);
    }

    // Prefers the device-reported time unless it lies more than MAX_GAP after the received time.
    public static Pair resolveTime(Dimension date, RawBleRecord raw, long additionalOffsetMinutes) {
        // The stored offset is used both for the returned zone and for turning the device's local
        // time into an instant. It throws DateTimeException beyond plus or minus 18 hours.
        ZoneOffset offset = ZoneOffset.ofTotalSeconds(raw.zoneOffsetSeconds);
        // The capture time is the default result whenever the device time cannot be used.
        Instant isoInstant = Instant.ofEpochMilli(raw.timeMillis);
        Instant acceptedInstant = null;
        Instant measuredInstant;
        if (date != null) {
            int year = date.year;
            LocalDateTime time;
            // A zero year, month or day means the device sent no usable date, and the capture time
            // is kept.
            if (year != 0) {
                int month = date.month;
                if (month != 0) {
                    int day = date.day;
                    if (day != 0) {
                        // An impossible date, such as February 30, makes LocalDateTime.of throw
                        // DateTimeException. The exception is caught and treated as having no
                        // device time.
                        try {
                            time = LocalDateTime.of(year, month, day, date.hour, date.minute, date.second);
                        } catch (DateTimeException tempException) {
                            time = null;
                        }
                    } else {
                        time = null;
                    }
                } else {
                    time = null;
                }
            } else {
                time = null;
            }
            if (time != null) {
                // Extra minutes shift the local time before the offset is applied; for example,
                // 10:05 plus 30 minutes becomes 10:35 local.
                ChronoLocalDateTime noOffsetTime = time.plusMinutes(additionalOffsetMinutes);
                if (noOffsetTime != null) {
                    measuredInstant = noOffsetTime.toInstant(offset);
                } else {
                    measuredInstant = null;
                }
            } else {
                measuredInstant = null;
            }
        } else {
            measuredInstant = null;
        }
        if (measuredInstant != null) {
            // Example with offset +02:00 and capture time 08:00Z: a device time of 10:05 local is
            // 08:05Z, which is not after 08:10Z, so it is kept. A device time of 10:20 local is
            // 08:20Z, so the capture time is returned instead. Earlier device times are kept
            // however far back they lie.
            if (!measuredInstant.isAfter(isoInstant.plus(MAX_GAP))) {
                acceptedInstant = measuredInstant;
            }
            if (acceptedInstant != null) {
                isoInstant = acceptedInstant;
            }
        }
        return new Pair(isoInstant, offset);
    }
}
