package unnamed;

/**
 * Join to Compose's MeasureScope (androidx.compose.ui.layout.MeasureScope), the scope the tree's
 * measure code names MeasureScope2 (layout direction, roundToPx, layout). ListProvider extends it.
 */
public interface MeasureScope2 extends androidx.compose.ui.layout.MeasureScope {
}
