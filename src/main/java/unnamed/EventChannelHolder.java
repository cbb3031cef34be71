package unnamed;

import kotlinx.coroutines.channels.BufferOverflow;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.Continuation;
import kotlin.Unit;

public final class EventChannelHolder {
   /**
    * With DROP_OLDEST, a full buffer discards the oldest event instead of suspending the emitter.
    */
   public final Channel events = ScaleScreenUtils.createSharedFlowDefault(16, 1, BufferOverflow.DROP_OLDEST);

   public final Object emit(Event event, Continuation continuation) {
      Object suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
      Object result = this.events.emit(event, continuation);
      // Any finished result becomes Unit; only the suspended marker passes through.
      if (result != suspended) {
         result = Unit.INSTANCE;
      }

      return result;
   }

   public final void tryEmit(Event event) {
      // The boolean result is ignored.
      this.events.tryEmit(event);
   }
}
