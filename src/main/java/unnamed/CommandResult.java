package unnamed;

/** The outcome of one command sent to the watch. */
public abstract class CommandResult {
}
