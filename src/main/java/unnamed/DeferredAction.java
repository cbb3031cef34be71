/*
 * Runs one of two deferred operations on a NodeLayer, chosen by variant. Variant 0 re-applies the
 * node's layer parameters from its own layer block and graphics state. Any other value invalidates
 * the layer of the node that wraps this one, if there is one.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DeferredAction implements Function0 {
    public final NodeLayer node;
    public final byte variant;

    public DeferredAction(final NodeLayer node, final byte variant) {
        this.variant = variant;
        this.node = node;
    }

    @Override
    public final Object invoke() {
        final NodeLayer node = this.node;
        switch (this.variant) {
            case 0: {
                node.updateLayerParameters(node.layerBlock, node.graphicsState);
                return Unit.INSTANCE;
            }
            default: {
                final NodeLayer wrapped = node.wrappedBy;
                if (wrapped != null) {
                    wrapped.invalidateLayer();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
