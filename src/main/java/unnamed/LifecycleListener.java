/*
 * Callbacks for the start, stop and cancellation of some lifecycle.
 */
package unnamed;

public interface LifecycleListener {
   void onStart();

   void onStop();

   void onCancel();
}
