/*
 * Holds a Function0 slot and a cancelled flag, both volatile so writes show across threads.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

public final class ValueHolder2 {
   public volatile Function0 value;
   public volatile boolean cancelled;
}
