package unnamed;

/**
 * Called once when the watched view leaves its window (ViewDetachListener).
 */
public interface DetachHandler {
   void onDetached();
}
