/*
 * Immutable snapshot, at one instant, of step, distance and calorie totals. It also holds per-type
 * breakdown maps, the counts and start of an open bucket, and a retirement flag. The class only
 * stores these values and provides value equality, hashing and a text form; it does no computation
 * on them. The three maps and the bucket start may be null, and equals, hashCode and toString all
 * handle that. time is dereferenced in equals and hashCode, so it must not be null.
 */
package unnamed;

import java.time.Instant;
import java.util.Map;
import kotlin.jvm.internal.Intrinsics;

public final class FitCounterWatermark {
    public final Instant time;
    public final int steps;
    public final int distance;
    public final int calories;
    public final Map stepsByType;
    public final Map distanceByType;
    public final Map caloriesByType;
    public final int openBucketSteps;
    public final int openBucketDistance;
    public final int openBucketCalories;
    public final Instant openBucketStart;
    public final boolean legacyRetired;

    /**
     * Arguments in order: the three totals (i, i2, i3), the steps, distance and calories maps, the
     * open-bucket counts (i4, i5, i6), the bucket start and the retirement flag.
     */
    public FitCounterWatermark(Instant time, int i, int i2, int i3, Map map, Map map2, Map map3, int i4, int i5, int i6, Instant instant, boolean z) {
        this.time = time;
        this.steps = i;
        this.distance = i2;
        this.calories = i3;
        this.stepsByType = map;
        this.distanceByType = map2;
        this.caloriesByType = map3;
        this.openBucketSteps = i4;
        this.openBucketDistance = i5;
        this.openBucketCalories = i6;
        this.openBucketStart = instant;
        this.legacyRetired = z;
    }

    @Override // java.lang.Object
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof FitCounterWatermark)) {
            return false;
        }
        FitCounterWatermark other = (FitCounterWatermark) obj;
        // All twelve fields must match. The maps and bucket start are compared with null-aware
        // areEqual.
        return this.time.equals(other.time) && this.steps == other.steps && this.distance == other.distance && this.calories == other.calories && Intrinsics.areEqual(this.stepsByType, other.stepsByType) && Intrinsics.areEqual(this.distanceByType, other.distanceByType) && Intrinsics.areEqual(this.caloriesByType, other.caloriesByType) && this.openBucketSteps == other.openBucketSteps && this.openBucketDistance == other.openBucketDistance && this.openBucketCalories == other.openBucketCalories && Intrinsics.areEqual(this.openBucketStart, other.openBucketStart) && this.legacyRetired == other.legacyRetired;
    }

    @Override // java.lang.Object
    public int hashCode() {
        Map map = this.stepsByType;
        // Hashing follows field order. Below, each map's hash, or 0 for a null map, is added and
        // the sum is multiplied by 31 before the next field is folded in. A null bucket start also
        // adds 0.
        int b = HashUtil.addIntHash(this.calories, HashUtil.addIntHash(this.distance, HashUtil.addIntHash(this.steps, this.time.hashCode() * 31, 31), 31), 31);
        int hashCode = (b + (map == null ? 0 : map.hashCode())) * 31;
        Map map2 = this.distanceByType;
        int i = 0;
        int hashCode2 = (hashCode + (map2 == null ? 0 : map2.hashCode())) * 31;
        Map map3 = this.caloriesByType;
        int b2 = HashUtil.addIntHash(this.openBucketCalories, HashUtil.addIntHash(this.openBucketDistance, HashUtil.addIntHash(this.openBucketSteps, (hashCode2 + (map3 == null ? 0 : map3.hashCode())) * 31, 31), 31), 31);
        Instant instant = this.openBucketStart;
        if (instant != null) {
            i = instant.hashCode();
        }
        return Boolean.hashCode(this.legacyRetired) + ((b2 + i) * 31);
    }

    @Override // java.lang.Object
    public String toString() {
        Instant instant = this.time;
        int i = this.steps;
        int i2 = this.distance;
        int i3 = this.calories;
        Map map = this.stepsByType;
        Map map2 = this.distanceByType;
        Map map3 = this.caloriesByType;
        int i4 = this.openBucketSteps;
        int i5 = this.openBucketDistance;
        int i6 = this.openBucketCalories;
        // String.valueOf turns a null bucket start into "null" instead of throwing.
        String strValueOf = String.valueOf(this.openBucketStart);
        boolean z = this.legacyRetired;
        StringBuilder sb = new StringBuilder("FitCounterWatermark(time=");
        sb.append(instant);
        sb.append(", steps=");
        sb.append(i);
        sb.append(", distance=");
        // Called with distance, the calories label, calories and the stepsByType label, in that
        // order, so the text keeps field order.
        HashUtil.appendIntPair(sb, i2, ", calories=", i3, ", stepsByType=");
        sb.append(map);
        sb.append(", distanceByType=");
        sb.append(map2);
        sb.append(", caloriesByType=");
        sb.append(map3);
        sb.append(", openBucketSteps=");
        sb.append(i4);
        sb.append(", openBucketDistance=");
        HashUtil.appendIntPair(sb, i5, ", openBucketCalories=", i6, ", openBucketStart=");
        sb.append(strValueOf);
        sb.append(", legacyRetired=");
        sb.append(z);
        sb.append(")");
        return sb.toString();
    }
}
