package unnamed;

import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.flow.SharedFlowImpl;

/**
 * The coroutines library's shared flow (what MutableSharedFlow builds) under the name
 * ScaleScreenUtils.createSharedFlow constructs it by.
 */
public class fi3 extends SharedFlowImpl {
   public fi3(int replay, int bufferCapacity, BufferOverflow onBufferOverflow) {
      super(replay, bufferCapacity, onBufferOverflow);
   }
}
