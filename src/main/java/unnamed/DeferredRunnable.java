/*
 * A deferred action that, when invoked, registers its AgpsSource target with the TargetRegistry
 * held in the owner's WearDataHolder, then returns Unit.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DeferredRunnable implements Function0 {
    public final byte kind;
    public final Owner owner;
    public final AgpsSource target;

    public DeferredRunnable(Owner owner, AgpsSource agpsSource, byte kind) {
        this.kind = kind;
        this.owner = owner;
        this.target = agpsSource;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        AgpsSource agpsSource = this.target;
        Owner owner = this.owner;
        // Both branches do the same registration. Either way, owner.holder must be a
        // WearDataHolder whose registry is a TargetRegistry, or the casts throw
        // ClassCastException.
        switch (this.kind) {
            case 0:
                ((TargetRegistry) ((WearDataHolder) owner.holder).registry).register(agpsSource);
                return unit;
            default:
                ((TargetRegistry) ((WearDataHolder) owner.holder).registry).register(agpsSource);
                return unit;
        }
    }
}
