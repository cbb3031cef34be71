/*
 * Composable-content lambda that captures nine values and, when invoked with a composer, passes
 * them all to StateFlowFactory.invokeContent and returns Unit.
 */
package unnamed;

import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ContentInvoker implements Function2 {
    public final TextStyle $colors;
    public final boolean $enabled;
    public final byte $flags;
    public final int $maxLines;
    public final int $minLines;
    public final short $shape;
    public final boolean $singleLine;
    public final Modifier $style;
    public final String $text;

    public ContentInvoker(String str, Modifier modifier2, TextStyle textStyle2, int enabled, boolean z, int i2, int i3, int i4, int i5) {
        this.$text = str;
        this.$style = modifier2;
        this.$colors = textStyle2;
        // Narrowed to a byte, so only the low 8 bits of the int survive; for example 300 is kept
        // as 44.
        this.$flags = (byte) enabled;
        this.$enabled = z;
        this.$maxLines = i2;
        // Any nonzero int counts as true; invoke turns it back into 1 or 0.
        this.$singleLine = i3 != 0;
        this.$minLines = i4;
        // Narrowed to a short and widened back to int in invoke, so values outside -32768 to 32767
        // do not round-trip.
        this.$shape = (short) i5;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ComposerState composer = (ComposerState) obj;
        ((Integer) obj2).getClass();
        // The low bit is forced on before normalizing; for example $minLines 4 becomes 5.
        int changedFlags = DurationFactory.normalizeFlags(this.$minLines | 1);
        StateFlowFactory.invokeContent(this.$text, this.$style, this.$colors, this.$flags, this.$enabled, this.$maxLines, this.$singleLine ? 1 : 0, composer, changedFlags, (int) this.$shape);
        return Unit.INSTANCE;
    }
}
