/*
 * FlowCollector that passes each emitted value, along with the caller's continuation, to the
 * delegate's a method, so collection can suspend while the delegate handles the value.
 */
package unnamed;

import kotlinx.coroutines.flow.FlowCollector;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.Unit;

public final class FlowCollectorAdapter implements FlowCollector {
   public final dg3 delegate;

   public FlowCollectorAdapter(cy2 delegate) {
      this.delegate = delegate;
   }

   @Override
   public final Object emit(Object value, Continuation continuation) {
      // The delegate takes its arguments in the order continuation, then value.
      Object outcome = this.delegate.a(continuation, value);
      // The suspension marker passes through, and any other result becomes Unit.INSTANCE.
      return outcome == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? outcome : Unit.INSTANCE;
   }
}
