/*
 * Continuation for a suspend call on its owner. On resume it keeps the resumed value in input,
 * sets the sign bit of state as the resumed marker Kotlin suspend functions check, then re-enters
 * owner.continueWith with itself.
 */
package unnamed;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendCallContinuation3 extends ContinuationImpl
{
    public int state;
    public final SuspendOwner owner;
    public Object result;
    public Object input;
    
    public SuspendCallContinuation3(final SuspendOwner owner, final ContinuationImpl continuation) {
        super(continuation);
        this.owner = owner;
    }
    
    @Override
    public final Object invokeSuspend(final Object input) {
        this.input = input;
        this.state |= Integer.MIN_VALUE;
        return this.owner.continueWith(this);
    }
}
