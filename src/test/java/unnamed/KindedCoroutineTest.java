package unnamed;

import static org.junit.Assert.assertEquals;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import org.junit.Test;

/** A coroutine body written as AbstractKindedNode + uz0 runs when the library starts it. */
public class KindedCoroutineTest {
   static final class Body extends AbstractKindedNode implements uz0 {
      Body(Continuation completion) {
         super(2, completion);
      }

      @Override
      public Object h(Object scope, Object completion) {
         return ((Body) create((Continuation) completion, scope)).invokeSuspend(kotlin.Unit.INSTANCE);
      }

      @Override
      public Continuation create(Continuation completion, Object value) {
         return new Body(completion);
      }

      @Override
      public Object invokeSuspend(Object result) {
         Utils.throwIfFailure(result);
         return "ran";
      }
   }

   @Test
   public void runBlockingStartsAUz0Body() throws InterruptedException {
      assertEquals("ran", BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, new Body(null)));
   }
}
