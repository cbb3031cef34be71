package unnamed;

import kotlin.jvm.functions.Function0;

/**
 * Whether the lease is still at the generation its expiry was set for (ValueSupplier2 kind 1, moved
 * here).
 */
public final class LeaseGenerationCheck implements Function0<Boolean> {
    public final RunningWork owner;
    public final int index;

    public LeaseGenerationCheck(RunningWork owner, int index) {
        this.owner = owner;
        this.index = index;
    }

    @Override
    public final Boolean invoke() {
        return Boolean.valueOf(this.owner.retryCount == this.index);
    }
}
