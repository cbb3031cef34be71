package unnamed;

import kotlin.coroutines.Continuation;

/**
 * Kotlin's SuspendLambda under the name some files use. They spell create with its arguments
 * swapped; the library's create forwards to it.
 */
public abstract class SuspendingBlock extends kotlin.coroutines.jvm.internal.SuspendLambda {
   public SuspendingBlock(int arity, Continuation completion) {
      super(arity, completion);
   }

   /** A body whose invoke builds its own instances keeps the library's create, which throws. */
   public Continuation create(Continuation completion, Object value) {
      return super.create(value, completion);
   }

   @Override
   public final Continuation create(Object value, Continuation completion) {
      return create(completion, value);
   }
}
