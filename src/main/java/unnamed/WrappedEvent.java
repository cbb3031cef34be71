package unnamed;

/**
 * Carries one EventData, unchanged, as a BaseEvent.
 */
public final class WrappedEvent extends BaseEvent {
    public final EventData event;

    public WrappedEvent(EventData eventData) {
        this.event = eventData;
    }
}
