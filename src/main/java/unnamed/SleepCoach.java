package unnamed;

import java.util.Objects;

/**
 * The sleep coach row's state when last night's need is above the usual: value is the extra sleep
 * and preferredValue the usual need, both as duration text (SleepCoachMetricLambda).
 */
public final class SleepCoach {
   public final String value;
   public final String preferredValue;

   public SleepCoach(String value, String preferredValue) {
      this.value = value;
      this.preferredValue = preferredValue;
   }

   @Override
   public boolean equals(Object other) {
      return other instanceof SleepCoach && Objects.equals(this.value, ((SleepCoach)other).value)
            && Objects.equals(this.preferredValue, ((SleepCoach)other).preferredValue);
   }

   @Override
   public int hashCode() {
      return Objects.hash(this.value, this.preferredValue);
   }
}
