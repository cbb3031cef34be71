package unnamed;

import java.time.Instant;

/**
 * One skin-temperature minute from the Wear OS watch ("SK" line): its time and the temperature in
 * degrees Celsius. value is the time, the key MultiComparator kind 5 sorts the minutes by.
 */
public final class ComparableValueC {
   public final Instant time;
   public final double temperature;
   public final Instant value;

   public ComparableValueC(Instant time, double temperature) {
      this.time = time;
      this.temperature = temperature;
      this.value = time;
   }
}
