/*
 * Builds a MotionEvent through the platform MotionEvent.obtain overload taking pointer arrays,
 * button state, flags and classification, with the display id fixed at 0.
 */
package unnamed;

import android.view.MotionEvent;

public abstract class MotionEventFactory {

    public static final MotionEvent obtainMotionEvent(long downTime, long eventTime, int action, int pointerCount, MotionEvent.PointerProperties[] pointerProperties, MotionEvent.PointerCoords[] pointerCoords, int metaState, int buttonState, float xPrecision, float yPrecision, int deviceId, int edgeFlags, int source, int flags, int classification) {
        MotionEvent obtain = MotionEvent.obtain(downTime, eventTime, action, pointerCount, pointerProperties, pointerCoords, metaState, buttonState, xPrecision, yPrecision, deviceId, edgeFlags, source, 0, flags, classification);
        // getClass() throws if obtain returned null, acting as a null check.
        obtain.getClass();
        return obtain;
    }
}
