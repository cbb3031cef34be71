package unnamed;

/**
 * Listens for messages as a lifecycle observer. onEvent takes no action on any event.
 */
public final class MessageObserver extends BaseLifecycleObserver implements MessageListener {
    @Override // unnamed.MessageListener
    public final void onEvent(ViewState viewState) {
    }
}
