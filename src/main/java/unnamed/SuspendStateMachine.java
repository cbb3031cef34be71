/*
 * Carries the suspended state of the owner's handle method between suspension points, including a
 * handler, session, result and mutex kept across them. invokeSuspend records the resumed value,
 * marks the call as a resumption by setting label's sign bit, and re-enters handle with null
 * arguments and this object.
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.sync.Mutex;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendStateMachine extends ContinuationImpl {
    public Object value;
    public int label;
    public final GarminSyncCoordinator owner;
    public Function1 handler;
    public Session state;
    public AccountItem result;
    public Mutex snapshot;

    public SuspendStateMachine(GarminSyncCoordinator garminSyncCoordinator, ContinuationImpl continuation2) {
        super(continuation2);
        this.owner = garminSyncCoordinator;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.value = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.handle(null, null, null, this);
    }
}
