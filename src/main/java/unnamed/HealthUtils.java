/*
 * Static helpers, mostly for workout and heart-rate data. toIntervals cuts the workout's span
 * around its pauses, and filterSamples keeps readings inside the span and outside pauses.
 * computeSummary combines both into active minutes and a FlowUtils average for ActivityCalories.
 * computeHeartRateSummary builds a RecoveryAnalysis from the peak near the stop and from readings
 * at preset offsets after it, and findRecoveryValue pulls the one- and two-minute drops from that
 * analysis. The rest write values through a Composer, place a narrow strip beside a text cursor,
 * set window inset fitting by API level and read a bounded system property.
 */
package unnamed;

import kotlin.text.StringsKt;
import kotlin.Pair;
import androidx.compose.ui.node.ComposeUiNode;
import kotlin.collections.MapsKt;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.ui.geometry.Rect;
import androidx.compose.ui.text.TextLayoutResult;
import androidx.compose.ui.text.input.TransformedText;
import androidx.compose.ui.unit.Density;
import android.os.Build;
import android.view.View;
import android.view.Window;
import androidx.core.view.WindowCompat;

import java.time.Duration;
import java.time.Instant;
import java.time.LocalDate;
import java.time.temporal.TemporalAmount;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Objects;
import java.util.Set;
import kotlinx.coroutines.internal.SystemPropsKt;

public abstract class HealthUtils {
    public static final int INT_ZERO_FIRST = 0;
    public static final int INT_ZERO_SECOND = 0;

    // first value in the high 32 bits, second in the low 32 bits
    public static final long packFloats(float f, float f2) {
        // The mask keeps a negative second float's sign bit from spreading into the high half.
        // Example: packFloats(1.0f, 0.0f) puts 0x3F800000 in the high word and 0 in the low word,
        // giving 0x3F80000000000000.
        return (Float.floatToRawIntBits(f2) & 0xffffffffL) | ((long) Float.floatToRawIntBits(f) << 32);
    }

    // active intervals between workout start and end, with the pauses cut out
    public static ArrayList<Interval> toIntervals(WearLinkWorkout workout) {
        long j = workout.endMillis;
        ArrayList<Interval> arrayList = new ArrayList<>();
        List pauses = oz.N0(workout.pauses, new MultiComparator((byte) 9));
        // The cursor starts at the workout start. Each pause that begins after it closes a span,
        // then the cursor moves to the pause end, never backwards, so overlapping pauses merge.
        // Example: start 0, end 100, pauses 20–30 and 50–60 give spans 0–20, 30–50 and 60–100.
        long j2 = workout.startMillis;
        Iterator it = pauses.iterator();
        while (it.hasNext()) {
            Pause pause = (Pause) it.next();
            long j3 = pause.startMillis;
            if (j3 > j2) {
                // Clamping to the workout end keeps a pause that starts after the end from
                // producing a span past it.
                long min = Math.min(j3, j);
                Instant ofEpochMilli = Instant.ofEpochMilli(j2);
                Objects.requireNonNull(ofEpochMilli);
                Instant ofEpochMilli2 = Instant.ofEpochMilli(min);
                Objects.requireNonNull(ofEpochMilli2);
                arrayList.add(new Interval(ofEpochMilli, ofEpochMilli2));
            }
            j2 = Math.max(j2, pause.endMillis);
        }
        // The tail after the last pause is added only when time remains. A pause running past the
        // end leaves the cursor beyond it, so no tail is added.
        if (j > j2) {
            Instant ofEpochMilli3 = Instant.ofEpochMilli(j2);
            Objects.requireNonNull(ofEpochMilli3);
            Instant ofEpochMilli4 = Instant.ofEpochMilli(j);
            Objects.requireNonNull(ofEpochMilli4);
            arrayList.add(new Interval(ofEpochMilli3, ofEpochMilli4));
        }
        return arrayList;
    }

    public static final long currentThreadId() {
        return Thread.currentThread().getId();
    }

