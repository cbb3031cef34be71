package unnamed;

import java.time.Instant;
import java.time.ZoneOffset;

/**
 * One activity minute from the Wear OS watch: its time and zone offset, the sleep stage, the step
 * count, floors-style up/down steps, calories, intensity, lap, distance in decimetres, the three
 * heart-rate zones' seconds and samples, the maximum heart rate and the breathing-rate range.
 * value is the time, the key MultiComparator kinds 3 and 6 sort the minutes by. stage and count
 * are typed Object until their classes (SleepStage, Count) are in the tree.
 */
public final class ComparableValueA {
   public final Instant time;
   public final ZoneOffset zoneOffset;
   public final Object stage;
   public final Object count;
   public final int updownSteps;
   public final float calories;
   public final Float intensity;
   public final Float lap;
   public final int distanceDm;
   public final float[] zoneSeconds;
   public final float[] zoneSamples;
   public final Float maxHeartRate;
   public final Float breathMin;
   public final Float breathMax;
   public final Instant value;

   public ComparableValueA(Instant time, ZoneOffset zoneOffset, Object stage, Object count, int updownSteps, float calories, Float intensity,
         Float lap, int distanceDm, float[] zoneSeconds, float[] zoneSamples, Float maxHeartRate, Float breathMin, Float breathMax) {
      this.time = time;
      this.zoneOffset = zoneOffset;
      this.stage = stage;
      this.count = count;
      this.updownSteps = updownSteps;
      this.calories = calories;
      this.intensity = intensity;
      this.lap = lap;
      this.distanceDm = distanceDm;
      this.zoneSeconds = zoneSeconds;
      this.zoneSamples = zoneSamples;
      this.maxHeartRate = maxHeartRate;
      this.breathMin = breathMin;
      this.breathMax = breathMax;
      this.value = time;
   }
}
