/*
 * Ten kinds of health data, from step counts to workouts and records, as constants.
 */
package unnamed;

public enum HealthMetricType {
    STEPS,
    WALKING_ENERGY,
    WORKOUT_ENERGY,
    RESTING_HEART_RATE,
    HEART_RATE_VARIABILITY,
    RESPIRATORY_RATE,
    OXYGEN_SATURATION,
    SKIN_TEMPERATURE,
    WORKOUTS,
    RECORDS,
}
