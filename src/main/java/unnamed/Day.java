/*
 * Holds one day's date and eight optional totals as an immutable value whose equality and hash
 * both come from one array of all nine fields.
 */
package unnamed;

import java.time.LocalDate;
import java.util.Objects;

/** One day's totals the phone puts on the watch (PUT_DAY); a null field is sent as "-". */
public final class Day {
   public final LocalDate date;
   public final Integer steps;
   public final Integer distance;
   public final Integer calories;
   public final Integer activeMinutes;
   public final Integer restingHeartRate;
   public final Integer sleepMinutes;
   public final Integer floors;
   public final Integer stress;

   public Day(LocalDate date, Integer steps, Integer distance, Integer calories, Integer activeMinutes,
         Integer restingHeartRate, Integer sleepMinutes, Integer floors, Integer stress) {
      this.date = date;
      this.steps = steps;
      this.distance = distance;
      this.calories = calories;
      this.activeMinutes = activeMinutes;
      this.restingHeartRate = restingHeartRate;
      this.sleepMinutes = sleepMinutes;
      this.floors = floors;
      this.stress = stress;
   }

   /**
    * equals and hashCode both read this array, so a new field must be added here too, or two days
    * differing only in it would compare equal.
    */
   private Object[] fields() {
      return new Object[] {date, steps, distance, calories, activeMinutes, restingHeartRate, sleepMinutes, floors, stress};
   }

   @Override
   public boolean equals(Object o) {
      // Arrays.equals treats two nulls as equal, so a missing total matches only another missing
      // total.
      return o instanceof Day && java.util.Arrays.equals(fields(), ((Day) o).fields());
   }

   @Override
   public int hashCode() {
      return Objects.hash(fields());
   }
}