    /**
     * Active minutes come from the summed interval lengths, so pauses don't count, and heart
     * readings are filtered by the same span and pauses before averaging.
     */
    public static CalorieResult computeSummary(WearLinkWorkout workout, List list, BodyMetrics bodyMetrics, LocalDate date) {
        List<Interval> intervals = HealthUtils.toIntervals(workout);
        int i = workout.exerciseType;
        long fold_total = 0;
        for (Interval interval : intervals)
            fold_total += Duration.between(interval.start, interval.end).toMillis();

        // Example: intervals of 60000 ms and 30000 ms sum to 90000 ms, giving 1.5 minutes.
        double activeMinutes = fold_total / 60000.0;

        List<HeartRateSample2> samples = HealthUtils.filterSamples(list, workout);

        List<Pair> movingPairs = new ArrayList<>(pz.d0(samples, 10));
        for (HeartRateSample2 sample : samples) {
            movingPairs.add(new Pair(sample.time, sample.bpm));
        }

        Double avgHr = FlowUtils.averageInIntervals(movingPairs, intervals);
        Integer totalDist = workout.distanceMetres;

        Double dist = null;

        // A missing distance, or one of zero or less, is passed as null, so a 0-metre record
        // counts as no distance.
        if (totalDist != null) {
            double distDouble = totalDist;
            dist = (distDouble > 0.0) ? distDouble : null;
        }

        return ActivityCalories.calculateActivityCalories(
                i,
                activeMinutes,
                avgHr,
                bodyMetrics,
                date,
                dist
        );
    }

    /**
     * Builds a strip 2 dp wide, rounded to pixels, at the cursor for original offset i, mirrored
     * across width i2 when z is set. Example: cursor left 30, i2 100 and padding 5 give 30–35, or
     * 65–70 when z is set. Without a layout result the zero rectangle is used, so the strip starts
     * from 0.
     */
    public static final Rect computeIndicatorBounds(Density density, int i, TransformedText transformed, TextLayoutResult textLayoutResult, boolean z, int i2) {
        Rect rect;
        if (textLayoutResult != null) {
            // i is an offset in the original text, so it goes through the offset mapping before
            // the cursor lookup.
            rect = textLayoutResult.getCursorRect(transformed.getOffsetMapping().originalToTransformed(i));
        } else {
            rect = Rect.Companion.getZero();
        }
        int padding = DensityPx.roundToPx(density, 2.0f);
        float f = rect.getLeft();
        float f2 = z ? (i2 - f) - padding : f;
        float f3 = z ? i2 - f : f + padding;
        float f4 = rect.getTop();
        return new Rect(f2, f4, f3, rect.getBottom());
    }

    /**
     * Writes num with ComposeUiNode's composite-key-hash setter only while the composer is
     * inserting. Otherwise the call does nothing.
     */
    public static final void setCurrentValue(Composer composer, Integer num) {
        Function2 callbackDispatcher = ComposeUiNode.Companion.getSetCompositeKeyHash();
        if (composer.getInserting()) {
            composer.apply(num, callbackDispatcher);
        }
    }

    /**
     * getClass throws NullPointerException on a null item. Both fields must match through ot1.p
     * for the result to be true.
     */
    public static final boolean isDefaultPair(AccountItem value) {
        value.getClass();
        return ot1.p(value.kind, DeviceKind.DEFAULT) && ot1.p(value.variant, DeviceVariant.WEAROS);
    }

    /**
     * Hands Unit and a new NodeApplyCheck to composer.apply. endNode calls this method.
     */
    public static final void resetValue(Composer composer) {
        composer.apply(Unit.INSTANCE, new NodeApplyCheck());
    }

