/*
 * Layout modifier node that measures its child with the incoming constraints, reports the child's
 * own width and height, and places it through a PlacementBlock; isOpaque always reports false.
 */
package unnamed;

public final class ScaledLayoutNode extends BaseView implements LayoutModifier {
    public float fraction;
    public boolean enabled;

    @Override
    public final boolean isOpaque() {
        return false;
    }

    @Override
    public final MeasureResult measure(MeasureScope2 measureScope, Measurable measurable, long constraints) {
        Placeable placeable = measurable.measure(constraints);
        int width = placeable.width;
        int height = placeable.height;
        PlacementBlock block = new PlacementBlock(this, placeable, (byte)7);
        return measureScope.layout(width, height, NodeFlags.CENTER, block);
    }
}
