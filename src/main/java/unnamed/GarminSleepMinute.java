/*
 * One minute of sleep data: a time, a measurement kind, optional heart rate, movement and activity
 * values, the zone offset and a feature array. toSleepMinuteSample narrows it to the smaller
 * SleepMinuteSample, and the getters expose the same fields under other names.
 */
package unnamed;

import java.time.Instant;
import java.time.ZoneOffset;
import java.util.Arrays;
import kotlin.jvm.internal.Intrinsics;

public final class GarminSleepMinute {
    public final Instant time;
    public final MeasureState kind;
    public final Double heartRate;
    public final Double movement;
    public final Double activity;
    public final ZoneOffset zoneOffset;
    public final float[] features;

    public GarminSleepMinute(Instant time, MeasureState kind, Double heartRate, Double movement,
                             Double activity, ZoneOffset zoneOffset, float[] features) {
        this.time = time;
        this.kind = kind;

        this.heartRate = heartRate;
        this.movement = movement;
        this.activity = activity;
        this.zoneOffset = zoneOffset;
        this.features = features;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;

        if (!(other instanceof GarminSleepMinute)) return false;

        GarminSleepMinute that = (GarminSleepMinute) other;

        // time, kind and zoneOffset are compared directly, the three optional values through
        // CloseableUtils.areEqual, and the feature arrays through Intrinsics.areEqual.
        return this.time.equals(that.time)
                && this.kind == that.kind
                && CloseableUtils.areEqual(this.heartRate, that.heartRate)
                && CloseableUtils.areEqual(this.movement, that.movement)
                && CloseableUtils.areEqual(this.activity, that.activity)
                && this.zoneOffset.equals(that.zoneOffset)
                && Intrinsics.areEqual(this.features, that.features);
    }

    @Override
    public int hashCode() {
        int result = this.time.hashCode();

        result = 31 * result + this.kind.hashCode();
        result = 31 * result + (this.heartRate == null ? 0 : this.heartRate.hashCode());
        result = 31 * result + (this.movement == null ? 0 : this.movement.hashCode());
        result = 31 * result + (this.activity == null ? 0 : this.activity.hashCode());
        result = 31 * result + this.zoneOffset.hashCode();
        // A null feature array adds 0; otherwise Arrays.hashCode mixes in the array's contents.
        result = 31 * result + (this.features == null ? 0 : Arrays.hashCode(this.features));

        return result;
    }

    // The names the sleep store and the importer read the minute under.
    public Instant getIntervalStart() { return this.time; }
    public MeasureState getType() { return this.kind; }
    /**
     * getValue returns heart rate, getStatus returns movement and getData returns activity.
     */
    public Double getValue() { return this.heartRate; }
    public Double getStatus() { return this.movement; }
    public Double getData() { return this.activity; }
    public ZoneOffset getOffset() { return this.zoneOffset; }
    public float[] getExtra() { return this.features; }

    public SleepMinuteSample toSleepMinuteSample() {
        Instant time = this.time;
        MeasureState kind = this.kind;
        Double movement = this.movement;
        // Missing movement becomes 0.0f, while missing heart rate stays null; for example,
        // movement 2.5 and no heart rate give a sample with 2.5f and null.
        float f = movement != null ? (float) movement.doubleValue() : 0.0f;
        Double heartRate = this.heartRate;
        Float f2 = heartRate != null ? (float) heartRate.doubleValue() : null;
        // activity, zoneOffset and features are not carried into the sample.
        return new SleepMinuteSample(time, kind, f, f2);
    }

    @Override
    public String toString() {
        // Arrays.toString prints the feature values, or null for a null array, rather than the
        // array's identity.
        String array = Arrays.toString(this.features);

        StringBuilder sb2 = new StringBuilder("GarminSleepMinute(time=");
        sb2.append(this.time);
        sb2.append(", kind=");
        sb2.append(this.kind);
        sb2.append(", heartRate=");
        sb2.append(this.heartRate);
        sb2.append(", movement=");
        sb2.append(this.movement);
        sb2.append(", activity=");
        sb2.append(this.activity);
        sb2.append(", zoneOffset=");
        sb2.append(this.zoneOffset);
        sb2.append(", features=");

        // StringSupport.appendAll receives the builder, the feature text and the closing
        // parenthesis.
        return StringSupport.appendAll(sb2, array, ")");
    }
}
