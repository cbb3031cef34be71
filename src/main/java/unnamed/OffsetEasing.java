/*
 * Easing wrapper that subtracts an offset from the first and third arguments and then delegates.
 * The offset is read from the supplier on every call. Example: with offset 10, transform(25, a,
 * 40) calls delegate.transform(15, a, 30).
 */
package unnamed;

import androidx.compose.ui.unit.LayoutDirection;
import kotlin.jvm.functions.Function0;

public final class OffsetEasing implements Easing {
    public final Easing delegate;
    public final Function0 offset;

    public OffsetEasing(Function0 intSupplier, LayoutDirection layoutDirection, Easing Easing) {
        this.offset = intSupplier;
        this.delegate = Easing;
    }

    @Override // unnamed.Easing
    public float transform(float f, float f2, float f3) {
        int intValue = ((Number) this.offset.invoke()).intValue();
        return this.delegate.transform(f - intValue, f2, f3 - intValue);
    }
}
