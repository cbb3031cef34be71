/*
 * Holds an atomic integer count, starting at zero, for threads to share.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicInteger;

public final class ReferenceCounter {
   public final AtomicInteger count = new AtomicInteger(0);
}
