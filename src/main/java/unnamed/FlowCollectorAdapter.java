package unnamed;

public final class FlowCollectorAdapter implements du0 {
   public final dg3 delegate;

   public FlowCollectorAdapter(cy2 delegate) {
      this.delegate = delegate;
   }

   @Override
   public final Object p(Object value, o60 continuation) {
      Object outcome = this.delegate.a(continuation, value);
      // The suspension marker passes through, and any other result becomes d44.a.
      return outcome == v70.COROUTINE_SUSPENDED ? outcome : d44.a;
   }
}
