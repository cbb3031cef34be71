package unnamed;

import java.util.LinkedHashSet;

public final class PeerMessenger {

    public final MessageTransport transport;
    public final MessageScheduler scheduler;

    public PeerMessenger(MessageTransport transport) {
        this.transport = transport;
        this.scheduler = new MessageScheduler((byte) 11);
    }

    /**
     * For each of [addresses], runs one task on [transport] for the pair of that address
     * and [message].
     */
    public final void sendToPeers(String message, LinkedHashSet<String> addresses) {
        // One launch per address, in the set's insertion order. The set drops duplicate addresses,
        // and an empty set launches nothing.
        for (String address : addresses) TransactionRunner.launchIn(
                this.transport, false, true, new DispatchLambda2(this, new StringPair(address, message), (byte) 10));
    }
}
