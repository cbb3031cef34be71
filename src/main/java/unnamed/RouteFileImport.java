/*
 * Immutable record of one imported route file: its points, distance and elevation totals, optional
 * calorie and duration figures, time range, name and type, sensor samples, two flags and a content
 * key. A secondary constructor resolves a defaults mask and always supplies a fresh empty-argument
 * BleSampleSet and a null content key. The static copy builds a new instance and keeps each chosen
 * field from the source where the mask says so. equals and hashCode cover every field. hashCode
 * and toString also account for a description slot that is always null.
 */
package unnamed;

import java.time.Instant;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class RouteFileImport {
   public final String fileName;
   public final List<ExerciseRoutePoint> points;
   public final double distanceMeters;
   public final double elevationGainedMeters;
   public final Double activeCaloriesKcal;
   public final Double totalCaloriesKcal;
   public final Instant startTime;
   public final Instant endTime;
   public final Long durationSeconds;
   public final String name;
   public final String type;
   public final BleSampleSet bleSamples;
   public final boolean hasRecordedTimestamps;
   public final boolean hasImportedTimeRange;
   public final String contentKey;

   public RouteFileImport(String fileName, List points, double distanceMeters, double elevationGainedMeters, Double activeCaloriesKcal, Double totalCaloriesKcal, Instant startTime, Instant endTime, Long durationSeconds, String name, String type, BleSampleSet bleSamples, boolean hasRecordedTimestamps, boolean hasImportedTimeRange, String contentKey) {
      // Only startTime is null-checked here. hashCode calls bleSamples.hashCode() directly, so an
      // instance also needs a non-null sample set to be hashed.
      startTime.getClass();
      this.fileName = fileName;
      this.points = points;
      this.distanceMeters = distanceMeters;
      this.elevationGainedMeters = elevationGainedMeters;
      this.activeCaloriesKcal = activeCaloriesKcal;
      this.totalCaloriesKcal = totalCaloriesKcal;
      this.startTime = startTime;
      this.endTime = endTime;
      this.durationSeconds = durationSeconds;
      this.name = name;
      this.type = type;
      this.bleSamples = bleSamples;
      this.hasRecordedTimestamps = hasRecordedTimestamps;
      this.hasImportedTimeRange = hasImportedTimeRange;
      this.contentKey = contentKey;
   }

   /** elevationGainedMeters under the name the activity import reads. */
   public double getElevationGainMeters() {
      return this.elevationGainedMeters;
   }

   /** bleSamples under the name the activity import reads. */
   public BleSampleSet getSensorSamples() {
      return this.bleSamples;
   }

   // bits in defaults replace the matching argument with its default value
   public RouteFileImport(String fileName, List points, double distanceMeters, double elevationGainedMeters, Double activeCaloriesKcal, Double totalCaloriesKcal, Instant startTime, Instant endTime, Long durationSeconds, String name, String type, boolean hasRecordedTimestamps, boolean hasImportedTimeRange, int defaults) {
      // Bit 16 nulls the active calories, bit 32 the total calories and bit 256 the duration, and
      // every other argument passes through; for example, defaults 48 clears both calorie values
      // but keeps the duration. The sample set is always a new BleSampleSet built from four nulls
      // and 31, and the content key is always null.
      this(fileName, points, distanceMeters, elevationGainedMeters, (defaults & 16) != 0 ? null : activeCaloriesKcal, (defaults & 32) != 0 ? null : totalCaloriesKcal, startTime, endTime, (defaults & 256) != 0 ? null : durationSeconds, name, type, new BleSampleSet(null, null, null, null, 31), hasRecordedTimestamps, hasImportedTimeRange, null);
   }

   // bits in defaults keep the source's value instead of the matching argument
   public static RouteFileImport copy(RouteFileImport source, double distanceMeters, double elevationGainedMeters, Double activeCaloriesKcal, Double totalCaloriesKcal, Instant startTime, Instant endTime, Long durationSeconds, BleSampleSet bleSamples, String contentKey, int defaults) {
      // fileName, points, name, type and both flags always come from the source, since copy takes
      // no parameters for them.
      String fileName = source.fileName;
      List points = source.points;
      // A set bit keeps the source's value: 4 for distance, 8 for elevation, 16 for active
      // calories, 32 for total calories, 64 for start, 128 for end, 256 for duration, 4096 for
      // samples and 32768 for content key. For example, defaults 36864 (4096 + 32768) takes every
      // numeric and time argument as given but keeps the source's samples and content key.
      double newDistance = (defaults & 4) != 0 ? source.distanceMeters : distanceMeters;
      double newElevationGained = (defaults & 8) != 0 ? source.elevationGainedMeters : elevationGainedMeters;
      Double newActiveCalories = (defaults & 16) != 0 ? source.activeCaloriesKcal : activeCaloriesKcal;
      Double newTotalCalories = (defaults & 32) != 0 ? source.totalCaloriesKcal : totalCaloriesKcal;
      Instant newStartTime = (defaults & 64) != 0 ? source.startTime : startTime;
      Instant newEndTime = (defaults & 128) != 0 ? source.endTime : endTime;
      Long newDuration = (defaults & 256) != 0 ? source.durationSeconds : durationSeconds;
      String name = source.name;
      String type = source.type;
      BleSampleSet newBleSamples;
      if((defaults & 4096) != 0) {
         newBleSamples = source.bleSamples;
      } else {
         newBleSamples = bleSamples;
      }

      boolean hasRecordedTimestamps = source.hasRecordedTimestamps;
      boolean hasImportedTimeRange = source.hasImportedTimeRange;
      String newContentKey = (defaults & 32768) != 0 ? source.contentKey : contentKey;
      // The null checks run after each value is chosen, so a null argument is accepted when its
      // bit keeps the source's value. Otherwise a null start, end or sample set throws
      // NullPointerException here, before construction.
      points.getClass();
      newStartTime.getClass();
      newEndTime.getClass();
      newBleSamples.getClass();
      return new RouteFileImport(fileName, points, newDistance, newElevationGained, newActiveCalories, newTotalCalories, newStartTime, newEndTime, newDuration, name, type, newBleSamples, hasRecordedTimestamps, hasImportedTimeRange, newContentKey);
   }

   @Override
   public boolean equals(Object other) {
      if(this == other) {
         return true;
      } else if(!(other instanceof RouteFileImport)) {
         return false;
      } else {
         RouteFileImport route = (RouteFileImport)other;
         if(!Intrinsics.areEqual(this.fileName, route.fileName)) {
            return false;
         } else if(!Intrinsics.areEqual(this.points, route.points)) {
            return false;
         } else if(Double.compare(this.distanceMeters, route.distanceMeters) != 0) {
            return false;
         } else if(Double.compare(this.elevationGainedMeters, route.elevationGainedMeters) != 0) {
            return false;
         } else if(!CloseableUtils.objectsEqual(this.activeCaloriesKcal, route.activeCaloriesKcal)) {
            return false;
         } else if(!CloseableUtils.objectsEqual(this.totalCaloriesKcal, route.totalCaloriesKcal)) {
            return false;
         } else if(!Intrinsics.areEqual(this.startTime, route.startTime)) {
            return false;
         } else if(!Intrinsics.areEqual(this.endTime, route.endTime)) {
            return false;
         } else if(!Intrinsics.areEqual(this.durationSeconds, route.durationSeconds)) {
            return false;
         } else if(!Intrinsics.areEqual(this.name, route.name)) {
            return false;
         } else if(!Intrinsics.areEqual(this.type, route.type)) {
            return false;
         } else if(!Intrinsics.areEqual(this.bleSamples, route.bleSamples)) {
            return false;
         } else if(this.hasRecordedTimestamps != route.hasRecordedTimestamps) {
            return false;
         } else if(this.hasImportedTimeRange != route.hasImportedTimeRange) {
            return false;
         } else if(!Intrinsics.areEqual(this.contentKey, route.contentKey)) {
            return false;
         } else {
            return true;
         }
      }
   }

   @Override
   public int hashCode() {
      String fileName = this.fileName;
      // Fields are folded in declaration order with the multiply-by-31 step, and each null
      // nullable field adds 0.
      int result = HashUtil.mixObject((fileName == null ? 0 : fileName.hashCode()) * 31, 31, this.points);
      result = HashUtil.mixDouble(this.distanceMeters, result, 31);
      result = HashUtil.mixDouble(this.elevationGainedMeters, result, 31);
      Double activeCalories = this.activeCaloriesKcal;
      result = (result + (activeCalories == null ? 0 : activeCalories.hashCode())) * 31;
      Double totalCalories = this.totalCaloriesKcal;
      result = (result + (totalCalories == null ? 0 : totalCalories.hashCode())) * 31;
      result = FloatMath.mixObjectHash(this.startTime, result, 31);
      result = FloatMath.mixObjectHash(this.endTime, result, 31);
      Long duration = this.durationSeconds;
      result = (result + (duration == null ? 0 : duration.hashCode())) * 31;
      String name = this.name;
      // the always-null description contributes an extra factor of 31
      result = (result + (name == null ? 0 : name.hashCode())) * 961;
      String type = this.type;
      result = (result + (type == null ? 0 : type.hashCode())) * 31;
      // The sample set is hashed with no null guard, then the two flags are mixed in.
      result = FloatMath.mixBoolean(FloatMath.mixBoolean((this.bleSamples.hashCode() + result) * 31, 31, this.hasRecordedTimestamps), 31, this.hasImportedTimeRange);
      String contentKey = this.contentKey;
      // The content key is added last with no trailing multiply, and a null key adds 0.
      return result + (contentKey != null ? contentKey.hashCode() : 0);
   }

   @Override
   public String toString() {
      StringBuilder builder = new StringBuilder("RouteFileImport(fileName=");
      builder.append(this.fileName);
      builder.append(", points=");
      builder.append(this.points);
      builder.append(", distanceMeters=");
      builder.append(this.distanceMeters);
      builder.append(", elevationGainedMeters=");
      builder.append(this.elevationGainedMeters);
      builder.append(", activeCaloriesKcal=");
      builder.append(this.activeCaloriesKcal);
      builder.append(", totalCaloriesKcal=");
      builder.append(this.totalCaloriesKcal);
      builder.append(", startTime=");
      builder.append(this.startTime);
      builder.append(", endTime=");
      builder.append(this.endTime);
      builder.append(", durationSeconds=");
      builder.append(this.durationSeconds);
      builder.append(", name=");
      builder.append(this.name);
      // A fixed "description=null" is printed between name and type, matching the slot hashCode
      // reserves for it.
      builder.append(", description=null, type=");
      builder.append(this.type);
      builder.append(", bleSamples=");
      builder.append(this.bleSamples);
      builder.append(", hasRecordedTimestamps=");
      HashUtil.appendBooleans(builder, this.hasRecordedTimestamps, ", hasImportedTimeRange=", this.hasImportedTimeRange, ", contentKey=");
      return FloatMath.appendAndClose(builder, this.contentKey, ")");
   }
}
