/*
 * Back-callback handle that, when its resources are released, releases the handle held by its
 * owning ActionPair.
 */
package unnamed;

public final class OwnerBoundTask extends BackCallbackHandle {
    public final ActionPair owner;

    public OwnerBoundTask(ActionPair actionPair, BackEventTarget target) {
        super(target, false);
        this.owner = actionPair;
    }

    @Override
    public final void releaseResources() {
        this.owner.handle.release();
    }
}
