/*
 * A two-argument lambda capturing a Modifier, a scale and a paint lambda. invoke hands them,
 * together with the Composer, to one of two draw functions chosen by mode, and returns Unit.
 */
package unnamed;

import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.jvm.functions.Function2;

public final class ZoomedDrawAction implements Function2 {
    public final byte mode;
    public final Modifier drawable;
    public final float scale;
    public final ComposableLambdaImpl paint;

    public ZoomedDrawAction(Modifier view, float scale, ComposableLambdaImpl paint, int ignoredCode, byte mode) {
        this.mode = mode;
        drawable = view;
        this.scale = scale;
        this.paint = paint;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        Unit a = Unit.INSTANCE;
        byte mode = this.mode;
        ComposableLambdaImpl paint = this.paint;
        float scale = this.scale;
        Modifier view = this.drawable;
        Composer composer1 = (Composer) composer;
        // Mode 0 draws with NetworkRequestFactory.draw and any other value draws with
        // TimeFormatUtil.draw. Both get the same arguments and the flags derived from the fixed
        // 385, never the second argument.
        switch (mode) {
            case 0:
                int changed2 = RecomposeScopeImplKt.updateChangedFlags(385);
                NetworkRequestFactory.draw(view, scale, paint, composer1, changed2);
                return a;
            default:
                int changed3 = RecomposeScopeImplKt.updateChangedFlags(385);
                TimeFormatUtil.draw(view, scale, paint, composer1, changed3);
                return a;
        }
    }
}
