package unnamed;

import kotlinx.coroutines.JobNode;

/**
 * kotlinx's JobNode (a job's completion handler node) under its short name: m is onCancelling and
 * n the handler body; the library's members forward to them.
 */
public abstract class ku1 extends JobNode {
   /** True when the node runs as soon as the job starts cancelling, not only on completion. */
   public abstract boolean m();

   public abstract void n(Throwable cause);

   @Override
   public final boolean getOnCancelling() {
      return m();
   }

   @Override
   public final void invoke(Throwable cause) {
      n(cause);
   }
}
