/*
 * Measures one child, keeping the incoming minimum only along the chosen axis, then reports a size
 * built from the child's size and the incoming bounds, with placement handled by a
 * LazyItemsProvider.
 */
package unnamed;

import kotlin.jvm.functions.Function2;

public final class AxisMeasurePolicy extends BaseLifecycleObserver implements MeasuringNode {

  public Orientation orientation;
  public Function2 content;

  @Override
  public final MeasureResult measure(MeasureScope measureScope, Measurable measurable, long j) {
    // The minimum width is kept only for Vertical and the minimum height only for Horizontal, so
    // on the other axis the child may come out smaller than the incoming minimum.
    int minWidth = orientation != Orientation.Vertical ? 0 : IntrinsicSize.minWidth(j);
    int minHeight = orientation == Orientation.Horizontal ? IntrinsicSize.minHeight(j) : 0;
    Placeable placeable = measurable.measure(Constraints.create(minWidth, IntrinsicSize.maxWidth(j), minHeight, IntrinsicSize.maxHeight(j)));
    int width = placeable.width;
    // The child's width and height are each passed through coerceIn against the incoming minimum
    // and maximum before being used as the layout size.
    int n = BaseCallback.coerceIn(width, IntrinsicSize.minWidth(j), IntrinsicSize.maxWidth(j));
    int height = placeable.height;
    int n1 = BaseCallback.coerceIn(height, IntrinsicSize.minHeight(j), IntrinsicSize.maxHeight(j));
    return measureScope.layout(n, n1,
        NodeFlags.EMPTY, new LazyItemsProvider(this, n, placeable, n1, measureScope));
  }
}
