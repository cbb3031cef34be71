package unnamed;

/**
 * Base of the app's unknown exercise completion goal (UnknownGoal). Health Connect's
 * ExerciseCompletionGoal can't be the parent: its nested UnknownGoal would shadow the class.
 */
public abstract class CompletionGoal {
}