    /**
     * j is the stop time in epoch milliseconds. Readings are collapsed to one per timestamp and
     * reordered, a peak is taken from the window ending at the stop, and recovery checkpoints are
     * measured after it. The summary carries the one- and two-minute drops, the peak and the
     * status.
     */
    public static ComputedSummary computeHeartRateSummary(List list, long j, BodyMetrics bodyMetrics, LocalDate localDate) {
        Instant stopTime = Instant.ofEpochMilli(j);
        stopTime.getClass();
        ArrayList samples = new ArrayList<>(pz.d0(list, 10));
        for (LongValueHolderA holder : (List<LongValueHolderA>) list) {
            Instant sampleTime = Instant.ofEpochMilli(holder.timeMillis);
            sampleTime.getClass();
            samples.add(new HeartRateSample2(holder.bpm, sampleTime));
        }
        // Age is taken at localDate. Age and sex matter only when no maximum heart rate is stored.
        Integer age = bodyMetrics.ageAt(localDate);
        Integer maxHeartRate = bodyMetrics.maxHrBpm;
        Sex sex = bodyMetrics.sex;

        List checkpointOffsets = TimeIntervals.PRESET_INTERVALS;
        LinkedHashMap linkedHashMap = new LinkedHashMap();

        // keeps the highest reading for each timestamp
        for (Object obj : samples) {
            HeartRateSample2 heartRateSample = (HeartRateSample2) obj;
            long epochMilli = heartRateSample.time.toEpochMilli();
            HeartRateSample2 heartRateSample2 = (HeartRateSample2) linkedHashMap.get(epochMilli);
            // Example: readings of 120 and 125 at the same millisecond leave only 125. An equal
            // later reading does not replace the first.
            if (heartRateSample2 == null || heartRateSample.bpm > heartRateSample2.bpm) {
                linkedHashMap.put(epochMilli, heartRateSample);
            }
        }
        List sortedSamples = oz.N0((Iterable) linkedHashMap.values(), new SettingKeyMatcher((byte) 10));
        ComparisonStatus invalid = ComparisonStatus.INVALID;

        RecoveryAnalysis analysis;
        // With no readings the analysis is EMPTY and no flags are built.
        if (sortedSamples.isEmpty()) {
            analysis = RecoveryAnalysis.EMPTY;
        } else {
            Set flags = new LinkedHashSet<>();
            Duration peakWindow = TimeIntervals.SHORT_INTERVAL;
            // The peak window runs from SHORT_INTERVAL before the stop up to the stop, with both
            // ends included.
            Instant peakWindowStart = stopTime.minus(peakWindow);
            ArrayList peakCandidates = new ArrayList<>();
            for (Object obj : sortedSamples) {
                HeartRateSample2 sample = (HeartRateSample2) obj;
                if (!sample.time.isBefore(peakWindowStart) && !sample.time.isAfter(stopTime)) {
                    peakCandidates.add(obj);
                }
            }

            PeakRecord peakRecord;
            if (peakCandidates.isEmpty()) {
                peakRecord = null;
            } else {
                HeartRateSample2 peakSample = (HeartRateSample2) oz.s0(peakCandidates);
                for (Object arrItem : peakCandidates) {
                    HeartRateSample2 item = (HeartRateSample2) arrItem;

                    // Only a strictly higher bpm replaces the current pick, so equal highs keep
                    // the current pick.
                    if (item.bpm > peakSample.bpm) {
                        peakSample = item;
                    }
                }
                peakRecord = new PeakRecord();
                peakRecord.peak = peakSample.bpm;
                peakRecord.time = peakSample.time;
                peakRecord.windowSeconds = (int) peakWindow.getSeconds();
                peakRecord.sampleCount = peakCandidates.size();
            }
            if (peakRecord == null) {
                analysis = RecoveryAnalysis.EMPTY;
            } else {
                Instant peakTime = (Instant) peakRecord.time;
                long peak = peakRecord.peak;
                int sampleCount = peakRecord.sampleCount;
                RecoveryFlag singleSample = RecoveryFlag.PEAK_FROM_SINGLE_SAMPLE;
                // A peak from a lone reading is flagged, which later keeps the status from being
                // CLEAN.
                if (sampleCount == 1) {
                    flags.add(singleSample);
                }
                Instant recoveryEnd = stopTime.plus((TemporalAmount) oz.A0(checkpointOffsets));
                ArrayList recoverySamples = new ArrayList<>();
                for (Object obj2 : sortedSamples) {
                    HeartRateSample2 sample = (HeartRateSample2) obj2;
                    // Recovery readings must fall after the stop, not at it, and no later than the
                    // stop plus the offset that oz.A0 picks from the preset list.
                    if (sample.time.isAfter(stopTime) && !sample.time.isAfter(recoveryEnd)) {
                        recoverySamples.add(obj2);
                    }
                }

                // Without any recovery reading, every checkpoint is blank and jh3.V adds
                // NO_RECOVERY_SAMPLES to the flags. The maximum heart rate and the status are not
                // computed on this path.
                if (recoverySamples.isEmpty()) {
                    Long peakValue = peak;
                    int windowSeconds = peakRecord.windowSeconds;
                    int count = peakRecord.sampleCount;
                    ArrayList checkpoints = new ArrayList<>(pz.d0(checkpointOffsets, 10));
                    for (Duration offset : (List<Duration>) checkpointOffsets) {
                        checkpoints.add(new RecoveryCheckpoint(offset, null, null, null, null));
                    }
                    LinkedHashSet flagsWithoutRecovery = jh3.V(flags, RecoveryFlag.NO_RECOVERY_SAMPLES);
                    // 448 marks the trailing arguments left at their defaults
                    analysis = new RecoveryAnalysis(stopTime, peakValue, peakTime, windowSeconds, count, checkpoints, flagsWithoutRecovery, 448);
                } else {
                    ArrayList checkpoints = new ArrayList<>(pz.d0(checkpointOffsets, 10));
                    for (Duration offset : (List<Duration>) checkpointOffsets) {
                        Instant target = stopTime.plus(offset);
                        // MapsKt.getValue throws NoSuchElementException for an offset with no
                        // entry, so every preset offset needs a tolerance in INTERVAL_RANGES.
                        Duration tolerance = (Duration) MapsKt.getValue(TimeIntervals.INTERVAL_RANGES, offset);
                        target.getClass();
                        HeartRateSample2 nearest = TimeIntervals.findNearest(sortedSamples, target, tolerance);
                        RecoveryCheckpoint checkpoint;
                        if (nearest == null) {
                            checkpoint = new RecoveryCheckpoint(offset, null, null, null, null);
                        } else {
                            long bpm = nearest.bpm;
                            Long bpmValue = bpm;
                            // Example: a peak of 160 and a nearest reading of 130 found 3 s after
                            // the target give a drop of 30 and a time error of 3 s. A reading
                            // above the peak gives a negative drop.
                            Long drop = peak - bpm;
                            Instant nearestTime = nearest.time;
                            Duration timeError = Duration.between(target, nearestTime).abs();
                            checkpoint = new RecoveryCheckpoint(offset, bpmValue, drop, nearestTime, timeError);
                        }
                        checkpoints.add(checkpoint);
                    }
                    MaxHeartRate predictedMaxHr;
                    // A stored maximum wins and is marked as not estimated. Otherwise a maximum is
                    // estimated from age and sex. With neither, it is null and
                    // UNKNOWN_MAX_HEART_RATE is flagged.
                    if (maxHeartRate != null) {
                        int knownMax = maxHeartRate;
                        predictedMaxHr = new MaxHeartRate(knownMax, false);
                    } else if (age != null) {
                        int estimatedMax = (int) HealthRecordUtils.calculateMaxHeartRate(age, sex);
                        predictedMaxHr = new MaxHeartRate(estimatedMax, true);
                    } else {
                        predictedMaxHr = null;
                    }

                    RecoveryFlag unknownMax = RecoveryFlag.UNKNOWN_MAX_HEART_RATE;
                    if (predictedMaxHr == null) {
                        flags.add(unknownMax);
                    }
                    Double peakFractionOfMax;
                    if (predictedMaxHr == null) {
                        peakFractionOfMax = null;
                    } else {
                        // Example: a peak of 171 against a maximum of 190 gives 0.9.
                        peakFractionOfMax = (double) peak / predictedMaxHr.bpm;
                    }

                    RecoveryFlag submaximal = RecoveryFlag.SUBMAXIMAL_EFFORT;
                    if (predictedMaxHr != null) {
                        // An estimated maximum gets a wider margin. Example: a maximum of 190
                        // flags a peak below 168 when it is estimated, but only a peak below 180
                        // when it is stored.
                        int margin = predictedMaxHr.estimated ? 22 : 10;
                        if (peak < predictedMaxHr.bpm - margin) {
                            flags.add(submaximal);
                        }
                    }
                    // The reading at the stop is the nearest one within MEDIUM_INTERVAL. lMax is
                    // the highest reading from LONG_INTERVAL before the stop through the stop.
                    HeartRateSample2 atStop = TimeIntervals.findNearest(sortedSamples, stopTime, TimeIntervals.MEDIUM_INTERVAL);
                    Instant lateWindowStart = stopTime.minus(TimeIntervals.LONG_INTERVAL);
                    Long lMax = null;
                    for (HeartRateSample2 sample : (List<HeartRateSample2>) sortedSamples) {
                        Instant sampleTime = sample.time;
                        long heartRateBpm = sample.bpm;
                        if (!sampleTime.isBefore(lateWindowStart) && !sample.time.isAfter(stopTime)
                                && (lMax == null || heartRateBpm > lMax)) {
                            lMax = heartRateBpm;
                        }
                    }
                    RecoveryFlag cooldown = RecoveryFlag.COOLDOWN_BEFORE_STOP;
                    // A fall of more than 4 bpm before the stop marks a cooldown. Example: lMax
                    // 150 and 144 at the stop differ by 6, so the flag is added; 146 at the stop
                    // would not add it.
                    if (atStop != null && lMax != null && lMax - atStop.bpm > 4L) {
                        flags.add(cooldown);
                    }
                    // any checkpoint without a drop from the peak
                    RecoveryFlag didNotFall = RecoveryFlag.HEART_RATE_DID_NOT_FALL;
                    for (Object obj3 : checkpoints) {
                        Long drop = ((RecoveryCheckpoint) obj3).drop;
                        // Blank checkpoints have a null drop and are skipped. The first drop of
                        // zero or less is enough to add the flag.
                        if (drop != null && drop <= 0L) {
                            flags.add(didNotFall);
                            break;
                        }
                    }
                    Object unusedEmpty = RecoveryAnalysis.EMPTY;
                    Long peakValue = peak;
                    int windowSeconds = peakRecord.windowSeconds;
                    int count = peakRecord.sampleCount;
                    Integer maxBpm;
                    if (predictedMaxHr != null) {
                        maxBpm = predictedMaxHr.bpm;
                    } else {
                        maxBpm = null;
                    }
                    boolean estimated;
                    if (predictedMaxHr != null) {
                        estimated = predictedMaxHr.estimated;
                    } else {
                        estimated = false;
                    }
                    int recoveryCount = recoverySamples.size();
                    ComparisonStatus status;
                    // A cooldown, or a checkpoint that stayed flat or rose, makes the status
                    // INVALID. Otherwise the status stays NO_DATA unless some checkpoint has a
                    // reading. Then a submaximal peak gives NOT_COMPARABLE. A missing
                    // REFERENCE_INTERVAL reading, a single-sample peak or an unknown maximum gives
                    // APPROXIMATE. Anything else gives CLEAN.
                    if (!flags.contains(cooldown) && !flags.contains(didNotFall)) {
                        status = ComparisonStatus.NO_DATA;
                        for (Object obj4 : checkpoints) {
                            if (((RecoveryCheckpoint) obj4).bpm == null) {
                                continue;
                            }
                            if (flags.contains(submaximal)) {
                                status = ComparisonStatus.NOT_COMPARABLE;
                            } else {
                                RecoveryCheckpoint reference = null;
                                for (Object candidate : checkpoints) {
                                    if (ot1.p(((RecoveryCheckpoint) candidate).offset, TimeIntervals.REFERENCE_INTERVAL)) {
                                        reference = (RecoveryCheckpoint) candidate;
                                        break;
                                    }
                                }
                                status = (reference != null ? reference.bpm : null) == null || flags.contains(singleSample)
                                        || flags.contains(unknownMax) ? ComparisonStatus.APPROXIMATE : ComparisonStatus.CLEAN;
                            }
                            // The loop only needs to find some checkpoint with a reading; the
                            // result doesn't depend on which one it finds.
                            break;
                        }
                    } else {
                        status = invalid;
                    }
                    analysis = new RecoveryAnalysis(stopTime, peakValue, peakTime, windowSeconds, count, checkpoints, maxBpm, estimated, peakFractionOfMax, recoveryCount, status, flags);
                }
            }
        }
        // When the status is INVALID, findRecoveryValue returns null for both drops.
        boolean z = analysis.status != invalid;
        Integer oneMinute = findRecoveryValue(analysis, z, 1L);
        Integer twoMinutes = findRecoveryValue(analysis, z, 2L);
        Long peakBpm = analysis.peakBpm;
        // The long peak is narrowed to int for the summary.
        Integer peakInt = peakBpm != null ? Integer.valueOf((int) peakBpm.longValue()) : null;
        return new ComputedSummary(oneMinute, twoMinutes, peakInt, analysis.status);
    }

