/*
 * Turns a call to CapacityUtils.render into a two-argument composable function that takes a
 * Composer and change flags. The mode byte is fixed by whichever constructor runs and picks one of
 * two bodies. Mode 0 can skip, and otherwise renders inside two replace groups with flags 0. Mode
 * 1 ignores the incoming flags and renders with flags from DurationFactory.changedFlags(1).
 */
package unnamed;

import androidx.compose.ui.text.TextStyle;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ComposableWrapper implements Function2 {
    public final byte mode;
    public final ComposableContent lambda;
    public final Function2 header;
    public final Function2 footer;
    public final TextStyle style;
    public final long startOffset;
    public final long endOffset;

    /**
     * Sets mode 1. The trailing int is not stored, and the parameter order differs from the other
     * constructor, which takes header before lambda.
     */
    public ComposableWrapper(ComposableContent lambda, Function2 header, Function2 footer, TextStyle style, long startOffset, long endOffset, int i) {
        this.mode = 1;
        this.lambda = lambda;
        this.header = header;
        this.footer = footer;
        this.style = style;
        this.startOffset = startOffset;
        this.endOffset = endOffset;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        Unit unit = Unit.INSTANCE;
        switch (this.mode) {
            case 0: {
                Composer composer = (Composer)object;
                int n3 = (Integer)object2;
                // Skips only when the low two flag bits equal 2 and the composer reports skipping.
                // For example, flags 2 while skipping jump to the group end, while flags 3 render.
                if ((n3 & 3) != 2 || !composer.getSkipping()) {
                    // The two start calls must stay paired with the two end calls below, and the
                    // keys must stay stable, so the composer can match these groups across
                    // recompositions.
                    composer.startReplaceGroup(-168956728);
                    composer.startReplaceGroup(-942207887);
                    CapacityUtils.render(this.lambda, this.header, this.footer, this.style, this.startOffset, this.endOffset, composer, 0);
                    composer.endReplaceGroup();
                    composer.endReplaceGroup();
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            default: {
                Composer composer = (Composer)object;
                ((Integer)object2).getClass();
                int n4 = DurationFactory.changedFlags(1);
                CapacityUtils.render(this.lambda, this.header, this.footer, this.style, this.startOffset, this.endOffset, composer, n4);
                return unit;
            }
        }
    }

    public ComposableWrapper(Function2 header, ComposableContent lambda, Function2 footer, TextStyle style, long startOffset, long endOffset) {
        this.mode = 0;
        this.header = header;
        this.lambda = lambda;
        this.footer = footer;
        this.style = style;
        this.startOffset = startOffset;
        this.endOffset = endOffset;
    }
}
