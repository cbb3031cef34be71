/*
 * Replays a composable call with arguments captured earlier. invoke receives a Composer and a
 * changed value and, by kind, calls one of four composables with the stored first, second, third
 * and target values and flags: kind 0 calls ClickableCard.card, kind 1 the conversion screen, kind
 * 2 the stored lambda, and every other kind the capacity screen. The incoming changed value is
 * only checked to be a non-null Integer. The flags passed on come from the stored flags alone.
 */
package unnamed;

import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ParamDispatcher implements Function2 {
    public final byte kind;
    public final qz0 target;
    public final Object first;
    public final Object second;
    public final Object third;
    /**
     * Changed flags of the original call. invoke always ORs in 1, before or after
     * updateChangedFlags depending on the kind.
     */
    public final int flags;

    /**
     * Stores the arguments out of parameter order: formatter goes to third, modifier to second and
     * onChange to target. Kind 1 in invoke reads them back from the same slots, so the two must
     * change together.
     */
    public ParamDispatcher(ConversionItem item, WeightFormatter formatter, Function1 onChange, Modifier modifier, int flags) {
        this.kind = 1;
        this.first = item;
        this.third = formatter;
        this.target = onChange;
        this.second = modifier;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        byte kind = this.kind;
        Object second = this.second;
        Object third = this.third;
        Object first = this.first;
        Unit unit = Unit.INSTANCE;
        int flags = this.flags;
        qz0 target = this.target;
        switch (kind) {
            case 0: {
                Function0 onClick = (Function0)first;
                Modifier modifier = (Modifier)second;
                kg0 style = (kg0)third;
                ComposableLambdaImpl content = (ComposableLambdaImpl)target;
                Composer composer = (Composer)composerArg;
                ((Integer)changedArg).getClass();
                // The low bit of the stored flags is forced on before they go through updateChangedFlags.
                ClickableCard.card(onClick, modifier, style, content, composer, RecomposeScopeImplKt.updateChangedFlags(flags | 1));
                return unit;
            }
            case 1: {
                ConversionItem item = (ConversionItem)first;
                WeightFormatter formatter = (WeightFormatter)third;
                Function1 onChange = (Function1)target;
                Modifier modifier = (Modifier)second;
                Composer composer = (Composer)composerArg;
                ((Integer)changedArg).getClass();
                // The slots are read exactly as the kind 1 constructor filled them: first holds
                // the item, third the formatter, target onChange and second the modifier.
                ConversionUtils.conversionScreen(item, formatter, onChange, modifier, composer, RecomposeScopeImplKt.updateChangedFlags(flags | 1));
                return unit;
            }
            case 2: {
                ComposableLambdaImpl content = (ComposableLambdaImpl)target;
                Composer composer = (Composer)composerArg;
                ((Integer)changedArg).getClass();
                // Kind 2 passes the stored arguments unchanged to content.m. Here the 1 is OR'd
                // after updateChangedFlags rather than before it.
                int changed = RecomposeScopeImplKt.updateChangedFlags(flags) | 1;
                content.m(this.first, this.second, this.third, composer, changed);
                return unit;
            }
            default: {
                // Reached by every kind other than 0, 1 and 2. first must be a Boolean, while
                // second is passed through as an Object without a cast.
                Boolean enabled = (Boolean)first;
                r02 owner = (r02)third;
                Function1 onChange = (Function1)target;
                Composer composer = (Composer)composerArg;
                ((Integer)changedArg).getClass();
                int changed = RecomposeScopeImplKt.updateChangedFlags(flags | 1);
                CapacityUtils.capacityScreen(enabled, this.second, owner, onChange, composer, changed);
                return unit;
            }
        }
    }

    /**
     * Builds kind 2. target holds the lambda, and the three values are handed to it in order.
     */
    public ParamDispatcher(ComposableLambdaImpl content, Object first, Object second, Object third, int flags) {
        this.kind = 2;
        this.target = content;
        this.first = first;
        this.second = second;
        this.third = third;
        this.flags = flags;
    }

    /**
     * General constructor for any kind. The argument types must match the casts that invoke makes
     * for that kind, or invoke throws ClassCastException.
     */
    public ParamDispatcher(Object first, Object second, Object third, qz0 target, int flags, byte kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
        this.target = target;
        this.flags = flags;
    }
}
