package unnamed;

import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.drawscope.ContentDrawScope;
import androidx.compose.ui.node.DrawModifierNode;
import kotlin.jvm.functions.Function1;

/**
 * Draw node that hands the draw scope to the stored callback.
 */
public final class qj2 extends Modifier.Node implements DrawModifierNode {
    /**
     * This must be set before the first draw, because draw(scope) calls it without a null check.
     */
    public Function1 v;

    @Override
    public final void draw(ContentDrawScope scope) {
        v.invoke(scope);
    }
}
