package unnamed;

import kotlin.Unit;

/**
 * Mode 0 draws through NetworkRequestFactory. Any other mode draws through TimeFormatUtil with the
 * same arguments.
 */
public final class ZoomedDrawAction implements uz0 {
    public final byte mode;
    public final ea2 drawable;
    public final float scale;
    public final b20 paint;

    public ZoomedDrawAction(ea2 view, float scale, b20 paint, int ignoredCode, byte mode) {
        this.mode = mode;
        drawable = view;
        this.scale = scale;
        this.paint = paint;
    }

    @Override
    public final Object h(Object composer, Object changed) {
        Unit a = Unit.INSTANCE;
        byte mode = this.mode;
        b20 paint = this.paint;
        float scale = this.scale;
        ea2 view = this.drawable;
        n01 composer1 = (n01) composer;
        switch (mode) {
            case 0:
                // The changed bits are 385 in both modes.
                int changed2 = qk0.V(385);
                NetworkRequestFactory.draw(view, scale, paint, composer1, changed2);
                return a;
            default:
                int changed3 = qk0.V(385);
                TimeFormatUtil.draw(view, scale, paint, composer1, changed3);
                return a;
        }
    }
}