    /**
     * Finds the first checkpoint whose offset equals j minutes and returns its drop as an int. The
     * result is null when z is false, when no checkpoint matches or when the match has no drop.
     * Example: j = 2 matches a two-minute checkpoint with a drop of 31 and returns 31.
     */
    public static final Integer findRecoveryValue(RecoveryAnalysis analysis, boolean z, long j) {
        Duration durationOfMinutes = Duration.ofMinutes(j);
        durationOfMinutes.getClass();
        Object obj = null;
        for (Object obj2 : analysis.checkpoints) {
            if (ot1.p(((RecoveryCheckpoint) obj2).offset, durationOfMinutes)) {
                obj = obj2;
                break;
            }
        }
        RecoveryCheckpoint checkpoint = (RecoveryCheckpoint) obj;

        Long l = checkpoint == null ? null : checkpoint.drop;

        if (!z)
            return null;
        if (l != null)
            return (int) l.longValue();
        return null;
    }

    /**
     * Reorders the route points with oz.N0 and converts each one. Latitude and longitude are
     * divided by 1e7, and altitude and accuracy by 10, with nulls kept as null. Example:
     * latitudeE7 515000000 becomes 51.5 and altitudeTenths 1234 becomes 123.4.
     */
    public static ArrayList toWeightEntries(WearLinkWorkout wearLinkWorkout) {
        Iterable points = oz.N0(wearLinkWorkout.route, new MultiComparator((byte) 10));
        ArrayList arrayList = new ArrayList(pz.d0(points, 10));
        for (LongValueHolderC point : (Iterable<LongValueHolderC>) points) {
            Instant instantOfEpochMilli = Instant.ofEpochMilli(point.timeMillis);
            Objects.requireNonNull(instantOfEpochMilli);
            Integer altitude = point.altitudeTenths;
            Integer accuracy = point.accuracyTenths;
            arrayList.add(new WeightEntry(instantOfEpochMilli, point.latitudeE7 / 1.0E7d, point.longitudeE7 / 1.0E7d,
                    altitude != null ? Double.valueOf(altitude.intValue() / 10.0d) : null,
                    accuracy != null ? Double.valueOf(accuracy.intValue() / 10.0d) : null, null));
        }
        return arrayList;
    }

