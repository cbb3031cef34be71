package unnamed;

/**
 * Base of one family of events (SharedInstance, WrappedEvent): the kinds carry their own data,
 * the base none.
 */
public abstract class BaseEvent {
}
