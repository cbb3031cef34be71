/*
 * Keeps at most one current cd2 mutation in an atomic reference, and lets enqueue replace it
 * without locking. A newcomer whose a ranks below the current one is refused, and the mutation it
 * displaces is interrupted.
 */
package unnamed;

import java.util.concurrent.CancellationException;
import java.util.concurrent.atomic.AtomicReference;

public final class MutationQueue {
    public final AtomicReference current;
    public final kd2 interrupts = new kd2();

    public MutationQueue() {
        this.current = new AtomicReference(null);
    }

    public final void enqueue(cd2 priority) {
        AtomicReference mutation = this.current;
        while (true) {
            cd2 oldPriority = (cd2) mutation.get();

            // Equal priority replaces the current mutation; only a strictly lower priority is
            // refused.
            if (oldPriority != null && priority.a.compareTo(oldPriority.a) < 0) {
                throw new CancellationException("Current mutation had a higher priority");
            }
            // The inner loop retries the swap while the reference is unchanged. If another thread
            // replaced it, the outer loop rereads it and checks the priority again.
            do {
                if (mutation.compareAndSet(oldPriority, priority)) {
                    if (oldPriority != null) {
                        // The displaced mutation is told only after the swap succeeds.
                        oldPriority.b.f(new qt0("Mutation interrupted", (byte) 0));
                    }
                    return;
                }
            } while (mutation.get() == oldPriority);
        }
    }
}
