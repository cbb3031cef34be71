/*
 * Drives a pausable frame clock and a recomposition runner from lifecycle events: start opens the
 * clock's latch, resuming its waiting coroutines, then resumes paused frame work; stop pauses
 * frames, create launches a collecting coroutine and destroy cancels the runner. The runner's
 * framesPaused flag is shared under its stateLock, and the latch's two lists under the latch lock.
 */
package unnamed;

import kotlinx.coroutines.CoroutineStart;

import kotlin.jvm.internal.Ref;

import kotlin.coroutines.Continuation;
import kotlin.Unit;
import java.util.ArrayList;

public final class LifecycleCoroutineObserver implements LifecycleEventListener {
    public final LaunchScope coroutineScope;
    public final PausableFrameClock handleHolder;
    public final RecompositionRunner stateHolder;
    public final Ref.ObjectRef collectorHolder;

    public LifecycleCoroutineObserver(LaunchScope coroutineScope, PausableFrameClock handleHolder, RecompositionRunner runner, Ref.ObjectRef collectorHolder) {
        this.coroutineScope = coroutineScope;
        this.handleHolder = handleHolder;
        this.stateHolder = runner;
        this.collectorHolder = collectorHolder;
    }

    @Override
    public final void onStateChanged(LifecycleOwner lifecycleOwner, LifecycleEvent lifecycleEvent) {
        // Holds any continuation taken under the runner lock, so it can be resumed after that lock
        // is released.
        AwaitingContinuation pending = null;
        switch (lifecycleEvent) {
            case ON_START:
                PausableFrameClock frameClock = this.handleHolder;
                // The clock is optional; without it only the runner is resumed.
                if (frameClock != null) {
                    FrameLatch latch = (FrameLatch) frameClock.latch;
                    synchronized (latch.lock) {
                        boolean isOpen;
                        // Java monitors are reentrant, so this inner block only rereads isOpen
                        // under the lock already held.
                        synchronized (latch.lock) {
                            isOpen = latch.isOpen;
                        }
                        if (!isOpen) {
                            // Swaps the awaiter list with the spare list, so new awaiters go to an
                            // empty list while the old ones are resumed; the old list is then
                            // cleared and becomes the next spare.
                            ArrayList arrayList = (ArrayList) latch.awaiters;
                            latch.awaiters = (ArrayList) latch.spareList;
                            latch.spareList = arrayList;
                            latch.isOpen = true;
                            int size = arrayList.size();
                            for (int i = 0; i < size; i++) {
                                ((Continuation) arrayList.get(i)).resumeWith(Unit.INSTANCE);
                            }
                            arrayList.clear();
                        }
                    }
                }
                RecompositionRunner runner = this.stateHolder;
                synchronized (runner.stateLock) {
                    // Work is taken only when frames were paused, so a second start without a stop
                    // resumes nothing.
                    if (runner.framesPaused) {
                        runner.framesPaused = false;
                        pending = runner.takeWorkContinuation();
                    }
                }
                // Resumed outside the synchronized block.
                if (pending != null) {
                    Unit unit = Unit.INSTANCE;
                    ((AwaitingContinuationImpl) pending).resumeWith(unit);
                    return;
                }
                return;
            case ON_STOP:
                RecompositionRunner stoppedRunner = this.stateHolder;
                synchronized (stoppedRunner.stateLock) {
                    stoppedRunner.framesPaused = true;
                }
                return;
            case ON_CREATE:
                // Asks for CoroutineStart.UNDISPATCHED, under which kotlinx starts the block in
                // the calling thread until its first suspension.
                CoroutineLaunchers.launch(this.coroutineScope, null, CoroutineStart.UNDISPATCHED, new ObserverSuspendBlock(this.collectorHolder, this.stateHolder, lifecycleOwner, this, null, (byte) 22), 1);
                return;
            case ON_DESTROY:
                this.stateHolder.cancel();
                return;
            // Pause, resume and any-event notifications need no action.
            case ON_PAUSE:
            case ON_RESUME:
            case ON_ANY:
                return;
            default:
                ThrowHelpers.throwUnexpectedBranch();
                return;
        }
    }
}
