package unnamed;

import java.util.Set;

/** No calorie estimate because the body profile lacks these inputs (CalorieInput). */
public final class MissingCalorieInputs extends CalorieResult {
   public final Set missing;

   public MissingCalorieInputs(Set missing) {
      this.missing = missing;
   }
}
