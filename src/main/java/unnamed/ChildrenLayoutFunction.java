package unnamed;

import kotlin.jvm.functions.Function2;
import kotlin.Unit;

/**
 * Holds all the arguments for a later call to layoutChildren. The only runtime input is the
 * composer passed to invoke.
 */
public final class ChildrenLayoutFunction implements Function2 {
    public final int flags;
    public final ValueCallback contentFunction;
    public final LayoutPolicy measurePolicy;
    public final LayoutScope measureScope;
    public final ValueProvider measureResultValueFunction;
    public final ValueCallback measureMappingFunction;
    public final ValueProvider viewConfigureFunction;
    public final ValueCallback viewUpdateFunction;
    public final ValueCallback viewBlockFunction;
    public final Modifier2 modifier;
    public final byte kind;

    public ChildrenLayoutFunction(
            LayoutPolicy measurePolicy,
            LayoutScope measureScope,
            ValueCallback content,
            ValueProvider measureResultValueFunction,
            ValueCallback measureMappingFunction,
            ValueProvider viewConfigureFunction,
            ValueCallback viewUpdateFunction,
            ValueCallback viewBlockFunction,
            Modifier2 modifier,
            int flags,
            byte kind) {
        this.kind = kind;
        this.measurePolicy = measurePolicy;
        this.measureScope = measureScope;
        this.contentFunction = content;
        this.measureResultValueFunction = measureResultValueFunction;
        this.measureMappingFunction = measureMappingFunction;
        this.viewConfigureFunction = viewConfigureFunction;
        this.viewUpdateFunction = viewUpdateFunction;
        this.viewBlockFunction = viewBlockFunction;
        this.modifier = modifier;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object arg1, Object arg2) {
        // Every kind value takes the same path.
        switch (kind) {
            case 0: {
                // The first argument must be a Composer, otherwise the cast throws. The second
                // argument is ignored.
                Composer composer = (Composer) arg1;
                // Bit 1 is always set before the flags go through updateFlags, so flags 4 reach it
                // as 5.
                int iV = DurationFactory.updateFlags(this.flags | 1);
                CloseableUtils.layoutChildren(this.measurePolicy, this.measureScope, this.contentFunction, this.measureResultValueFunction, this.measureMappingFunction, this.viewConfigureFunction, this.viewUpdateFunction, this.viewBlockFunction, this.modifier, composer, iV);
                return Unit.INSTANCE;
            }
            default: {
                Composer composer = (Composer) arg1;
                int iV2 = DurationFactory.updateFlags(this.flags | 1);
                CloseableUtils.layoutChildren(this.measurePolicy, this.measureScope, this.contentFunction, this.measureResultValueFunction, this.measureMappingFunction, this.viewConfigureFunction, this.viewUpdateFunction, this.viewBlockFunction, this.modifier, composer, iV2);
                return Unit.INSTANCE;
            }
        }
    }
}
