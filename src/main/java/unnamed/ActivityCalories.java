package unnamed;

import java.time.LocalDate;
import java.util.Map;

import kotlin.Pair;
import kotlin.collections.SetsKt;

/** HealthUtilsKt's activity calorie estimate, moved out so the activity import can use it. */
public final class ActivityCalories {
  private ActivityCalories() {
  }

  /**
   * Estimates active and total kcal for one activity. distance acts as a duration in minutes: the
   * resting figure is per day and is divided by 1440. Sources are tried in order: heart rate,
   * distance on foot, then the CodeTable.entries table keyed by steps. The heart and table paths subtract
   * resting energy; the distance path does not.
   */
  public static final CalorieResult calculateActivityCalories(int steps, double distance, Double gameDateKey,
      BodyMetrics isRelativeToRoot, LocalDate allRootViews, Double modelData) {
    isRelativeToRoot.getClass();
    Sex sex = isRelativeToRoot.sex;
    // distance must be positive and finite. Zero, negative, NaN or infinite values return NoCalorieEstimate.a.
    if (distance > 0.0 && Math.abs(distance) <= Double.MAX_VALUE) {
      Double weightValue = isRelativeToRoot.weightKg;
      // Without a weight there is no estimate; MissingCalorieInputs reports CalorieInput.WEIGHT instead.
      if (weightValue == null) {
        return new MissingCalorieInputs(SetsKt.setOf(CalorieInput.WEIGHT));
      }
      double weight = weightValue;
      Integer age = isRelativeToRoot.ageAt(allRootViews);
      Double height = isRelativeToRoot.heightCm;
      int one = 1;
      double restingKcal;
      if (age != null && height != null) {
        double heightValue = height;
        int ageValue = age;
        int sexIndex;
        if (sex == null) {
          sexIndex = -1;
        } else {
          sexIndex = sex == Sex.MALE ? 1 : 2;
        }
        double sexOffset;
        // Index 1 adds 5, index 2 subtracts 161, and an unknown sex uses -78, the midpoint of the
        // two. For example, height 180, weight 80, age 30 and index 1 give 1125 + 800 - 150 + 5 =
        // 1780 a day, or 37.1 for 30 minutes.
        if (sexIndex != -1) {
          if (sexIndex != 1) {
            if (sexIndex != 2) {
              kk.m();
              return null;
            }
            sexOffset = -161.0;
          } else {
            sexOffset = 5.0;
          }
        } else {
          sexOffset = -78.0;
        }
        // Mifflin-St Jeor resting energy, scaled to the duration in minutes.
        restingKcal = (heightValue * 6.25 + 10.0 * weight - ageValue * 5.0 + sexOffset) * distance / 1440.0;
      } else {
        Map metTable = CodeTable.entries;
        // Without age or height, resting energy is 3.5 per kg per minute, times 5 and divided by
        // 1000. For example, 70 kg for 30 minutes gives 36.75 kcal.
        restingKcal = 3.5 * weight * distance * 5.0 / 1000.0;
      }
      Double heartKcal;
      if (gameDateKey != null) {
        double heartRate = gameDateKey.doubleValue();
        Integer currentAge = isRelativeToRoot.ageAt(allRootViews);
        if (currentAge != null) {
          int ageValue = currentAge;
          Integer maxHeart = isRelativeToRoot.maxHrBpm;
          double maxHeartRate;
          if (maxHeart != null) {
            maxHeartRate = maxHeart.intValue();
          } else {
            maxHeartRate = HealthRecordUtils.calculateMaxHeartRate(ageValue, sex);
          }
          // The heart path needs a rate from 57% to 90% of the maximum, bounds included. With a
          // maximum of 190 that range is 108.3 to 171.
          if (!(heartRate < 0.57 * maxHeartRate) && !(heartRate > maxHeartRate * 0.9)) {
            double ageDouble = ageValue;
            // Heart-rate based energy in kJ per minute.
            double energyKj = 0.2017 * ageDouble + (0.1988 * weight + (0.6309 * heartRate + -55.0969));
            double femaleEnergyKj = ageDouble * 0.074 + (heartRate * 0.4472 + -20.4022 - 0.1263 * weight);
            int sexIndex;
            if (sex == null) {
              sexIndex = -1;
            } else {
              sexIndex = sex == Sex.MALE ? 1 : 2;
            }
            // Index 1 keeps the first formula, index 2 takes the second, and an unknown sex
            // averages them. For example, age 30, 80 kg, 140 bpm and index 1 give 6.05 + 15.90 +
            // 88.33 - 55.10 = 55.18 kJ a minute.
            if (sexIndex != -1) {
              if (sexIndex != 1) {
                if (sexIndex != 2) {
                  kk.m();
                  return null;
                }
                energyKj = femaleEnergyKj;
              }
            } else {
              energyKj = (energyKj + femaleEnergyKj) / 2.0;
            }
            Double perMinute = energyKj;
            // A non-positive or NaN result drops the heart path.
            if (!(energyKj > 0.0)) {
              perMinute = null;
            }
            if (perMinute != null) {
              // Divides by 4.184 to turn kJ into kcal, then multiplies by minutes: 55.18 kJ gives
              // 13.19 kcal a minute, or 395.7 for 30 minutes.
              heartKcal = perMinute / 4.184 * distance;
            } else {
              heartKcal = null;
            }
          } else {
            heartKcal = null;
          }
        } else {
          heartKcal = null;
        }
      } else {
        heartKcal = null;
      }
      Double distanceKcal;
      if (modelData != null) {
        double meters = modelData.doubleValue();
        if (meters > 0.0 && distance > 0.0) {
          // speed is meters per minute. Codes 56 and 57 need more than 134 and use 0.2. Code 79
          // needs 50 to 100 inclusive and uses 0.1. Any other code has no distance path.
          double speed = meters / distance;
          Double factor;
          if (steps != 56 && steps != 57) {
            if (steps == 79) {
              factor = 0.1;
              if ((!(speed >= 50.0) || !(speed <= 100.0) ? 0 : one) == 0) {
                factor = null;
              }
            } else {
              factor = null;
            }
          } else {
            factor = 0.2;
            if (!(speed > 134.0)) {
              factor = null;
            }
          }
          if (factor != null) {
            // For example, 0.2 × 5000 m × 70 kg / 1000 × 4.9 = 343 kcal.
            distanceKcal = factor * meters * weight / 1000.0 * 4.9;
          } else {
            distanceKcal = null;
          }
        } else {
          distanceKcal = null;
        }
      } else {
        distanceKcal = null;
      }
      Pair estimate;
      if (heartKcal != null) {
        Double activeKcal = heartKcal - restingKcal;
        estimate = new Pair(activeKcal, CalorieMethod.HEART_RATE);
      } else if (distanceKcal != null) {
        estimate = new Pair(distanceKcal, CalorieMethod.DISTANCE_ON_FOOT);
      } else {
        RateEntry met = (RateEntry) CodeTable.entries.get(steps);
        // A code missing from CodeTable.entries gives NoCalorieEstimate.a.
        if (met == null) {
          return NoCalorieEstimate.a;
        }
        // For example, a MET of 8 with 70 kg for 30 minutes gives 8 × 3.5 × 70 × 30 × 5 / 1000 =
        // 294, minus resting.
        Double activeKcal = met.met * 3.5 * weight * distance * 5.0 / 1000.0 - restingKcal;
        estimate = new Pair(activeKcal, CalorieMethod.COMPENDIUM_MET);
      }
      double activeKcal = ((Number) estimate.getFirst()).doubleValue();
      CalorieMethod method = (CalorieMethod) estimate.getSecond();
      // Only a positive active value yields CalorieEstimate, carrying active, total (active plus resting) and
      // the method. Otherwise the result is NoCalorieEstimate.a.
      if (activeKcal > 0.0) {
        return new CalorieEstimate(activeKcal, activeKcal + restingKcal, method);
      }
    }
    return NoCalorieEstimate.a;
  }
}
