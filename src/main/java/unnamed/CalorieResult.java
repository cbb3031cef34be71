package unnamed;

/**
 * The outcome of HealthUtilsKt.calculateActivityCalories: an estimate (CalorieEstimate), the inputs it lacked
 * (MissingCalorieInputs) or no estimate at all (NoCalorieEstimate.a).
 */
public abstract class CalorieResult {
}
