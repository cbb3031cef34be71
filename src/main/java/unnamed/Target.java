package unnamed;

/**
 * Base of the app's unknown exercise performance target (UnknownTarget). Health Connect's
 * ExercisePerformanceTarget can't be the parent: its nested UnknownTarget would shadow the class.
 */
public abstract class Target {
}
