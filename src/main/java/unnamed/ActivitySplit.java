/*
 * Immutable value record for one activity split: its index, distance, elapsed time, start and end
 * instants, a partial flag, and four optional figures for heart rate, elevation gain, elevation
 * loss and pace delta. The constructor rejects a null start or end time before it assigns any
 * field; the four Double fields may be null. equals, hashCode and toString each cover all ten
 * fields in declaration order. Two splits are equal only when every field matches, and equal
 * splits hash alike.
 */
package unnamed;

import java.time.Instant;
import kotlin.jvm.internal.Intrinsics;

public final class ActivitySplit {
   public final int index;
   public final double distanceMeters;
   public final long elapsedMs;
   public final Instant startTime;
   public final Instant endTime;
   public final boolean isPartial;
   public final Double averageHeartRateBpm;
   public final Double elevationGainMeters;
   public final Double elevationLossMeters;
   public final Double paceDeltaSecondsPerKilometer;

   public ActivitySplit(int index, double distanceMeters, long elapsedMs, Instant startTime, Instant endTime, boolean isPartial, Double averageHeartRateBpm, Double elevationGainMeters, Double elevationLossMeters, Double paceDeltaSecondsPerKilometer) {
      super();
      // getClass() on a null start time throws NullPointerException before any field is set.
      // endTime is checked the same way on the next line, so a half-built split never exists.
      startTime.getClass();
      endTime.getClass();
      this.index = index;
      this.distanceMeters = distanceMeters;
      this.elapsedMs = elapsedMs;
      this.startTime = startTime;
      this.endTime = endTime;
      this.isPartial = isPartial;
      this.averageHeartRateBpm = averageHeartRateBpm;
      this.elevationGainMeters = elevationGainMeters;
      this.elevationLossMeters = elevationLossMeters;
      this.paceDeltaSecondsPerKilometer = paceDeltaSecondsPerKilometer;
   }

   @Override
   public boolean equals(Object other) {
      if(this == other) {
         return true;
      } else if(!(other instanceof ActivitySplit)) {
         return false;
      } else {
         ActivitySplit split = (ActivitySplit)other;
         // Fields are compared in declaration order and the method returns at the first mismatch,
         // so a cheap int or long difference ends the check before any object comparison runs.
         if(this.index != split.index) {
            return false;
         } else if(Double.compare(this.distanceMeters, split.distanceMeters) != 0) {
            return false;
         } else if(this.elapsedMs != split.elapsedMs) {
            return false;
         } else if(!Intrinsics.areEqual(this.startTime, split.startTime)) {
            return false;
         } else if(!Intrinsics.areEqual(this.endTime, split.endTime)) {
            return false;
         } else if(this.isPartial != split.isPartial) {
            return false;
         } else if(!CloseableUtils.objectsEqual(this.averageHeartRateBpm, split.averageHeartRateBpm)) {
            return false;
         } else if(!CloseableUtils.objectsEqual(this.elevationGainMeters, split.elevationGainMeters)) {
            return false;
         } else if(!CloseableUtils.objectsEqual(this.elevationLossMeters, split.elevationLossMeters)) {
            return false;
         } else if(!CloseableUtils.objectsEqual(this.paceDeltaSecondsPerKilometer, split.paceDeltaSecondsPerKilometer)) {
            return false;
         } else {
            return true;
         }
      }
   }

   @Override
   public int hashCode() {
      // Each field is folded in with the usual multiply-by-31 step, in the same order equals
      // compares them; for example, index 3 starts the result at 93 before the distance is mixed
      // in.
      int result = Integer.hashCode(this.index) * 31;
      result = HashUtil.mixLong(HashUtil.mixDouble(this.distanceMeters, result, 31), 31, this.elapsedMs);
      result = FloatMath.mixObjectHash(this.startTime, result, 31);
      result = FloatMath.mixBoolean(FloatMath.mixObjectHash(this.endTime, result, 31), 31, this.isPartial);
      Double averageHeartRate = this.averageHeartRateBpm;
      // A null optional value adds 0 before the multiply, so a missing heart rate mixes in the
      // same way as a value whose hash is 0.
      result = (result + (averageHeartRate == null ? 0 : averageHeartRate.hashCode())) * 31;
      Double elevationGain = this.elevationGainMeters;
      result = (result + (elevationGain == null ? 0 : elevationGain.hashCode())) * 31;
      Double elevationLoss = this.elevationLossMeters;
      result = (result + (elevationLoss == null ? 0 : elevationLoss.hashCode())) * 31;
      Double paceDelta = this.paceDeltaSecondsPerKilometer;
      // The last field is added without a trailing multiply by 31, which closes the chain.
      return result + (paceDelta != null ? paceDelta.hashCode() : 0);
   }

   @Override
   public String toString() {
      // Null optional fields print as "null", so a split with no heart rate shows
      // "averageHeartRateBpm=null".
      StringBuilder builder = new StringBuilder("ActivitySplit(index=");
      builder.append(this.index);
      builder.append(", distanceMeters=");
      builder.append(this.distanceMeters);
      HashUtil.appendLong(builder, ", elapsedMs=", this.elapsedMs, ", startTime=");
      builder.append(this.startTime);
      builder.append(", endTime=");
      builder.append(this.endTime);
      builder.append(", isPartial=");
      builder.append(this.isPartial);
      builder.append(", averageHeartRateBpm=");
      builder.append(this.averageHeartRateBpm);
      builder.append(", elevationGainMeters=");
      builder.append(this.elevationGainMeters);
      builder.append(", elevationLossMeters=");
      builder.append(this.elevationLossMeters);
      builder.append(", paceDeltaSecondsPerKilometer=");
      builder.append(this.paceDeltaSecondsPerKilometer);
      builder.append(")");
      return builder.toString();
   }
}
