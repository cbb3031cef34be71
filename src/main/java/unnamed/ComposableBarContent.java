package unnamed;

import kotlin.Unit;

/**
 * A composable bar slot that renders state with padding when the composer says it should run. Both
 * kinds currently render the same content.
 */
public final class ComposableBarContent implements SuspendFunction3 {
    public final byte kind; // switch discriminator
    public final DisplayItem state;

    public ComposableBarContent(DisplayItemImpl item, byte kind) {
        this.kind = kind;
        this.state = item;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        Unit unit = Unit.INSTANCE;
        EmptyModifier base = EmptyModifier.INSTANCE;
        switch (this.kind) {
            case 0:
                {
                    LayoutScope scope = (LayoutScope) obj;
                    UiComposer composer = (UiComposer) obj2;
                    int intValue = (Integer) obj3;
                    scope.getClass();
                    // Bit 0 and the 0x11 test of the changed flags decide between running and
                    // skipping the group.
                    if (composer.shouldRun(intValue & 1, (intValue & 0x11) != 16)) {
                        Modifier2 padded = CloseableUtils.padding(base, 24.0F, 0.0F, 2);
                        TimeFormatUtil.render(this.state, padded, null, 0, composer, 0);
                    } else {
                        composer.skipGroup();
                    }
                    return unit;
                }
            default:
                {
                    LayoutScope scope = (LayoutScope) obj;
                    UiComposer composer = (UiComposer) obj2;
                    int intValue = (Integer) obj3;
                    scope.getClass();
                    if (composer.shouldRun(intValue & 1, (intValue & 0x11) != 16)) {
                        Modifier2 padded = CloseableUtils.padding(base, 24.0F, 0.0F, 2);
                        TimeFormatUtil.render(this.state, padded, null, 0, composer, 0);
                    } else {
                        composer.skipGroup();
                    }
                    return unit;
                }
        }
    }
}
