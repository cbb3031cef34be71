/*
 * Carries Interaction events through a shared flow with no replay and a buffer of 16 slots. On
 * overflow the buffer drops the oldest entry.
 */
package unnamed;

import androidx.compose.foundation.interaction.Interaction;
import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlinx.coroutines.flow.SharedFlowKt;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.Continuation;
import kotlin.Unit;

public final class EventChannelHolder {
   /**
    * Because overflow drops the oldest event, emit does not wait for buffer space and tryEmit
    * succeeds even when the buffer is full. Events emitted while nothing is collecting are not
    * kept for later collectors.
    */
   public final MutableSharedFlow events = SharedFlowKt.MutableSharedFlow(0, 16, BufferOverflow.DROP_OLDEST);

   public final Object emit(Interaction event, Continuation continuation) {
      Object suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
      Object result = this.events.emit(event, continuation);
      // Any result that did not suspend is returned as Unit.
      if (result != suspended) {
         result = Unit.INSTANCE;
      }

      return result;
   }

   public final void tryEmit(Interaction event) {
      this.events.tryEmit(event);
   }
}