    /**
     * Keeps readings between the workout start and end, with both ends included. It then drops
     * those inside any pause and converts the rest to HeartRateSample2.
     */
    public static ArrayList filterSamples(List list, WearLinkWorkout workout) {
        ArrayList inRange = new ArrayList<>();
        Iterator it = list.iterator();
        while (it.hasNext()) {
            Object obj = it.next();
            LongValueHolderA item = (LongValueHolderA) obj;
            long j = workout.startMillis;
            if (j <= item.timeMillis && item.timeMillis <= workout.endMillis) {
                inRange.add(obj);
            }
        }

        // drops samples that fall inside a pause
        ArrayList arrayList = new ArrayList<>();
        sampleLoop:
        for (Object obj : inRange) {
            LongValueHolderA longValueHolderA = (LongValueHolderA) obj;
            List pauses = workout.pauses;
            if (pauses == null || !pauses.isEmpty()) {
                for (Pause pause : (List<Pause>) pauses) {
                    long j2 = pause.startMillis;
                    long j3 = pause.endMillis;
                    long sampleMillis = longValueHolderA.timeMillis;

                    // Pauses are half-open: with a pause from 1000 to 2000 ms, a reading at 1000
                    // is dropped but one at 2000 is kept. The labeled continue skips the add for a
                    // dropped reading.
                    if (j2 <= sampleMillis && sampleMillis < j3) {
                        continue sampleLoop;
                    }
                }
            }
            arrayList.add(obj);
        }
        ArrayList arrayList2 = new ArrayList(pz.d0(arrayList, 10));
        for (Object obj : arrayList) {
            LongValueHolderA longValueHolderA2 = (LongValueHolderA) obj;
            long j4 = longValueHolderA2.timeMillis;

            Instant instant = Instant.ofEpochMilli(j4);

            instant.getClass();
            arrayList2.add(new HeartRateSample2(longValueHolderA2.bpm, instant));
        }
        return arrayList2;
    }

