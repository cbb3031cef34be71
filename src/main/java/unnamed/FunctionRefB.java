package unnamed;

import java.lang.reflect.InvocationTargetException;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * A bound reference to a no-argument method of its receiver (the start-up tasks' "start" and
 * "onAppStart"): invoke() calls the method the reference names on the receiver. The trailing
 * byte is the tag the start-up list passes with each reference; this reference has one behaviour.
 */
public class FunctionRefB extends FunctionRef implements Function0 {
   public FunctionRefB(int arity, Object receiver, Class owner, String name, String signature, int flags, byte tag) {
      super(arity, receiver, owner, name, signature, flags);
   }

   @Override
   public Object invoke() {
      Object receiver = getBoundReceiver();
      try {
         receiver.getClass().getMethod(getName()).invoke(receiver);
      } catch(InvocationTargetException e) {
         // The method's own failure, unwrapped, so the task runner logs it under the task's name.
         Throwable cause = e.getCause();
         if(cause instanceof RuntimeException) {
            throw (RuntimeException)cause;
         }
         if(cause instanceof Error) {
            throw (Error)cause;
         }
         throw new IllegalStateException(cause);
      } catch(ReflectiveOperationException e) {
         throw new IllegalStateException(getName() + " cannot be called on " + receiver.getClass().getName(), e);
      }
      return Unit.INSTANCE;
   }
}
