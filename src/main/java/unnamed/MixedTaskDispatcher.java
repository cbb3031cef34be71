/*
 * Implements one ValueCallback whose behaviour is fixed by the byte given to the constructor, so
 * each instance always performs the same conversion on whatever invoke receives. Some branches
 * split a text line into words, check a leading tag and numeric ranges, and build a sample object
 * or return null. Others return the time or start field of an existing sample, format a value as a
 * string, or run a WorkDatabase query through a SqlCursor that is closed both on normal return and
 * when reading throws. No state is shared between calls; any throwable from a branch leaves invoke
 * unchanged through rethrow.
 */
package unnamed;

import androidx.work.WorkInfo;
import androidx.work.impl.utils.NetworkRequestCompat;
import androidx.work.BackoffPolicy;
import androidx.work.OutOfQuotaPolicy;
import androidx.work.impl.WorkDatabase;

import kotlin.Unit;
import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneOffset;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Map;
import kotlin.jvm.internal.Intrinsics;

/**
 * The input must already be of the type its branch casts to; a mismatch throws ClassCastException,
 * which is rethrown as is.
 */
public final class MixedTaskDispatcher implements ValueCallback {
    public MixedTaskDispatcher(byte type) {
        this.type = type;
    }

    /**
     * Chooses the switch branch in invoke; values 0 to 28 pick a numbered case and every other
     * byte, negative ones included, falls to the default count query.
     */
    public final byte type;

