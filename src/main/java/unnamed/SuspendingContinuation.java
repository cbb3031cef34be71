/*
 * Acts as the continuation for GarminLink.awaitDevice: invokeSuspend stores the resumed result,
 * sets the top bit of bitmask, and re-enters awaitDevice(false, this) so the suspended call
 * resumes with this frame.
 */
package unnamed;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendingContinuation extends ContinuationImpl {
    public boolean started;
    public int labelIndex;
    public Object result;
    public int bitmask;
    public final GarminLink owner;

    public SuspendingContinuation(GarminLink link, ContinuationImpl completion) {
        super(completion);
        this.owner = link;
    }

    @Override
    public final Object invokeSuspend(Object result) throws DeviceNotFoundException {
        this.result = result;
        this.bitmask |= Integer.MIN_VALUE;
        return owner.awaitDevice(false, this);
    }
}
