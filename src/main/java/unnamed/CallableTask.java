/*
 * A Kotlin no-argument function that, when invoked, clears the running flag on the MetricSample it
 * was built with and returns Unit. The kind byte is stored and switched on, but every value takes
 * the same action.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class CallableTask implements Function0 {
    public CallableTask(MetricSample owner, byte kind) {
        this.kind = kind;
        this.owner = owner;
    }

    public final byte kind;
    public final MetricSample owner;

    @Override
    public final Object invoke() {
        byte kind = this.kind;
        Unit result = Unit.INSTANCE;
        MetricSample owner = this.owner;

        switch (kind) {
            case 0:
                owner.running = false;
                return result;
            default:
                owner.running = false;
                return result;
        }
    }
}
