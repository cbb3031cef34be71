package unnamed;

/**
 * Equality and hash depend only on activeCalories. It must be non-null for equals and hashCode,
 * but toString tolerates null.
 */
public final class ActiveCaloriesBurnedGoal extends GoalBase {
   public final Energy2 activeCalories;

   public ActiveCaloriesBurnedGoal(Energy2 activeCalories) {
      super();
      this.activeCalories = activeCalories;
   }

   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof ActiveCaloriesBurnedGoal)) {
         return false;
      } else {
         Energy2 otherCalories = ((ActiveCaloriesBurnedGoal)other).activeCalories;
         return this.activeCalories.equals(otherCalories);
      }
   }

   public int hashCode() {
      return this.activeCalories.hashCode();
   }

   public String toString() {
      String calories = String.valueOf(this.activeCalories);
      return "ActiveCaloriesBurnedGoal(activeCalories=" + calories + ")";
   }
}
