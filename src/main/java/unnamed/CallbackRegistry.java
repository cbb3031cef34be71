/*
 * Keeps a mapping table that changes only when flush replays queued add and remove operations,
 * plus a cache of callbacks created on first request for each key. The constructor adds a new
 * dispatch function to SnapshotRegistry's shared observer list and wraps it in the dispatcher
 * reference that clear later disposes. unregister evicts the cache entry, queues the removal and
 * flushes at once, so the mapping entry is gone when it returns.
 */
package unnamed;

import java.util.ArrayList;

public final class CallbackRegistry extends ObserverBase {
    public final ControllerRef dispatcher;
    public final HashTable mapping = FitEncoder.createMap();
    public final ArrayList pending = new ArrayList();
    public final HashTable cache = new HashTable();

    public CallbackRegistry() {
        super((byte) 1);
        DispatchFunction dispatchFunction = new DispatchFunction(this, (byte) 27);
        SnapshotRegistry registry = SnapshotRegistry.INSTANCE;
        SnapshotRegistry.prepare(registry);
        Object registryLock = SnapshotRegistry.LOCK;
        // The read, append and write-back of the observers field happen under LOCK so two
        // registrations running at the same time cannot drop each other's entry.
        synchronized (registryLock) {
            SnapshotRegistry.observers = CollectionUtils2.append(SnapshotRegistry.observers, dispatchFunction);
        }
        this.dispatcher = new ControllerRef(dispatchFunction, (byte) 6);
    }

    @Override
    public final void queueRemoval(FlowDelegate flowDelegate) {
        this.pending.add(new RemoveOp(flowDelegate));
    }

    @Override
    public final void flush() {
        synchronized (this.lock) {
            HashTable map = this.mapping;
            ArrayList ops = this.pending;
            int size = ops.size();
            for (int i = 0; i < size; i++) {
                PendingOp op = (PendingOp) ops.get(i);
                // Ops are applied in the order they were queued, so a later op on the same key
                // acts on the result of an earlier one.
                if (op instanceof AddOp) {
                    FitEncoder.putEntry(map, ((AddOp) op).key, ((AddOp) op).value);
                } else {
                    if (!(op instanceof RemoveOp)) {
                        // Any other op type aborts the flush; ops already applied stay in the map
                        // and the pending list is left uncleared.
                        throw new NoMatchingBranchError();
                    }
                    FitEncoder.removeEntry(map, ((RemoveOp) op).target);
                }
            }
        }
        this.pending.clear();
    }

    @Override
    public final void clear() {
        this.dispatcher.dispose();
        this.pending.clear();
        this.cache.clear();
        synchronized (this.lock) {
            this.mapping.clear();
        }
    }

    @Override
    public final ValueCallback getOrCreate(FlowDelegate flowDelegate) {
        HashTable table = this.cache;
        ValueCallback valueCallback = (ValueCallback) table.get(flowDelegate);
        if (valueCallback == null) {
            DataStoreDelegate0 dataStoreDelegate0 = new DataStoreDelegate0(this, flowDelegate, (byte) 1);
            // A negative result holds the slot for a new key as its bitwise complement, for
            // example ~(-4) gives slot 3.
            int slot = table.findSlot(flowDelegate);
            if (slot < 0) {
                slot = ~slot;
            }
            Object[] values = table.values;
            Object previous = values[slot];
            table.keys[slot] = flowDelegate;
            values[slot] = dataStoreDelegate0;
            valueCallback = dataStoreDelegate0;
        }
        return valueCallback;
    }

    @Override
    public final void unregister(Channel channel) {
        this.cache.remove(channel);
        queueRemoval(channel);
        flush();
    }
}
