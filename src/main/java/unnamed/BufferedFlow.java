/*
 * Declares a flow that can be rebuffered with a coroutine context, a capacity and an overflow
 * policy. The static helper fills in defaults before it calls buffer. Bit 1 of flags picks
 * DefaultCoroutinesExecutor.DEFAULT_ACTION, bit 2 picks capacity -3 and bit 4 picks SUSPEND. For
 * example, flags 5 keeps only the caller's capacity.
 */
package unnamed;

import kotlinx.coroutines.channels.BufferOverflow;

import kotlinx.coroutines.flow.Flow;
import kotlin.coroutines.CoroutineContext;

public interface BufferedFlow extends Flow {
    // Each set bit of flags replaces the matching argument with its default.
    public static Flow bufferDefault(BufferedFlow bufferedFlow, CoroutineContext coroutineContext, int capacity, BufferOverflow bufferOverflow, int flags) {
        CoroutineContext context = (flags & 1) != 0 ? DefaultCoroutinesExecutor.DEFAULT_ACTION : coroutineContext;
        int bufferCapacity = (flags & 2) != 0 ? -3 : capacity;
        BufferOverflow overflow = (flags & 4) != 0 ? BufferOverflow.SUSPEND : bufferOverflow;
        return bufferedFlow.buffer(context, bufferCapacity, overflow);
    }

    Flow buffer(CoroutineContext coroutineContext, int capacity, BufferOverflow bufferOverflow);
}
