package unnamed;

/**
 * Receives a scrolling view's limit and progress events for haptic feedback
 * (ScrollFeedbackAdapter passes them to the platform's ScrollFeedbackProvider).
 */
public interface ScrollFeedbackListener {
   void onScrollLimit(int inputDeviceId, int source, int axis, boolean isStart);

   void onScrollProgress(int inputDeviceId, int source, int axis, int deltaInPixels);
}