    @Override
    public final Object invoke(Object obj) {
        try {
            switch (type) {
                case 0: {
                    String data = (String) obj;
                    data.getClass();
                    // getClass() is only a null check: a null input throws NullPointerException
                    // before any work. The text is trimmed by StringUtils.trim and must then equal
                    // "DAY_OK" exactly, case included; any other text, empty text included, yields
                    // the shared DayNotOkValue instance.
                    return Intrinsics.areEqual(StringUtils.trim(data).toString(), "DAY_OK") ? new DayOkValue(Unit.INSTANCE) : DayNotOkValue.INSTANCE;
                }

                case 1: {
                    LocalDate ld = (LocalDate) obj;
                    ld.getClass();
                    // plusDays carries across month and year ends, so the result is always the
                    // next calendar day.
                    return ld.plusDays(1L);
                }

                // A new parser is built for each call and its invoke result is returned unchanged.
                case 2: {
                    // Moved to HeartRateLineParser, the class the Wear OS sync uses.
                    return new HeartRateLineParser().invoke(obj);
                }

                case 3: {
                    ComparableValueA poll = (ComparableValueA) obj;
                    poll.getClass();
                    // Returns the sample's time field so callers get the instant without knowing
                    // the sample type.
                    return poll.time;
                }

                case 4: {
                    // Moved to StepLineParser, the class the Wear OS sync uses.
                    return new StepLineParser().invoke(obj);
                }

                case 5: {
                    StepMinuteRecord ci = (StepMinuteRecord) obj;
                    ci.getClass();
                    return ci.start;
                }

                case 6: {
                    // Moved to AscentLineParser, the class the Wear OS sync uses.
                    return new AscentLineParser().invoke(obj);
                }

                case 7: {
                    AmountInstant orchestration = (AmountInstant) obj;
                    orchestration.getClass();
                    return orchestration.time;
                }

                case 8: {
                    String data = (String) obj;
                    data.getClass();
                    ArrayList chunks = ProtocolCodec.splitWords(data);
                    ParsedSpan span = null;
                    // The line needs at least four words with the exact tag "SK"; words past the
                    // fourth are ignored, and any failed parse or range check leaves span null.
                    if (chunks.size() >= 4 && Intrinsics.areEqual((String) chunks.get(0), "SK")) {
                        Long va = NumberParser.parseLong((String) chunks.get(1));
                        if (va != null) {
                            long a = va;
                            Integer record = NumberParser.parseInt((String) chunks.get(2));
                            if (record != null) {
                                int b = record;
                                Integer s = NumberParser.parseInt((String) chunks.get(3));
                                if (s != null) {
                                    int min = s;
                                    // The timestamp must be a positive whole number of minutes in
                                    // milliseconds: 120000 passes, while 90000 fails because 90000
                                    // % 60000 is 30000.
                                    if (a > 0 && a % 60000 == 0) {
                                        // Both bounds are inclusive: b may be 2000 to 4200 and min
                                        // may be -2000 to 5000.
                                        if (2000 <= b && b < 4201) {
                                            if (-2000 <= min && min < 5001) {
                                                span = new ParsedSpan(b, min, a);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                    // The stored integer is scaled by 1/100, so a value of 3650 becomes 36.5; a
                    // rejected line yields null rather than an exception.
                    return span != null ? new ComparableValueC(Instant.ofEpochMilli(span.epochMillis), ((double) span.value) / 100.0) : null;
                }

                case 9: {
                    ComparableValueC comparableValueC = (ComparableValueC) obj;
                    comparableValueC.getClass();
                    return comparableValueC.time;
                }

                case 10: {
                    String data = (String) obj;
                    data.getClass();
                    ParsedRate rate = null;
                    ArrayList chunks = ProtocolCodec.splitWords(data);
                    // Same four-word layout as the "SK" branch but tagged "HV"; the timestamp only
                    // has to be positive, with no whole-minute rule.
                    if (chunks.size() >= 4 && Intrinsics.areEqual((String) chunks.get(0), "HV")) {
                        Long va = NumberParser.parseLong((String) chunks.get(1));
                        if (va != null) {
                            long a = va;
                            Integer value = NumberParser.parseInt((String) chunks.get(2));
                            if (value != null) {
                                int b = value;
                                Integer f = NumberParser.parseInt((String) chunks.get(3));
                                if (f != null) {
                                    int other = f;
                                    // Inclusive ranges: b from 1 to 3000 and other from 1 to 1000;
                                    // anything outside drops the line.
                                    if (a > 0 && 1 <= b) {
                                        if (b < 3001) {
                                            if (1 <= other && other < 1001) {
                                                rate = new ParsedRate(b, other, a);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                    // The value is divided by 10, so a stored 655 becomes 65.5, and the count is
                    // passed through unscaled.
                    return rate != null ? new RateInstant(Instant.ofEpochMilli(rate.epochMillis), ((double) rate.value) / 10.0, rate.count) : null;
                }

                case 11: {
                    RateInstant rateInstant = (RateInstant) obj;
                    rateInstant.getClass();
                    return rateInstant.time;
                }

                case 12: {
                    String data = (String) obj;
                    data.getClass();
                    ParsedPeriod period = null;
                    ArrayList chunks = ProtocolCodec.splitWords(data);
                    // Tagged "RR"; b must lie in 60 to 300 and the last word may only be 1 or 2.
                    if (chunks.size() >= 4 && Intrinsics.areEqual((String) chunks.get(0), "RR")) {
                        Long va = NumberParser.parseLong((String) chunks.get(1));
                        if (va != null) {
                            long a = va;
                            Integer bpi = NumberParser.parseInt((String) chunks.get(2));
                            if (bpi != null) {
                                int b = bpi;
                                Integer next = NumberParser.parseInt((String) chunks.get(3));
                                if (next != null) {
                                    int min = next;
                                    if (a > 0 && 60 <= b) {
                                        if (b < 301) {
                                            if (1 <= min && min < 3) {
                                                period = new ParsedPeriod(b, min, a);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                    // Scales the value by 1/10 as the "HV" branch does, so 160 becomes 16.0.
                    return period != null ? new WearOsRespiratoryWindow(Instant.ofEpochMilli(period.epochMillis), ((double) period.value) / 10.0, period.count) : null;
                }

                case 13: {
                    WearOsRespiratoryWindow respiratoryWindow = (WearOsRespiratoryWindow) obj;
                    respiratoryWindow.getClass();
                    return respiratoryWindow.start;
                }

                case 14: {
                    String data = (String) obj;
                    data.getClass();
                    RawPeriod period = null;
                    ArrayList chunks = ProtocolCodec.splitWords(data);
                    // Tagged "O2"; here the fourth word is optional and may be the literal "-".
                    if (chunks.size() >= 4 && Intrinsics.areEqual((String) chunks.get(0), "O2")) {
                        Long va = NumberParser.parseLong((String) chunks.get(1));
                        if (va != null) {
                            long a = va;
                            Integer level = NumberParser.parseInt((String) chunks.get(2));
                            if (level != null) {
                                int b = level;
                                // "-" marks a missing optional value
                                Integer integer = Intrinsics.areEqual((String) chunks.get(3), "-") ? null :
                                    NumberParser.parseInt((String) chunks.get(3));
                                // The fourth word must either parse as an integer or be exactly
                                // "-"; any other text, such as "abc", rejects the whole line.
                                if ((integer != null) || Intrinsics.areEqual((String) chunks.get(3), "-")) {
                                    if (a > 0L && 70 <= b) {
                                        // b must be 70 to 100 inclusive, and a present optional
                                        // value must be 25 to 250; a "-" skips that second check
                                        // and stores null.
                                        if (b < 101 && (integer == null || (25 <= integer.intValue() && integer.intValue() < 251))) {
                                            period = new RawPeriod(a, b, integer);
                                        }
                                    }
                                }
                            }
                        }
                    }
                    // Builds the result from the parsed record's count and timestamp; a rejected
                    // line returns null.
                    return period != null ? new PeriodValue(period.count, Instant.ofEpochMilli(period.epochMillis)) : null;
                }

                case 15: {
                    PeriodValue periodValue = (PeriodValue) obj;
                    periodValue.getClass();
                    return periodValue.time;
                }

                case 16: {
                    EpochMillis instant = (EpochMillis) obj;
                    instant.getClass();
                    // Converts the wrapped epoch milliseconds into an Instant.
                    return Instant.ofEpochMilli(instant.millis);
                }

                case 17: {
                    WearOsHeartRateSample streamEvent = (WearOsHeartRateSample) obj;
                    streamEvent.getClass();
                    return streamEvent.time;
                }

                case 18: {
                    String data = (String) obj;
                    data.getClass();
                    RawRecord record = null;
                    ArrayList chunks = ProtocolCodec.splitWords(data);
                    parse: {
                        // A valid line has at least 19 words: tag "SM", epoch millis, category
                        // code, zone offset seconds, steps, updown steps, calories, two slot
                        // words, distance, three zone-second and three zone-sample words, then
                        // three more slot words. Every failed check breaks out of the block and
                        // leaves record null.
                        if (chunks.size() < 19 || !Intrinsics.areEqual((String) chunks.get(0), "SM")) {
                            break parse;
                        }
                        Long va = NumberParser.parseLong((String) chunks.get(1));
                        if (va == null) {
                            break parse;
                        }
                        long epochMillis = va;
                        String code = (String) chunks.get(2);
                        Category.Companion.getClass();
                        code.getClass();
                        // First category whose code matches
                        Iterator iterator = Category.ENTRIES.iterator();
                        Object next;
                        do {
                            if (!iterator.hasNext()) {
                                next = null;
                                break;
                            }
                            next = iterator.next();
                        } while (!((Category) next).code.equals(code));
                        // When no entry matches, the loop ends with next set to null and the line
                        // is rejected just below.
                        Category category = (Category) next;
                        if (category == null) {
                            break parse;
                        }
                        Integer offset = NumberParser.parseInt((String) chunks.get(3));
                        if (offset == null) {
                            break parse;
                        }
                        int offsetSeconds = offset;
                        Integer stepCount = NumberParser.parseInt((String) chunks.get(4));
                        if (stepCount == null) {
                            break parse;
                        }
                        int steps = stepCount;
                        Integer updown = NumberParser.parseInt((String) chunks.get(5));
                        if (updown == null) {
                            break parse;
                        }
                        int updownSteps = updown;
                        Integer raw = NumberParser.parseInt((String) chunks.get(6));
                        if (raw == null) {
                            break parse;
                        }
                        int calories = raw;
                        // parseSlot returns null for a word it cannot read, which rejects the
                        // line; a returned slot may still carry a null value, which later becomes
                        // a null field.
                        OptionalOffset result = ProtocolCodec.parseSlot((String) chunks.get(7));
                        if (result == null) {
                            break parse;
                        }
                        OptionalOffset result2 = ProtocolCodec.parseSlot((String) chunks.get(8));
                        if (result2 == null) {
                            break parse;
                        }
                        Integer distance = NumberParser.parseInt((String) chunks.get(9));
                        if (distance == null) {
                            break parse;
                        }
                        int distanceDm = distance;
                        // Words 10 to 12 fill zoneSeconds and words 13 to 15 fill zoneSamples,
                        // read in pairs by index so one unparseable word rejects the line.
                        int[] zoneSeconds = new int[3];
                        int[] zoneSamples = new int[3];
                        for (int k = 0; k < 3; k++) {
                            Integer firstItem = NumberParser.parseInt((String) chunks.get(k + 10));
                            if (firstItem == null) {
                                break parse;
                            }
                            zoneSeconds[k] = firstItem;
                            Integer secondItem = NumberParser.parseInt((String) chunks.get(k + 13));
                            if (secondItem == null) {
                                break parse;
                            }
                            zoneSamples[k] = secondItem;
                        }
                        OptionalOffset result3 = ProtocolCodec.parseSlot((String) chunks.get(16));
                        if (result3 == null) {
                            break parse;
                        }
                        OptionalOffset result4 = ProtocolCodec.parseSlot((String) chunks.get(17));
                        if (result4 == null) {
                            break parse;
                        }
                        OptionalOffset result5 = ProtocolCodec.parseSlot((String) chunks.get(18));
                        // The offset range of ±64800 seconds equals ±18 hours, the span
                        // ZoneOffset.ofTotalSeconds accepts, so the conversion below cannot throw
                        // for a kept record.
                        if (result5 == null || epochMillis <= 0L || !(-64800 <= offsetSeconds && offsetSeconds < 64801)) {
                            break parse;
                        }
                        // Negative steps, updown steps, calories or distance reject the line; zone
                        // values and slot values get no range check here.
                        if (!((steps >= 0) && (updownSteps >= 0) && (calories >= 0) && (distanceDm >= 0))) {
                            break parse;
                        }
                        Integer intensityPct = result.value;
                        // An intensity outside 25 to 250 is dropped to null instead of rejecting
                        // the line: 300 becomes null, 80 is kept.
                        if (intensityPct != null) {
                            int intensity = intensityPct.intValue();
                            if (25 > intensity || intensity >= 251) {
                                intensityPct = null;
                            }
                        }
                        Integer lapFire = result2.value;
                        Integer maxBpm = result3.value;
                        Integer brMin = result4.value;
                        Integer brMax = result5.value;
                        record = new RawRecord(epochMillis, category, offsetSeconds, steps, updownSteps, calories, intensityPct, lapFire, distanceDm, zoneSeconds, zoneSamples, maxBpm, brMin, brMax);
                    }
                    // Any rejected line ends here with a null result.
                    if (record == null) {
                        return null;
                    }
                    Instant instant = Instant.ofEpochMilli(record.epochMillis);
                    ZoneOffset zoneOffset = ZoneOffset.ofTotalSeconds(record.offsetSeconds);
                    // The stage is chosen by the category's position in its enum, so reordering
                    // Category entries changes which stage each code maps to.
                    int ordinal = record.category.ordinal();
                    SleepStage stage;
                    if (ordinal == 0) {
                        stage = SleepStage.RAW;
                    } else if (ordinal == 1) {
                        stage = SleepStage.AWAKE;
                    } else if (ordinal == 2) {
                        stage = SleepStage.UNMEASURABLE;
                    } else {
                        // Ordinals of 3 and above go to unexpectedBranch; if that call returns,
                        // the branch yields null.
                        Exceptions.unexpectedBranch();
                        return null;
                    }
                    Count count = new Count(record.steps);
                    int updownSteps = record.updownSteps;
                    // Calories are stored in tenths: 123 becomes 12.3.
                    float calories = record.calories / 10.0F;
                    Integer intensityPct = record.intensityPct;
                    Float intensity = intensityPct != null ? Float.valueOf(intensityPct.intValue()) : null;
                    Integer lapFire = record.lapFire;
                    // The lap value is also stored in tenths, so 45 becomes 4.5; a missing slot
                    // stays null.
                    Float lap = lapFire != null ? Float.valueOf(lapFire.intValue() / 10.0F) : null;
                    int distanceDm = record.distanceDm;
                    float[] zoneSeconds = new float[3];
                    for (int k = 0; k < 3; k++) {
                        // Zone values are scaled by 1/1000 in both arrays, so 1500 becomes 1.5.
                        zoneSeconds[k] = record.zoneSeconds[k] / 1000.0F;
                    }
                    float[] zoneSamples = new float[3];
                    for (int k = 0; k < 3; k++) {
                        zoneSamples[k] = record.zoneSamples[k] / 1000.0F;
                    }
                    Integer maxBpm = record.maxBpm;
                    // The maximum is passed through unscaled, only widened to Float.
                    Float max = maxBpm != null ? Float.valueOf(maxBpm.intValue()) : null;
                    Integer brMin = record.brMin;
                    // Both breath bounds are stored in tenths: 145 becomes 14.5.
                    Float breathMin = brMin != null ? Float.valueOf(brMin.intValue() / 10.0F) : null;
                    Integer brMax = record.brMax;
                    Float breathMax = brMax != null ? Float.valueOf(brMax.intValue() / 10.0F) : null;
                    return new ComparableValueA(instant, zoneOffset, stage, count, updownSteps, calories, intensity, lap, distanceDm, zoneSeconds, zoneSamples, max, breathMin, breathMax);
                }

                case 19: {
                    DatedValue optimization = (DatedValue) obj;
                    optimization.getClass();
                    double score = optimization.value;
                    LocalDate destination = optimization.date;
                    // With a date the text is value, "@", date, "/", index; without one it is just
                    // the value, so 2.5 with no date gives "2.5".
                    return destination != null ? score + "@" + destination + "/" + optimization.index : String.valueOf(score);
                }

                case 20: {
                    long candidate = ((Long) obj).longValue();
                    // Integer division truncates toward zero: 125 gives "2" and -59 gives "0".
                    return String.valueOf(candidate / 60);
                }

                case 21: {
                    Map.Entry entry = (Map.Entry) obj;
                    entry.getClass();
                    Object key = entry.getKey();
                    Object value = entry.getValue();
                    // Key and value are joined with one space; string concatenation prints a null
                    // key or value as "null".
                    return key + " " + value;
                }

                case 22: {
                    ProgressRecord progress = (ProgressRecord) obj;
                    // No explicit null check; a null input throws NullPointerException at the
                    // field read.
                    return progress.progress;
                }

                case 23: {
                    ProgressRecord count = (ProgressRecord) obj;
                    return count.count;
                }

                case 24: {
                    ProgressToken progress1 = (ProgressToken) obj;
                    progress1.getClass();
                    // Returns the same object after the null check, unchanged.
                    return progress1;
                }

                case 25: {
                    WorkDatabase db = (WorkDatabase) obj;
                    db.getClass();
                    // The DELETE has no WHERE clause, so every WorkProgress row is removed; the
                    // finally block closes the cursor even if step throws.
                    SqlCursor query = db.prepare("DELETE FROM WorkProgress");
                    try {
                        query.step();
                    } finally {
                        query.close();
                    }
                    Unit unit = Unit.INSTANCE;
                    return unit;
                }

                case 26: {
                    WorkDatabase scheduler = (WorkDatabase) obj;
                    scheduler.getClass();
                    int count1 = 0;
                    // Counts rows with a non-empty content_uri_triggers value whose state is not
                    // 2, 3 or 5; a NULL trigger column makes LENGTH(...)<>0 not true, so such rows
                    // are not counted.
                    SqlCursor query = scheduler.prepare("Select COUNT(*) FROM workspec WHERE LENGTH(content_uri_triggers)<>0 AND state NOT IN (2, 3, 5)");
                    try {
                        if (query.step()) {
                            long count2 = query.getLong(0);
                            // With no result row the count stays 0; the long is narrowed to int.
                            count1 = (int) count2;
                        }
                        query.close();
                        return count1;
                    } catch (Throwable th) {
                        query.close();
                        throw th;
                    }
                }

                case 27: {
                    WorkDatabase scheduler2 = (WorkDatabase) obj;
                    scheduler2.getClass();
                    // Loads rows with state 0 and schedule_requested_at of -1 that have content
                    // URI triggers, oldest last_enqueue_time first.
                    SqlCursor query2 = scheduler2.prepare("SELECT * FROM workspec WHERE state=0 AND schedule_requested_at=-1 AND LENGTH(content_uri_triggers)<>0 ORDER BY last_enqueue_time");
                    try {
                        // Column positions are looked up once before the loop and reused for every
                        // row.
                        int columnIndex = CursorUtil.getColumnIndex(query2, "id");
                        int columnIndex2 = CursorUtil.getColumnIndex(query2, "state");
                        int columnIndex3 = CursorUtil.getColumnIndex(query2, "worker_class_name");
                        int columnIndex4 = CursorUtil.getColumnIndex(query2, "input_merger_class_name");
                        int columnIndex5 = CursorUtil.getColumnIndex(query2, "input");
                        int columnIndex6 = CursorUtil.getColumnIndex(query2, "output");
                        int columnIndex7 = CursorUtil.getColumnIndex(query2, "initial_delay");
                        int columnIndex8 = CursorUtil.getColumnIndex(query2, "interval_duration");
                        int columnIndex9 = CursorUtil.getColumnIndex(query2, "flex_duration");
                        int columnIndex10 = CursorUtil.getColumnIndex(query2, "run_attempt_count");
                        int columnIndex11 = CursorUtil.getColumnIndex(query2, "backoff_policy");
                        int columnIndex12 = CursorUtil.getColumnIndex(query2, "backoff_delay_duration");
                        int columnIndex13 = CursorUtil.getColumnIndex(query2, "last_enqueue_time");
                        int columnIndex14 = CursorUtil.getColumnIndex(query2, "minimum_retention_duration");
                        int columnIndex15 = CursorUtil.getColumnIndex(query2, "schedule_requested_at");
                        int columnIndex16 = CursorUtil.getColumnIndex(query2, "run_in_foreground");
                        int columnIndex17 = CursorUtil.getColumnIndex(query2, "out_of_quota_policy");
                        int columnIndex18 = CursorUtil.getColumnIndex(query2, "period_count");
                        int columnIndex19 = CursorUtil.getColumnIndex(query2, "generation");
                        int columnIndex20 = CursorUtil.getColumnIndex(query2, "next_schedule_time_override");
                        int columnIndex21 = CursorUtil.getColumnIndex(query2, "next_schedule_time_override_generation");
                        int columnIndex22 = CursorUtil.getColumnIndex(query2, "stop_reason");
                        int columnIndex23 = CursorUtil.getColumnIndex(query2, "trace_tag");
                        int columnIndex24 = CursorUtil.getColumnIndex(query2, "backoff_on_system_interruptions");
                        int columnIndex25 = CursorUtil.getColumnIndex(query2, "required_network_type");
                        int columnIndex26 = CursorUtil.getColumnIndex(query2, "required_network_request");
                        int columnIndex27 = CursorUtil.getColumnIndex(query2, "requires_charging");
                        int columnIndex28 = CursorUtil.getColumnIndex(query2, "requires_device_idle");
                        int columnIndex29 = CursorUtil.getColumnIndex(query2, "requires_battery_not_low");
                        int columnIndex30 = CursorUtil.getColumnIndex(query2, "requires_storage_not_low");
                        int columnIndex31 = CursorUtil.getColumnIndex(query2, "trigger_content_update_delay");
                        int columnIndex32 = CursorUtil.getColumnIndex(query2, "trigger_max_content_delay");
                        int columnIndex33 = CursorUtil.getColumnIndex(query2, "content_uri_triggers");
                        ArrayList arrayList = new ArrayList();
                        // Each row becomes one ApiModel; the list is empty when no row matches.
                        while (query2.step()) {
                            String string = query2.getText(columnIndex);
                            int i3 = (int) query2.getLong(columnIndex2);
                            WorkInfo.State x = ConversionUtils2.intToState(i3);
                            String string2 = query2.getText(columnIndex3);
                            String string3 = query2.getText(columnIndex4);
                            byte[] blob = query2.getBlob(columnIndex5);
                            Payload bytes = Payload.EMPTY;
                            Payload payload = ComposeHelper.fromByteArray(blob);
                            Payload payload2 = ComposeHelper.fromByteArray(query2.getBlob(columnIndex6));
                            long j = query2.getLong(columnIndex7);
                            long j2 = query2.getLong(columnIndex8);
                            long j3 = query2.getLong(columnIndex9);
                            int i4 = (int) query2.getLong(columnIndex10);
                            int i5 = (int) query2.getLong(columnIndex11);
                            BackoffPolicy backoffPolicy = ConversionUtils2.intToBackoffPolicy(i5);
                            long j4 = query2.getLong(columnIndex12);
                            long j5 = query2.getLong(columnIndex13);
                            long j6 = query2.getLong(columnIndex14);
                            long j7 = query2.getLong(columnIndex15);
                            // Integer flag columns become booleans: any nonzero value is true.
                            boolean z = ((int) query2.getLong(columnIndex16)) != 0;
                            OutOfQuotaPolicy outOfQuotaPolicy = ConversionUtils2.intToOutOfQuotaPolicy((int) query2.getLong(columnIndex17));
                            int i6 = (int) query2.getLong(columnIndex18);
                            int i7 = (int) query2.getLong(columnIndex19);
                            long j8 = query2.getLong(columnIndex20);
                            int i8 = (int) query2.getLong(columnIndex21);
                            int i9 = (int) query2.getLong(columnIndex22);
                            // Only trace_tag and backoff_on_system_interruptions are checked with
                            // isNull; the other columns are read directly.
                            String str = query2.isNull(columnIndex23) ? null : query2.getText(columnIndex23);
                            Number valueOf = query2.isNull(columnIndex24) ? null : Integer.valueOf((int) query2.getLong(columnIndex24));
                            // The flag has three states: null when the column is NULL, otherwise
                            // true for nonzero and false for zero.
                            Boolean valueOf2 = valueOf == null ? null : Boolean.valueOf(valueOf.intValue() != 0);
                            NetworkType networkType = ConversionUtils2.intToNetworkType((int) query2.getLong(columnIndex25));
                            NetworkRequestCompat networkRequest = ConversionUtils2.toNetworkRequest(query2.getBlob(columnIndex26));
                            NetworkRequestCompat networkRequest2 = networkRequest;
                            boolean z2 = ((int) query2.getLong(columnIndex27)) != 0;
                            boolean z3 = ((int) query2.getLong(columnIndex28)) != 0;
                            boolean z4 = ((int) query2.getLong(columnIndex29)) != 0;
                            boolean z5 = ((int) query2.getLong(columnIndex30)) != 0;
                            long j9 = query2.getLong(columnIndex31);
                            long j10 = query2.getLong(columnIndex32);
                            long j11 = j9;
                            long j12 = j10;
                            // The network, charging, idle, battery, storage and content trigger
                            // columns are grouped into one NetworkConstraints passed as the tenth
                            // ApiModel argument.
                            arrayList.add(new ApiModel(
                                string, x, string2, string3, payload, payload2, j, j2, j3, new NetworkConstraints(networkRequest2, networkType, z2, z3, z4, z5, j11, j12, ConversionUtils2.toContentUriTriggers(query2.getBlob(columnIndex33))), i4, backoffPolicy, j4, j5, j6, j7, z, outOfQuotaPolicy, i6, i7, j8, i8, i9, str, valueOf2)
                            );
                        }
                        // The cursor is closed before returning; the catch closes it when reading
                        // throws and then rethrows the same throwable.
                        query2.close();
                        return arrayList;
                    } catch (Throwable th) {
                        query2.close();
                        throw th;
                    }
                }

                case 28: {
                    WorkDatabase workDatabase = (WorkDatabase) obj;
                    workDatabase.getClass();
                    // Delegates to a method that maps rows the same way as case 27 but with a
                    // different row filter.
                    return this.loadReadyWorkSpecs(workDatabase);
                }

                // Handles every type value not listed above, negative bytes included.
                default: {
                    WorkDatabase workDatabase2 = (WorkDatabase) obj;
                    workDatabase2.getClass();
                    boolean z6 = false;
                    boolean z7 = false;
                    // COUNT(*) > 0 yields a single row holding 0 or 1, so the loop-free read below
                    // is enough.
                    SqlCursor query3 = workDatabase2.prepare("SELECT COUNT(*) > 0 FROM workspec WHERE state NOT IN (2, 3, 5) LIMIT 1");
                    try {
                        if (query3.step()) {
                            int i10 = (int) query3.getLong(0);
                            z7 = z6;
                            if (i10 != 0) {
                                z7 = true;
                            }
                        }
                        query3.close();
                        // Stays false when the query returns no row or the value 0.
                        return Boolean.valueOf(z7);
                    } catch (Throwable th) {
                        query3.close();
                        throw th;
                    }
                }
            }
        } catch (Throwable thrown) {
            // Every throwable, checked ones from cursor reads included, leaves with its original
            // type; rethrow never returns, so this throw only satisfies the compiler.
            throw rethrow(thrown);
        }
    }

    /**
     * Reads the same columns into ApiModel as case 27, but selects rows with state 0 whose
     * schedule_requested_at is not -1, with no ORDER BY, so row order is left to the database.
     */
    private final Object loadReadyWorkSpecs(WorkDatabase workDatabase) throws Exception {
        SqlCursor query = workDatabase.prepare("SELECT * FROM workspec WHERE state=0 AND schedule_requested_at<>-1");
        try {
            int columnIndex = CursorUtil.getColumnIndex(query, "id");
            int columnIndex2 = CursorUtil.getColumnIndex(query, "state");
            int columnIndex3 = CursorUtil.getColumnIndex(query, "worker_class_name");
            int columnIndex4 = CursorUtil.getColumnIndex(query, "input_merger_class_name");
            int columnIndex5 = CursorUtil.getColumnIndex(query, "input");
            int columnIndex6 = CursorUtil.getColumnIndex(query, "output");
            int columnIndex7 = CursorUtil.getColumnIndex(query, "initial_delay");
            int columnIndex8 = CursorUtil.getColumnIndex(query, "interval_duration");
            int columnIndex9 = CursorUtil.getColumnIndex(query, "flex_duration");
            int columnIndex10 = CursorUtil.getColumnIndex(query, "run_attempt_count");
            int columnIndex11 = CursorUtil.getColumnIndex(query, "backoff_policy");
            int columnIndex12 = CursorUtil.getColumnIndex(query, "backoff_delay_duration");
            int columnIndex13 = CursorUtil.getColumnIndex(query, "last_enqueue_time");
            int columnIndex14 = CursorUtil.getColumnIndex(query, "minimum_retention_duration");
            int columnIndex15 = CursorUtil.getColumnIndex(query, "schedule_requested_at");
            int columnIndex16 = CursorUtil.getColumnIndex(query, "run_in_foreground");
            int columnIndex17 = CursorUtil.getColumnIndex(query, "out_of_quota_policy");
            int columnIndex18 = CursorUtil.getColumnIndex(query, "period_count");
            int columnIndex19 = CursorUtil.getColumnIndex(query, "generation");
            int columnIndex20 = CursorUtil.getColumnIndex(query, "next_schedule_time_override");
            int columnIndex21 = CursorUtil.getColumnIndex(query, "next_schedule_time_override_generation");
            int columnIndex22 = CursorUtil.getColumnIndex(query, "stop_reason");
            int columnIndex23 = CursorUtil.getColumnIndex(query, "trace_tag");
            int columnIndex24 = CursorUtil.getColumnIndex(query, "backoff_on_system_interruptions");
            int columnIndex25 = CursorUtil.getColumnIndex(query, "required_network_type");
            int columnIndex26 = CursorUtil.getColumnIndex(query, "required_network_request");
            int columnIndex27 = CursorUtil.getColumnIndex(query, "requires_charging");
            int columnIndex28 = CursorUtil.getColumnIndex(query, "requires_device_idle");
            int columnIndex29 = CursorUtil.getColumnIndex(query, "requires_battery_not_low");
            int columnIndex30 = CursorUtil.getColumnIndex(query, "requires_storage_not_low");
            int columnIndex31 = CursorUtil.getColumnIndex(query, "trigger_content_update_delay");
            int columnIndex32 = CursorUtil.getColumnIndex(query, "trigger_max_content_delay");
            int columnIndex33 = CursorUtil.getColumnIndex(query, "content_uri_triggers");
            ArrayList arrayList = new ArrayList();
            // Builds one ApiModel per row; no matching rows gives an empty list.
            while (query.step()) {
                String string = query.getText(columnIndex);
                int i = (int) query.getLong(columnIndex2);
                WorkInfo.State x = ConversionUtils2.intToState(i);
                String string2 = query.getText(columnIndex3);
                String string3 = query.getText(columnIndex4);
                byte[] blob = query.getBlob(columnIndex5);
                Payload bytes = Payload.EMPTY;
                Payload payload = ComposeHelper.fromByteArray(blob);
                Payload payload2 = ComposeHelper.fromByteArray(query.getBlob(columnIndex6));
                long j = query.getLong(columnIndex7);
                long j2 = query.getLong(columnIndex8);
                long j3 = query.getLong(columnIndex9);
                int i2 = (int) query.getLong(columnIndex10);
                int i3 = (int) query.getLong(columnIndex11);
                BackoffPolicy backoffPolicy = ConversionUtils2.intToBackoffPolicy(i3);
                long j4 = query.getLong(columnIndex12);
                long j5 = query.getLong(columnIndex13);
                long j6 = query.getLong(columnIndex14);
                long j7 = query.getLong(columnIndex15);
                boolean z = ((int) query.getLong(columnIndex16)) != 0;
                OutOfQuotaPolicy outOfQuotaPolicy = ConversionUtils2.intToOutOfQuotaPolicy((int) query.getLong(columnIndex17));
                int i4 = (int) query.getLong(columnIndex18);
                int i5 = (int) query.getLong(columnIndex19);
                long j8 = query.getLong(columnIndex20);
                int i6 = (int) query.getLong(columnIndex21);
                int i7 = (int) query.getLong(columnIndex22);
                String str = query.isNull(columnIndex23) ? null : query.getText(columnIndex23);
                Number valueOf = query.isNull(columnIndex24) ? null : Integer.valueOf((int) query.getLong(columnIndex24));
                Boolean valueOf2 = valueOf == null ? null : Boolean.valueOf(valueOf.intValue() != 0);
                NetworkType networkType = ConversionUtils2.intToNetworkType((int) query.getLong(columnIndex25));
                NetworkRequestCompat networkRequest = ConversionUtils2.toNetworkRequest(query.getBlob(columnIndex26));
                NetworkRequestCompat networkRequest2 = networkRequest;
                boolean z2 = ((int) query.getLong(columnIndex27)) != 0;
                boolean z3 = ((int) query.getLong(columnIndex28)) != 0;
                boolean z4 = ((int) query.getLong(columnIndex29)) != 0;
                boolean z5 = ((int) query.getLong(columnIndex30)) != 0;
                long j9 = query.getLong(columnIndex31);
                long j10 = query.getLong(columnIndex32);
                long j11 = j9;
                long j12 = j10;
                arrayList.add(new ApiModel(
                    string, x, string2, string3, payload, payload2, j, j2, j3, new NetworkConstraints(networkRequest2, networkType, z2, z3, z4, z5, j11, j12, ConversionUtils2.toContentUriTriggers(query.getBlob(columnIndex33))), i2, backoffPolicy, j4, j5, j6, j7, z, outOfQuotaPolicy, i4, i5, j8, i6, i7, str, valueOf2)
                );
            }
            // Closes the cursor on the normal path; the catch below closes it when any read
            // throws.
            query.close();
            return arrayList;
        } catch (Throwable th) {
            query.close();
            throw th;
        }
    }

    // Rethrows any throwable without declaring it as a checked exception
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // Generics are erased at run time, so the cast does nothing and the original throwable
        // object is thrown unchanged.
        throw (T) thrown;
    }
}
