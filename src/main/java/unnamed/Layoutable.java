package unnamed;

import androidx.compose.ui.unit.LayoutDirection;

/** What a drawing cache is built from: the density, the packed size and the layout direction. */
public interface Layoutable {
    RenderContext getDefaultSize();

    long getPackedSize();

    LayoutDirection getLayoutDirection();
}
