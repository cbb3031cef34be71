/*
 * Applies every behavior in the array to the same scope, in array order. An empty array does
 * nothing.
 */
package unnamed;

public final class CompositeCallback implements Behavior {
   public final Behavior[] callbacks;

   public CompositeCallback(Behavior[] callbacks) {
      this.callbacks = callbacks;
   }

   @Override
   public final void apply(BehaviorScope scope) {
      Behavior[] callbacks = this.callbacks;

      for (int i = 0; i < callbacks.length; ++i) {
         Behavior callback = callbacks[i];
         callback.apply(scope);
      }
   }
}
