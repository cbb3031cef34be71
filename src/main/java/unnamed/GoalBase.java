package unnamed;

/**
 * Base of the app's exercise completion goals (StepsGoal, ActiveCaloriesBurnedGoal). Health
 * Connect's ExerciseCompletionGoal can't be the parent: its nested StepsGoal and
 * ActiveCaloriesBurnedGoal would shadow these classes inside them.
 */
public abstract class GoalBase {
}
