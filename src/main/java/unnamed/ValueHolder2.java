package unnamed;

/**
 * Both fields are volatile, so a write on one thread is visible to readers on other threads.
 */
public final class ValueHolder2 {
   public volatile Supplier2 value;
   public volatile boolean cancelled;
}