    public static final void setIfChanged(Function2 block, Composer composer, Object obj) {
        // Writes when composer.getInserting() is set or the stored value differs. An equal value is not written
        // again.
        if (composer.getInserting() || !ot1.p(composer.rememberedValue(), obj)) {
            composer.updateRememberedValue(obj);
            // The value is remembered before block runs through composer.apply, so a later call
            // with the same value skips both steps.
            composer.apply(obj, (kotlin.jvm.functions.Function2) block);
        }
    }

    /**
     * From API 30 up, the setting goes to WindowCompat. Below API 30, the decor view's system UI
     * visibility bits are edited directly.
     */
    public static void setDecorFitsSystemWindows(Window window, boolean z) {
        if (Build.VERSION.SDK_INT >= 35) {
            WindowCompat.setDecorFitsSystemWindows(window, z);
        } else if (Build.VERSION.SDK_INT >= 30) {
            WindowCompat.setDecorFitsSystemWindows(window, z);
        } else {
            View decorView = window.getDecorView();
            int systemUiVisibility = decorView.getSystemUiVisibility();
            // -1793 is the bitwise complement of 1792, so passing true clears exactly the bits
            // that false sets and leaves the other visibility bits as they were.
            decorView.setSystemUiVisibility(z ? systemUiVisibility & (-1793) : systemUiVisibility | 1792);
        }
    }

