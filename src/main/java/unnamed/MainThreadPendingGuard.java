/*
 * Asserts that the pending set is empty, but only on the main thread; any other thread just logs
 * an error and returns. The main thread is read from the main Looper once and cached in
 * HealthUtilsKt.worker.
 */
package unnamed;

import android.os.Looper;

import java.util.HashSet;
import java.util.Iterator;

public final class MainThreadPendingGuard {
   public final HashSet pending = new HashSet();

   public final void assertNoneOutstanding() {
      Thread mainThread = HealthUtilsKt.worker;
      // The first call fills the cache, and later calls reuse the stored thread.
      if(HealthUtilsKt.worker == null) {
         mainThread = Looper.getMainLooper().getThread();
         HealthUtilsKt.worker = mainThread;
      }

      if(Thread.currentThread() == mainThread) {
         Iterator iterator = this.pending.iterator();
         if(!iterator.hasNext()) {
            return;
         }

         // Any element left in pending throws the error that FloatMath.assertionFailure builds
         // from the iterator.
         throw FloatMath.assertionFailure(iterator);
      } else {
         Logger.error("Must be called on the Main thread.");
      }
   }
}
