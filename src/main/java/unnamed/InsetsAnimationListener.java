/*
 * On each animation frame, it invalidates the parent of the container held by the owner's
 * ServiceInstance reference, so that parent redraws while the animation runs.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.view.View;

public final class InsetsAnimationListener implements ValueAnimator.AnimatorUpdateListener {
    public final ServiceHolder owner;

    public InsetsAnimationListener(ServiceHolder insetsController, View view) {
        this.owner = insetsController;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animation) {
        ServiceInstance insetsController = (ServiceInstance) this.owner.reference;
        View parent = (View) insetsController.container.getParent();
        parent.invalidate();
    }
}
