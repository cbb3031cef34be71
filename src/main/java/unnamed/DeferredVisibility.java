/*
 * Applies a stored visibility to the owner's view when started, unless stop has already run.
 * Cancelling sets the view back to 0, View.VISIBLE.
 */
package unnamed;

public final class DeferredVisibility extends ViewUtils {
    public boolean canceled;
    public final DeferredTarget owner;
    public final byte visibility;

    public DeferredVisibility(DeferredTarget deferredTarget, int visibility) {
        this.owner = deferredTarget;
        // Narrowed to a byte. The View visibility constants VISIBLE 0, INVISIBLE 4 and GONE 8 all
        // fit.
        this.visibility = (byte) visibility;
        this.canceled = false;
    }

    @Override // unnamed.ViewUtils
    public final void onCancel() {
        this.owner.view.setVisibility(0);
    }

    @Override // unnamed.ViewUtils
    public final void onStart() {
        if (this.canceled) {
            return;
        }
        this.owner.view.setVisibility(this.visibility);
    }

    @Override // unnamed.ViewUtils
    public final void onStop() {
        // Once this has run, a later onStart leaves the view's visibility untouched.
        this.canceled = true;
    }
}
