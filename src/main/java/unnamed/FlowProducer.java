/*
 * Base producer of ConnectivityState values; fuse builds a ProducerFlow around a CoroutineTask for
 * this producer and ignores the request apart from its null check.
 */
package unnamed;

public abstract class FlowProducer implements StateController {
    public final StateTracker source;

    public FlowProducer(StateTracker source) {
        this.source = source;
    }

    @Override
    public final ProducerFlow fuse(NetworkConstraints request) {
        request.getClass();
        // Passes -2 as the capacity with the SUSPEND overflow policy, so a full buffer makes the
        // sender wait instead of dropping values.
        return new ProducerFlow(new CoroutineTask(this, null, (byte) 6), EmptyContext.INSTANCE, -2, OverflowPolicy.SUSPEND);
    }

    public int defaultCapacity() {
        return 7;
    }

    public boolean matchesState(Object obj) {
        ConnectivityState state = (ConnectivityState) obj;
        state.getClass();
        // Matches when the network is disconnected, unvalidated or metered; only a connected,
        // validated, unmetered state fails.
        return !state.connected || !state.validated || state.metered;
    }
}
