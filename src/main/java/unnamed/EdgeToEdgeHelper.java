/*
 * Turns on edge-to-edge drawing for an activity: picks an SDK-specific EdgeToEdgeImpl and caches
 * it in the static impl field, makes sure the decor view holds one hidden marker view tagged with
 * an impl, applies the bar styles through an EdgeToEdgeUpdater, and lets the impl configure the
 * window. enableEdgeToEdge is the default entry point, with a fully transparent status bar and a
 * scrimmed navigation bar.
 */
package unnamed;

import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

public abstract class EdgeToEdgeHelper {
    public static EdgeToEdgeImpl impl;

    /**
     * Alpha 0xe6 (230 of 255, about 90%) over white.
     */
    public static final int LIGHT_SCRIM_COLOR = Color.argb(0xe6, 0xff, 0xff, 0xff);

    /**
     * Alpha 0x80 (128 of 255, about 50%) over grey 0x1b.
     */
    public static final int DARK_SCRIM_COLOR = Color.argb(0x80, 0x1b, 0x1b, 0x1b);

    public static final void applyEdgeToEdge(BaseActivity activity, BarStyle statusBarStyle, BarStyle navigationBarStyle) {
        Window window = activity.getWindow();
        final View decorView = window.getDecorView();
        EdgeToEdgeImpl selectedImpl = impl;
        // A null impl triggers the choice by SDK level; for example SDK 31 gets EdgeToEdgeApi30.
        // Later calls reuse the cached instance.
        if (selectedImpl == null) {
            int sdk = Build.VERSION.SDK_INT;
            if (sdk >= 35) {
                selectedImpl = new EdgeToEdgeApi35();
            } else if (sdk >= 30) {
                selectedImpl = new EdgeToEdgeApi30();
            } else if (sdk >= 29) {
                selectedImpl = new EdgeToEdgeApi29();
            } else if (sdk >= 28) {
                selectedImpl = new EdgeToEdgeApi28();
            } else {
                selectedImpl = new EdgeToEdgeImpl();
            }
            impl = selectedImpl;
        }
        final EdgeToEdgeImpl edgeToEdgeImpl = selectedImpl;
        final EdgeToEdgeUpdater updater = new EdgeToEdgeUpdater(edgeToEdgeImpl, statusBarStyle, navigationBarStyle, activity, decorView);
        // The cast assumes the decor view is a ViewGroup; any other type throws
        // ClassCastException.
        ViewGroup decorGroup = (ViewGroup) decorView;
        // A hidden marker view tagged with the impl is added to the decor view only once
        boolean found = false;
        int index = 0;
        while (true) {
            if (index >= decorGroup.getChildCount()) {
                break;
            }
            View child = decorGroup.getChildAt(index);
            if (child == null) {
                throw new IndexOutOfBoundsException();
            }
            if (child.getTag() instanceof EdgeToEdgeImpl) {
                found = true;
                break;
            }
            index++;
        }
        // When a marker already exists it keeps the updater it was built with; the new updater is
        // used only by the run below.
        if (!found) {
            EdgeToEdgeMarkerView markerView = new EdgeToEdgeMarkerView(updater, decorGroup.getContext());
            markerView.setTag(edgeToEdgeImpl);
            markerView.setVisibility(8);
            markerView.setWillNotDraw(true);
            decorGroup.addView(markerView);
        }
        updater.run();
        edgeToEdgeImpl.configureWindow(activity.getWindow());
    }

    public static void enableEdgeToEdge(BaseActivity activity) {
        // Both colors 0 give a fully transparent status bar.
        BarStyle statusBarStyle = new BarStyle(0, 0, new QueryDispatcher((byte) 11));
        QueryDispatcher queryDispatcher = new QueryDispatcher((byte) 11);
        applyEdgeToEdge(activity, statusBarStyle, new BarStyle(LIGHT_SCRIM_COLOR, DARK_SCRIM_COLOR, queryDispatcher));
    }
}
