/*
 * Bundles one store built from the given owner with seven dispatchers, each created once at
 * construction with its own byte code from 15 through 21. All are exposed as final fields, so
 * every caller shares the same instances.
 */
package unnamed;

public final class AnimationStateHolder {

    public final ActionCloser stateStore;
    public final OperationDispatcher positionState;
    public final OperationDispatcher scaleState;
    public final OperationDispatcher alphaState;
    public final OperationDispatcher colorState;
    public final OperationDispatcher rotationState;
    public final OperationDispatcher offsetState;
    public final OperationDispatcher visibilityState;

    public AnimationStateHolder(StateOwner stateLookup) {
        // The store is the only member that uses the constructor argument; the dispatchers are
        // built without it.
        this.stateStore = new ActionCloser(stateLookup);
        this.positionState =
                new OperationDispatcher((byte) 15);
        this.scaleState =
                new OperationDispatcher((byte) 16);
        this.alphaState =
                new OperationDispatcher((byte) 17);
        this.colorState =
                new OperationDispatcher((byte) 18);
        this.rotationState =
                new OperationDispatcher((byte) 19);
        this.offsetState =
                new OperationDispatcher((byte) 20);
        this.visibilityState = new OperationDispatcher((byte) 21);
    }
}
