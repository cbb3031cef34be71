package unnamed;

/** A handle on started work that can be called off. */
public interface TaskHandle {
   void cancel();
}
