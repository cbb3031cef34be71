/*
 * A Compose lambda that, unless it may skip, calls RepositoryKt.a with a full-size version of the
 * captured modifier and a lambda built by f22.i0 around a SetupScreenLambda. That
 * SetupScreenLambda gets the other six captured fields. Unit is returned whether or not content
 * was emitted.
 */
package unnamed;

import androidx.compose.runtime.State;
import androidx.navigation.NavHostController;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ForegroundContentLambda implements Function2 {
    public final xp2 modifier;
    public final TypedBase shape;
    public final Object tag;
    public final State typography;
    public final NavHostController motion;
    public final WeightFormatter scrollState;
    public final Function0 onClick;

    public ForegroundContentLambda(xp2 modifier, TypedBase shape, Object tag, State typography, NavHostController motion, WeightFormatter scrollState, Function0 onClick) {
        this.modifier = modifier;
        this.shape = shape;
        this.tag = tag;
        this.typography = typography;
        this.motion = motion;
        this.scrollState = scrollState;
        this.onClick = onClick;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int intValue = (Integer) obj2;
        // The body is skipped only when the low two bits of the changed flags equal 2 and the
        // composer reports skipping. For example, flags 2 with skipping skips, while flags 0 or 3
        // always emit.
        if (!((intValue & 3) != 2 || !composer.getSkipping())) {
            composer.skipToGroupEnd();
        } else {
            // Only modifier is combined with LayoutFacades.FILL_MAX_SIZE; the other six fields pass unchanged to
            // SetupScreenLambda.
            RepositoryKt.a(CloseableUtils.falseValue(LayoutFacades.FILL_MAX_SIZE, this.modifier), null, f22.i0(-400900388, new SetupScreenLambda(this.shape, this.tag, this.typography, this.motion, this.scrollState, this.onClick), composer), composer, 3072);
        }
        return Unit.INSTANCE;
    }
}
