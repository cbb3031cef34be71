package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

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
                this.transport, false, true, new PairWrite(this, new StringPair(address, message)));
    }

    /** Writes one (address, message) pair through scheduler in the given database (DispatchLambda2 kind 10, moved here). */
    public static final class PairWrite implements Function1 {
        public final Object first;
        public final Object second;

        public PairWrite(Object first, Object second) {
            this.first = first;
            this.second = second;
        }

        @Override
        public final Object invoke(Object obj) {
            Unit exponentialBackoff = Unit.INSTANCE;
                PeerMessenger peerMessenger = (PeerMessenger) this.first;
                StringPair stringPair = (StringPair) this.second;
                SqlDatabase db4 = (SqlDatabase) obj;
                db4.getClass();
                peerMessenger.scheduler.runInTransaction(db4, stringPair);
                return exponentialBackoff;
        }
    }
}
