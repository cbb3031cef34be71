/*
 * Flow collector that hands each emitted byte array, together with the held job, type byte and
 * optional interval, to a reply-forwarding helper, then returns Unit at once.
 */
package unnamed;

import kotlinx.coroutines.flow.FlowCollector;
import kotlin.coroutines.Continuation;
import kotlin.Unit;

public final class ByteWriter implements FlowCollector {
    public final DeferredJob job;
    public final byte type;
    public final Integer intervalMicros;

    public ByteWriter(DeferredJob deferredJob, int i, Integer num) {
        this.job = deferredJob;
        // The int is narrowed to a byte, so only its low eight bits survive: 300 becomes 44, 200
        // becomes -56.
        this.type = (byte) i;
        this.intervalMicros = num;
    }

    @Override
    public final Object emit(Object object, Continuation continuation) {
        // Emitted values must be byte arrays; anything else fails this cast with
        // ClassCastException.
        byte[] b1 = (byte[]) object;
        byte b2 = this.type;
        Integer integer0 = this.intervalMicros;
        GarminSettingsRequest.forwardReply(this.job, b2, integer0, b1);
        return Unit.INSTANCE;
    }
}
