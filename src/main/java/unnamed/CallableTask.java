package unnamed;

import kotlin.Unit;

public final class CallableTask implements ez0 {
    public CallableTask(MetricSample owner, byte kind) {
        this.kind = kind;
        this.owner = owner;
    }

    public final byte kind;
    public final MetricSample owner;

    @Override
    public final Object a() {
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
