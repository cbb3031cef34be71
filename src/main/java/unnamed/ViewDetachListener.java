/*
 * One-shot listener: the first detach of its view unregisters it from that view, then calls the
 * DetachHandler; attach events are ignored.
 */
package unnamed;

import android.view.View;

public final class ViewDetachListener implements View.OnAttachStateChangeListener {
    public final DetachHandler onDetach;
    public final View view;

    public ViewDetachListener(View view, DetachHandler detachHandler) {
        this.view = view;
        this.onDetach = detachHandler;
    }

    @Override
    public final void onViewAttachedToWindow(View attachedView) {
    }

    @Override
    public final void onViewDetachedFromWindow(View detachedView) {
        // Removed before the handler runs, so a later re-attach and detach does not call it again.
        this.view.removeOnAttachStateChangeListener(this);
        this.onDetach.onDetached();
    }
}
