/*
 * Coroutine continuation for HeartRateCollector.recordHeartRate; on resume it keeps the result and
 * calls that method again with itself.
 */
package unnamed;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendContinuation5 extends ContinuationImpl {
    public final HeartRateCollector delegate;
    public Object input;
    public int state;
    /**
     * result and lastOffset are fields that recordHeartRate can use to keep values between
     * suspension points.
     */
    public HeartRateMeasurement result;
    public long lastOffset;

    public SuspendContinuation5(HeartRateCollector heartRateCollector, ContinuationCallback continuation) {
        super(continuation);
        this.delegate = heartRateCollector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.input = obj;
        // The sign bit on state marks this call as a resumption of a suspended run.
        this.state |= Integer.MIN_VALUE;
        return this.delegate.recordHeartRate(null, this);
    }
}
