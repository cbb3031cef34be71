/*
 * Stops the find-phone ringing from inside a coroutine. invoke builds a fresh copy through create,
 * which carries over the controller and caseId, and runs its invokeSuspend once. That passes the
 * resume result to Utils.throwIfFailure, calls controller.stop() and ends with Unit.
 */
package unnamed;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

/** Stops the find-phone ringing on the controller's scope (the Stop action and the watch's cancel). */
public final class RingerCoroutine extends AbstractKindedNode
      implements Function2<Object, Object, Object> {
   public final byte caseId;
   public final RingerController controller;

   public RingerCoroutine(RingerController controller, Continuation continuation, byte caseId) {
      super(2, continuation);
      this.controller = controller;
      this.caseId = caseId;
   }

   @Override
   public Object invoke(Object scope, Object completion) {
      // The scope argument reaches create but is not stored, and each call builds a new instance,
      // so one RingerCoroutine can start any number of runs.
      return ((RingerCoroutine) create((Continuation) completion, scope)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public Continuation create(Continuation completion, Object value) {
      return new RingerCoroutine(controller, completion, caseId);
   }

   @Override
   public Object invokeSuspend(Object result) {
      Utils.throwIfFailure(result);
      controller.stop();
      return Unit.INSTANCE;
   }
}
