/*
 * Returns the given flow with consecutive equal values dropped, using distinctUntilChanged from
 * kotlinx-coroutines.
 */
package unnamed;

/** flow.distinctUntilChanged() under this bag's name. */
public final class FlowFactory {
   private FlowFactory() {
   }

   public static kotlinx.coroutines.flow.Flow distinctFlow(kotlinx.coroutines.flow.Flow flow) {
      return kotlinx.coroutines.flow.FlowKt.distinctUntilChanged(flow);
   }
}