    /**
     * Reads property str as a base-10 long and returns it when it lies within j2 to j3, both
     * included. The default j is returned unchecked when the property is unset or reading it
     * throws SecurityException. A non-numeric or out-of-range value throws IllegalStateException
     * naming the property. Example: with a range of 1 to 10, "12" and "abc" both throw.
     */
    public static final long getSystemPropertyLong(String str, long j, long j2, long j3) {
        // read for its side effect of initializing SystemPropsKt
        int ignored = SystemPropsKt.getAVAILABLE_PROCESSORS();
        String property = null;
        try {
            property = System.getProperty(str);
        } catch (SecurityException unused) {
        }
        if (property == null)
            return j;

        Long parsed = StringsKt.toLongOrNull(property, 10);
        if (parsed == null)
            throw new IllegalStateException(("System property '" + str + "' has unrecognized value '" + property + "'").toString());

        long value = parsed;
        if (j2 <= value && value <= j3)
            return value;

        StringBuilder builder = new StringBuilder("System property '");
        builder.append(str);
        builder.append("' should be in range ");
        builder.append(j2);
        g21.w(builder, "..", j3, ", but is '");
        throw new IllegalStateException(builder.append(value).append('\'').toString());
    }

    /**
     * Uses i as the default and 1 as the lower bound. The upper bound is Integer.MAX_VALUE when
     * bit value 8 of i2 is set, and 2097150 otherwise. The narrowing cast loses nothing, because
     * both bounds and the int default fit in an int.
     */
    public static int getSystemPropertyInt(int i, int i2, String str) {
        return (int) HealthUtils.getSystemPropertyLong(str, i, 1L, (i2 & 8) != 0 ? Integer.MAX_VALUE : 2097150);
    }

    /**
     * The node-apply step between the key hash and the modifier under the name WatchMetricsUi
     * uses; it is resetValue's step.
     */
    public static final void endNode(Composer composer) {
        resetValue(composer);
    }
}
