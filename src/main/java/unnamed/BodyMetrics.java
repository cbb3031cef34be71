package unnamed;

import java.time.LocalDate;
import java.util.Objects;

import kotlin.ranges.IntRange;

/**
 * The user's body profile: each value is null when unknown. Kept in openwatch_prefs by
 * BodyProfilePrefs, read by the calorie, heart-rate zone and body composition maths and sent to
 * watches and OpenLink clients.
 */
public final class BodyMetrics {
   /** Weight in hectograms (20 to 400 kg), the unit watches take it in. */
   public static final IntRange WEIGHT_HG_RANGE = new IntRange(200, 4000);
   /** Height in whole centimetres. */
   public static final IntRange HEIGHT_CM_RANGE = new IntRange(80, 260);
   public static final IntRange BIRTH_YEAR_RANGE = new IntRange(1900, 2100);
   /** Heart rates, bpm: the range Health Connect accepts for a heart-rate sample. */
   public static final IntRange HEART_RATE_RANGE = new IntRange(1, 300);

   public final Integer birthYear;
   public final Double weightKg;
   public final Double heightCm;
   public final Integer restingHrBpm;
   public final Integer maxHrBpm;
   public final Sex sex;

   public BodyMetrics(Integer birthYear, Double weightKg, Double heightCm, Integer restingHrBpm, Integer maxHrBpm, Sex sex) {
      this.birthYear = birthYear;
      this.weightKg = weightKg;
      this.heightCm = heightCm;
      this.restingHrBpm = restingHrBpm;
      this.maxHrBpm = maxHrBpm;
      this.sex = sex;
   }

   /** Age in whole years on the given date, by birth year alone; null without a birth year. */
   public Integer ageAt(LocalDate date) {
      if (this.birthYear == null) {
         return null;
      }
      int age = date.getYear() - this.birthYear;
      return age >= 0 ? age : null;
   }

   /**
    * The same profile with every value outside its range dropped to null: weight by its rounded
    * hectograms, height by its rounded centimetres, as they are sent to watches.
    */
   public static BodyMetrics normalized(BodyMetrics metrics) {
      Double weight = metrics.weightKg;
      if (weight != null && (weight.isNaN() || !WEIGHT_HG_RANGE.contains((int) Math.round(weight * 10.0)))) {
         weight = null;
      }
      Double height = metrics.heightCm;
      if (height != null && (height.isNaN() || !HEIGHT_CM_RANGE.contains((int) Math.round(height)))) {
         height = null;
      }
      Integer birthYear = metrics.birthYear != null && BIRTH_YEAR_RANGE.contains(metrics.birthYear) ? metrics.birthYear : null;
      Integer resting = metrics.restingHrBpm != null && HEART_RATE_RANGE.contains(metrics.restingHrBpm) ? metrics.restingHrBpm : null;
      Integer max = metrics.maxHrBpm != null && HEART_RATE_RANGE.contains(metrics.maxHrBpm) ? metrics.maxHrBpm : null;
      return new BodyMetrics(birthYear, weight, height, resting, max, metrics.sex);
   }

   @Override
   public boolean equals(Object obj) {
      if (this == obj) {
         return true;
      }
      if (!(obj instanceof BodyMetrics)) {
         return false;
      }
      BodyMetrics other = (BodyMetrics) obj;
      return Objects.equals(this.birthYear, other.birthYear) && Objects.equals(this.weightKg, other.weightKg)
            && Objects.equals(this.heightCm, other.heightCm) && Objects.equals(this.restingHrBpm, other.restingHrBpm)
            && Objects.equals(this.maxHrBpm, other.maxHrBpm) && this.sex == other.sex;
   }

   @Override
   public int hashCode() {
      return Objects.hash(this.birthYear, this.weightKg, this.heightCm, this.restingHrBpm, this.maxHrBpm, this.sex);
   }

   @Override
   public String toString() {
      return "BodyMetrics(birthYear=" + this.birthYear + ", weightKg=" + this.weightKg + ", heightCm=" + this.heightCm
            + ", restingHrBpm=" + this.restingHrBpm + ", maxHrBpm=" + this.maxHrBpm + ", sex=" + this.sex + ")";
   }
}
