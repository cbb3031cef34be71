/*
 * Immutable snapshot of one device's latest readings: heart rate, steps with a goal, breathing
 * rate and SpO2, with the times they were taken; any of them may be null. New snapshots come from
 * copy, which swaps in chosen readings, keeps the rest, and always keeps the device id. equals,
 * hashCode and toString all cover the same ten fields with null-aware handling, so two snapshots
 * are equal exactly when every field matches.
 */
package unnamed;

import java.time.Duration;
import java.time.Instant;
import kotlin.jvm.internal.Intrinsics;

public final class GarminRealtimeState {
    public static final Duration STALE_AFTER = Duration.ofMinutes(2);

    public final String deviceId;
    public final Integer heartRateBpm;
    public final Instant heartRateAt;
    public final Integer steps;
    public final Integer stepGoal;
    public final Instant stepsAt;
    public final Integer breathsPerMinute;
    public final Instant respirationAt;
    public final Integer spo2Percent;
    public final Instant spo2At;

    // Each set bit of the mask keeps the source's value instead of the given one; the device id is always kept.
    public static GarminRealtimeState copy(
            GarminRealtimeState garminRealtimeState,
            Integer num,
            Instant instant,
            Integer num2,
            Integer num3,
            Instant instant2,
            Integer num4,
            Instant instant3,
            Integer num5,
            Instant instant4,
            int i) {
        // Bit 1 is not read here. For example, a mask of 6 (bits 2 and 4) keeps the source's heart
        // rate and its time and takes every other reading from the arguments, while a mask of 0
        // takes all nine readings from the arguments.
        return new GarminRealtimeState(
                garminRealtimeState.deviceId,
                (i & 2) != 0 ? garminRealtimeState.heartRateBpm : num,
                (i & 4) != 0 ? garminRealtimeState.heartRateAt : instant,
                (i & 8) != 0 ? garminRealtimeState.steps : num2,
                (i & 16) != 0 ? garminRealtimeState.stepGoal : num3,
                (i & 32) != 0 ? garminRealtimeState.stepsAt : instant2,
                (i & 64) != 0 ? garminRealtimeState.breathsPerMinute : num4,
                (i & 128) != 0 ? garminRealtimeState.respirationAt : instant3,
                (i & 256) != 0 ? garminRealtimeState.spo2Percent : num5,
                (i & 512) != 0 ? garminRealtimeState.spo2At : instant4);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof GarminRealtimeState)) return false;

        GarminRealtimeState that = (GarminRealtimeState) other;

        // Intrinsics.areEqual treats two nulls as equal and a null and a value as different, so
        // missing readings compare without throwing.
        return Intrinsics.areEqual(deviceId, that.deviceId)
                && Intrinsics.areEqual(heartRateBpm, that.heartRateBpm)
                && Intrinsics.areEqual(heartRateAt, that.heartRateAt)
                && Intrinsics.areEqual(steps, that.steps)
                && Intrinsics.areEqual(stepGoal, that.stepGoal)
                && Intrinsics.areEqual(stepsAt, that.stepsAt)
                && Intrinsics.areEqual(breathsPerMinute, that.breathsPerMinute)
                && Intrinsics.areEqual(respirationAt, that.respirationAt)
                && Intrinsics.areEqual(spo2Percent, that.spo2Percent)
                && Intrinsics.areEqual(spo2At, that.spo2At);
    }

    @Override
    public int hashCode() {
        // Uses the usual 31-multiplier hash where a null field adds 0, matching equals field for
        // field.
        int result = deviceId == null ? 0 : deviceId.hashCode();

        result = 31 * result + (heartRateBpm == null ? 0 : heartRateBpm.hashCode());
        result = 31 * result + (heartRateAt == null ? 0 : heartRateAt.hashCode());
        result = 31 * result + (steps == null ? 0 : steps.hashCode());
        result = 31 * result + (stepGoal == null ? 0 : stepGoal.hashCode());
        result = 31 * result + (stepsAt == null ? 0 : stepsAt.hashCode());
        result = 31 * result + (breathsPerMinute == null ? 0 : breathsPerMinute.hashCode());
        result = 31 * result + (respirationAt == null ? 0 : respirationAt.hashCode());
        result = 31 * result + (spo2Percent == null ? 0 : spo2Percent.hashCode());
        result = 31 * result + (spo2At == null ? 0 : spo2At.hashCode());

        return result;
    }

    @Override
    public String toString() {
        // Lists all ten fields in declaration order; null fields print as null.
        return "GarminRealtimeState(deviceId="
                + deviceId
                + ", heartRateBpm="
                + heartRateBpm
                + ", heartRateAt="
                + heartRateAt
                + ", steps="
                + steps
                + ", stepGoal="
                + stepGoal
                + ", stepsAt="
                + stepsAt
                + ", breathsPerMinute="
                + breathsPerMinute
                + ", respirationAt="
                + respirationAt
                + ", spo2Percent="
                + spo2Percent
                + ", spo2At="
                + spo2At
                + ")";
    }

    /**
     * Stores each argument as given, with no checks; any of the ten may be null.
     */
    public GarminRealtimeState(
            String deviceId,
            Integer heartRateBpm,
            Instant heartRateAt,
            Integer steps,
            Integer stepGoal,
            Instant stepsAt,
            Integer breathsPerMinute,
            Instant respirationAt,
            Integer spo2Percent,
            Instant spo2At) {
        this.deviceId = deviceId;
        this.heartRateBpm = heartRateBpm;
        this.heartRateAt = heartRateAt;
        this.steps = steps;
        this.stepGoal = stepGoal;
        this.stepsAt = stepsAt;
        this.breathsPerMinute = breathsPerMinute;
        this.respirationAt = respirationAt;
        this.spo2Percent = spo2Percent;
        this.spo2At = spo2At;
    }

    // Bit 1 of the mask drops the device id; all readings start empty.
    public GarminRealtimeState(String deviceId, int mask) {
        // With mask 0 the id is kept, so GarminRealtimeState(id, 0) is a known device with no
        // readings.
        this((mask & 1) != 0 ? null : deviceId, null, null, null, null, null, null, null, null, null);
    }

    /** Every field at its default: no device, no readings (Kotlin's GarminRealtimeState()). */
    public GarminRealtimeState() {
        // 1023 sets every bit from 1 through 512, but the delegated constructor reads only bit 1,
        // which drops the device id.
        this(null, 1023);
    }
}
