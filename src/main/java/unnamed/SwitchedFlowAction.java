package unnamed;

import kotlin.Unit;

/**
 * Every mode branch runs identical steps, so mode does not change what g does.
 */
public final class SwitchedFlowAction implements vz0 {
    public final byte mode;
    public final vz0 delegate;

    @Override
    public final Object g(Object obj, Object obj2, Object obj3) {
        Unit provider = Unit.INSTANCE;
        byte mode = this.mode;
        vz0 delegate = this.delegate;
        y63 scope = (y63) obj;
        n01 composer = (n01) obj2;
        int value = ((Integer) obj3).intValue();
        switch (mode) {
            case 0:
                scope.getClass();
                // When bits 2 and 4 are both clear, one of them is set: 4 if composer.f(scope) is
                // true, else 2.
                if ((value & 6) == 0) {
                    value |= composer.f(scope) ? 4 : 2;
                }
                // (value & 19) != 18 is false exactly when bits 2 and 16 are set and bit 1 is
                // clear. For example, 18 and 22 both give false.
                if (composer.N(value & 1, (value & 19) != 18)) {
                    // Only bits 2, 4 and 8 (mask 14) are passed to the delegate.
                    delegate.g(scope, composer, value & 14);
                } else {
                    composer.Q();
                }
                // Every branch returns the shared Unit.INSTANCE value.
                return provider;
            case 2:
                scope.getClass();
                if ((value & 6) == 0) {
                    value |= composer.f(scope) ? 4 : 2;
                }
                if (composer.N(value & 1, (value & 19) != 18)) {
                    delegate.g(scope, composer, value & 14);
                } else {
                    composer.Q();
                }
                return provider;
            case 1:
                scope.getClass();
                if ((value & 6) == 0) {
                    value |= composer.f(scope) ? 4 : 2;
                }
                if (composer.N(value & 1, (value & 19) != 18)) {
                    delegate.g(scope, composer, value & 14);
                } else {
                    composer.Q();
                }
                return provider;
            default:
                scope.getClass();
                if ((value & 6) == 0) {
                    value |= composer.f(scope) ? 4 : 2;
                }
                if (composer.N(value & 1, (value & 19) != 18)) {
                    delegate.g(scope, composer, value & 14);
                } else {
                    composer.Q();
                }
                return provider;
        }
    }

    public SwitchedFlowAction(vz0 g2, byte b) {
        this.mode = b;
        this.delegate = g2;
    }
}
