/*
 * A two-argument suspend lambda that, when run, calls its stored callback with the source of its
 * DelegatingPairImpl argument. invoke follows the coroutine lambda pattern: create builds a fresh
 * copy that carries the callback and the argument, and invokeSuspend on that copy does the work.
 * Ids 0 and 1 take identical paths, and every id other than 0 yields a copy with id 1.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import kotlin.ResultKt;
import kotlin.jvm.functions.Function2;

public final class SuspendingLambda extends AbstractKindedNode implements Function2 {
   /**
    * Set only on copies made by create. On an instance made directly by the constructor it stays
    * null.
    */
   public Object argument;
   public final byte id;
   public final Function1 callback;

   public SuspendingLambda(final Continuation completion, final Function1 callback, final byte id) {
      super(2, completion);
      this.id = id;
      this.callback = callback;
   }

   @Override
   public final Object invoke(Object p1, Object p2) {
      byte id = this.id;
      Unit unit = Unit.INSTANCE;
      DelegatingPair pair = (DelegatingPair)p1;
      Continuation completion = (Continuation)p2;
      switch (id) {
         case 0:
            // A fresh instance per call leaves this one free for reuse. Unit is passed as the
            // starting result, and the callback's value, or a suspension marker it returns,
            // becomes the result of invoke.
            return ((SuspendingLambda)this.create(completion, pair)).invokeSuspend(unit);
         default:
            return ((SuspendingLambda)this.create(completion, pair)).invokeSuspend(unit);
      }
   }

   @Override
   public final Continuation create(Continuation completion, Object value) {
      byte id = this.id;
      Function1 callback = this.callback;
      SuspendingLambda lambda;
      switch (id) {
         case 0:
            lambda = new SuspendingLambda(completion, callback, (byte)0);
            lambda.argument = value;
            return lambda;
         default:
            lambda = new SuspendingLambda(completion, callback, (byte)1);
            lambda.argument = value;
            return lambda;
      }
   }

   @Override
   public final Object invokeSuspend(Object result) {
      byte id = this.id;
      Function1 callback = this.callback;
      switch (id) {
         case 0:
            ResultKt.throwOnFailure(result);
            // ResultKt.throwOnFailure runs on the resumed result first. argument must be a DelegatingPairImpl or
            // the cast throws.
            return callback.invoke(((DelegatingPairImpl)this.argument).getSource());
         default:
            ResultKt.throwOnFailure(result);
            return callback.invoke(((DelegatingPairImpl)this.argument).getSource());
      }
   }
}
