package unnamed;

public final class DeferredAction implements Supplier2 {
    public final NodeLayer node;
    public final byte variant;

    public DeferredAction(final NodeLayer node, final byte variant) {
        this.variant = variant;
        this.node = node;
    }

    @Override
    public final Object run() {
        final NodeLayer node = this.node;
        switch (this.variant) {
            case 0: {
                node.updateLayerParameters(node.layerBlock, node.graphicsState);
                return UnitValue.VALUE;
            }
            default: {
                final NodeLayer wrapped = node.wrappedBy;
                if (wrapped != null) {
                    wrapped.invalidateLayer();
                }
                return UnitValue.VALUE;
            }
        }
    }
}
